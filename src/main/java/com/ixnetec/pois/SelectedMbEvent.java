/*
 * Immutable bus event carrying one size in megabytes, set at construction.
 */
package com.ixnetec.pois;

/**
 * The selected items' total size in MB.
 */
public class SelectedMbEvent {
    private final double selectedMb;

    public SelectedMbEvent(double selectedMb) {
        this.selectedMb = selectedMb;
    }

    public double getSelectedMb() {
        return selectedMb;
    }
}
