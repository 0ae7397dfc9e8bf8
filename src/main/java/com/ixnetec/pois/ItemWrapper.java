/*
 * Adds to a JunkItem a type code, a separately settable size and a selection flag. JunkPresenter
 * totals these sizes per group and deletes the wrapped item's path during cleaning.
 */
package com.ixnetec.pois;

/**
 * A junk item in the list, with its type (0 app cache, 1 system junk, 2 residual, 3 obsolete
 * APK) and whether it is selected for cleaning; selected when found.
 */
public class ItemWrapper {
    private final JunkItem item;
    private final int type;
    /**
     * This is kept apart from the JunkItem's own size, and it is 0 until setSize is called. It is
     * the value the presenter sums for the total.
     */
    private long size;
    private boolean selected = true;

    public ItemWrapper(JunkItem item, int type) {
        this.item = item;
        this.type = type;
    }

    public JunkItem getItem() { return item; }
    public int getType() { return type; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
