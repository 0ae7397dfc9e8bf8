/*
 * Pairs a function key with its on/off switch as an immutable value, which HeartbeatManager builds
 * from each entry of function_config.json.
 */
package com.ixnetec.pois;

/**
 * Whether one of the app's functions (a scene key) is switched on.
 */
public class FunctionConfig {
    private final String key;
    private final boolean enabled;

    public FunctionConfig(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
