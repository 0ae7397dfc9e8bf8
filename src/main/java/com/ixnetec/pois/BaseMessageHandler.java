/*
 * Adapts the Handler-based module to events: each Message's what and obj are wrapped in a
 * MessageEvent and passed to onEvent.
 */
package com.ixnetec.pois;

import android.os.Message;

/**
 * A module that takes its messages as MessageEvents; host is the app.
 */
public abstract class BaseMessageHandler extends BaseModule {
    protected final ModuleHost host;
    protected final ModuleController controller;

    public BaseMessageHandler(AppContext appContext, ModuleController controller) {
        // The name passed up is null, so getName returns null for every module of this kind.
        super(appContext, null);
        this.host = appContext;
        this.controller = controller;
    }

    @Override
    protected void handleMessage(Message msg) {
        onEvent(new MessageEvent(msg.what, msg.obj));
    }

    public abstract void onEvent(MessageEvent event);
}
