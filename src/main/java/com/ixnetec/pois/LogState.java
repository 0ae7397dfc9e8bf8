/*
 * Keeps the creation time of the current log file, set from outside.
 */
package com.ixnetec.pois;

/**
 * When the current log file was created.
 */
public class LogState {
    private long createdTime;

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
