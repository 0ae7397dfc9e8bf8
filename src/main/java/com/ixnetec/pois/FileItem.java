/*
 * A list row model whose name, path, size and icon are fixed at construction. Only the selection
 * flag changes afterwards.
 */
package com.ixnetec.pois;

import android.graphics.drawable.Drawable;

/**
 * A file in a list, with its icon, and whether it is selected.
 */
public class FileItem {
    private final String name;
    private final String path;
    private final long size;
    private final Drawable icon;
    /**
     * This is false until setSelected is called, so a new item always starts unselected, and
     * toggling it needs no rebuild of the item.
     */
    private boolean selected;

    public FileItem(String name, String path, long size, Drawable icon) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.icon = icon;
    }

    public String getName() { return name; }
    public String getPath() { return path; }
    public long getSize() { return size; }
    public Drawable getIcon() { return icon; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
