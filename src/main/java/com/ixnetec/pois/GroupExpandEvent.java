/*
 * Carries an immutable group position and expanded flag. JunkPresenter receives it from RxBus and
 * hands both values to the view's setGroupExpanded.
 */
package com.ixnetec.pois;

/**
 * A junk group's header was tapped; expanded is its state when tapped.
 */
public class GroupExpandEvent {
    private final boolean expanded;
    private final int groupPosition;

    public GroupExpandEvent(boolean expanded, int groupPosition) {
        this.expanded = expanded;
        this.groupPosition = groupPosition;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getGroupPosition() {
        return groupPosition;
    }
}
