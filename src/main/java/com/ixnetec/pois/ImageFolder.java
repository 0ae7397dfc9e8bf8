/*
 * Everything is fixed at construction except the image count, which stays 0 until setSize is
 * called. Constructor arguments land in fields with different names, so name holds the folder
 * path.
 */
package com.ixnetec.pois;

/**
 * A folder that holds images: its path (name), its folder name (title), its first image and how
 * many images it holds.
 */
public class ImageFolder {
    private final String name;
    private final String title;
    private final String path;
    /**
     * The constructor never counts images, so this reads 0 until a caller sets it.
     */
    private int size;

    public ImageFolder(String dirPath, String dirName, String firstImage) {
        this.name = dirPath;
        this.title = dirName;
        this.path = firstImage;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The folder's first image.
     */
    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
