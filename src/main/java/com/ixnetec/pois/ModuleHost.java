/*
 * A module's access to other modules by name and to the app's message loop.
 */
package com.ixnetec.pois;

import android.os.Message;

/**
 * What a module can ask of the app: another module by name, and the app's message loop.
 */
public interface ModuleHost {
    BaseModule getModule(String name);

    void sendMessage(Message msg);
}
