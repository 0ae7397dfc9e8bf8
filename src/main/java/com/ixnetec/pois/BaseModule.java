/*
 * Each module owns a Handler on the main looper. sendMessage queues the message there, and the
 * handler's callback hands it to handleMessage. Subclasses therefore handle messages on the main
 * thread, in the order they were posted, whatever thread sent them. The no-argument constructor
 * leaves context and name null.
 */
package com.ixnetec.pois;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A named part of the app. Messages sent to a module reach its handleMessage on the main thread.
 */
public abstract class BaseModule {
    protected AppContext context;
    protected String name;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    public BaseModule() {
    }

    public BaseModule(AppContext context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Called once the module is registered.
     */
    protected void onCreate() {
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    protected void handleMessage(Message msg) {
    }
}
