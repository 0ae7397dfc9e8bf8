/*
 * Holds a file path fixed at construction and a selection flag that starts false and changes only
 * through setSelected.
 */
package com.ixnetec.pois;

/**
 * A media file found on the device, and whether it is selected for deletion.
 */
public class ScanFileInfo {
    private final String path;
    private boolean selected;

    public ScanFileInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
