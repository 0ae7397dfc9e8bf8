/*
 * A Runnable that builds one LogRecord with type start, category data and action app_start, and
 * passes it to the application's logEvent.
 */
package com.ixnetec.pois;

/**
 * Logs that the app has started.
 */
public class StartupTask implements Runnable {
    private final TinyApplication app;

    public StartupTask(TinyApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        LogRecord record = new LogRecord();
        record.setType("start");
        record.setCategory("data");
        record.setAction("app_start");
        app.logEvent(record);
    }
}
