/*
 * Holds one event's type, category and action, and stamps the time once when the record is
 * created, not when it is written.
 */
package com.ixnetec.pois;

/**
 * One event for the event log.
 */
public class LogRecord {
    private String type;
    private String category;
    private String action;
    private final long time = System.currentTimeMillis();

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The record as one line of the log file: time, type, category and action, tab separated.
     */
    public String toLine() {
        // Fields that were never set appear as the text "null" in the line.
        return time + "\t" + type + "\t" + category + "\t" + action;
    }
}
