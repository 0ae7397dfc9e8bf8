/*
 * An audio entry whose path, title, artist and size are fixed at construction, plus a selection
 * flag that starts false and changes through setSelected.
 */
package com.ixnetec.pois.bean;

/**
 * An audio file from the device's media store.
 */
public class Music {
    private final String path;
    private final String title;
    private final String artist;
    private final long size;
    /**
     * The only mutable field, so one Music can be shown as selected or not without being rebuilt.
     */
    private boolean selected;

    public Music(String path, String title, String artist, long size) {
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
