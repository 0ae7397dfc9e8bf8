/*
 * Static shortcuts: getInstance returns the application's ad module, or null while TinyApplication
 * has no instance, and sendMessageDelayed forwards a message code and delay to AppContext.
 */
package com.ixnetec.pois;

/**
 * Reaches the ad module from anywhere, and sends app messages later.
 */
public class MemoryInfoManager {
    /** Where a subscriber is called: the main thread or the worker. */
    public enum DeliveryMode {
        MAIN, WORKER
    }

    public static AdHandler getInstance() {
        TinyApplication app = TinyApplication.getInstance();
        return app == null ? null : app.getAdModule();
    }

    public static void sendMessageDelayed(int what, long delayMillis) {
        AppContext.getInstance().sendMessageDelayed(what, delayMillis);
    }
}
