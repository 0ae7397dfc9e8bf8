/*
 * Base for results: subclasses supply the entry list, and the start time is fixed at construction.
 */
package com.ixnetec.pois;

import java.util.List;

/**
 * A result with the time its work started, and the entries it holds.
 */
public abstract class ResultData {
    private final long startTime;

    public ResultData(long startTime) {
        this.startTime = startTime;
    }

    public abstract List<BaseModule> getEntries();
}
