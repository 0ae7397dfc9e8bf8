/*
 * An immutable pair of a message code and a payload; the data may be null because the constructor
 * does not check it.
 */
package com.ixnetec.pois;

/**
 * A message as a module handler receives it: its code and its data.
 */
public class MessageEvent {
    private final int what;
    private final Object data;

    public MessageEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
