/*
 * Starts each group as scanning, selected and sized "0B" until the callers update it. The title
 * never changes. The children list is the live internal list, so changes made through getChildren
 * alter the group itself.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

/**
 * One group of the junk list (app cache, system junk, ...): its title, its size text, whether it
 * is still scanning, whether it is selected, and its items.
 */
public class JunkGroup {
    private final String title;
    /**
     * This is display text, not a number, so callers store an already formatted size.
     */
    private String sizeText = "0B";
    private boolean loading = true;
    private boolean selected = true;
    /**
     * This list is never replaced. getChild throws IndexOutOfBoundsException for an index outside
     * it.
     */
    private final ArrayList<ItemWrapper> children = new ArrayList<ItemWrapper>();

    public JunkGroup(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
    public String getSizeText() { return sizeText; }
    public void setSizeText(String sizeText) { this.sizeText = sizeText; }
    public boolean isLoading() { return loading; }
    public void setLoading(boolean loading) { this.loading = loading; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    public ArrayList<ItemWrapper> getChildren() {
        return children;
    }

    public ItemWrapper getChild(int index) {
        return children.get(index);
    }

    public void addChild(ItemWrapper child) {
        children.add(child);
    }
}
