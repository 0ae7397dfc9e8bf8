package com.ixnetec.pois;

/**
 * An image in a folder, and whether it is selected for deletion.
 */
public class PictureDir {
    private final String path;
    private boolean selected;

    public PictureDir(String path) {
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
