/*
 * Immutable pair of the tap's outcome and the count, fixed at construction.
 */
package com.ixnetec.pois;

/**
 * How many images are selected for deletion.
 */
public class DeleteCountInfo {
    private final boolean selected;
    private final int count;

    public DeleteCountInfo(boolean selected, int count) {
        this.selected = selected;
        this.count = count;
    }

    /**
     * Whether the image just tapped became selected.
     */
    public boolean isSelected() {
        return selected;
    }

    public int getCount() {
        return count;
    }
}
