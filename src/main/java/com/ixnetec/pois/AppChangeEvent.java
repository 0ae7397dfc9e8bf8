/*
 * An immutable pair of strings set once in the constructor; neither value is checked for null or
 * format.
 */
package com.ixnetec.pois;

/**
 * An installed-app change: the action ("add", "remove", "replace") and the package as
 * "package:<name>".
 */
public class AppChangeEvent {
    private final String action;
    private final String data;

    public AppChangeEvent(String action, String data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }
}
