/*
 * Immutable pair of flags, both set in the constructor and posted on the bus; VideoPresenter
 * forwards each event to the view's delete button.
 */
package com.ixnetec.pois;

/**
 * A list's selection: every item selected, or some but not all. Neither means none.
 */
public class SelectionChangedEvent {
    private final boolean allSelected;
    private final boolean anySelected;

    public SelectionChangedEvent(boolean allSelected, boolean anySelected) {
        this.allSelected = allSelected;
        this.anySelected = anySelected;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Some items selected, but not all.
     */
    public boolean isAnySelected() {
        return anySelected;
    }
}
