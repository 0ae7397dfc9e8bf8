/*
 * Extends the base module with a private enabled flag, set through setEnabled, and a host
 * reference that subclasses can reach.
 */
package com.ixnetec.pois;

public abstract class BaseToggleModule extends BaseModule {
    private boolean enabled;
    protected ModuleHost host;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
