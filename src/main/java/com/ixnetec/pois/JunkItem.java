/*
 * Tree nodes are built with chained setters, and a heading's size grows as children are added.
 * Sizes roll up only at the moment a child is added, never later.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

/**
 * A junk entry found by a scan: a file or folder, or a heading (an app, a kind of file) whose
 * children are the files and folders.
 */
public class JunkItem {
    private String title;
    private String name;
    private String path;
    private String packageName;
    /**
     * For a heading, this is any value set directly plus the sizes added through addChild. Calling
     * setSize after adding children overwrites that sum.
     */
    private long size;
    private final ArrayList<JunkItem> children = new ArrayList<JunkItem>();

    public String getTitle() { return title; }
    public JunkItem setTitle(String title) { this.title = title; return this; }
    public String getName() { return name; }
    public JunkItem setName(String name) { this.name = name; return this; }
    public String getPath() { return path; }
    public JunkItem setPath(String path) { this.path = path; return this; }
    public String getPackageName() { return packageName; }
    public JunkItem setPackageName(String packageName) { this.packageName = packageName; return this; }
    public long getSize() { return size; }
    public JunkItem setSize(long size) { this.size = size; return this; }

    /**
     * The list is returned live. Adding through it skips the size update that addChild performs.
     */
    public ArrayList<JunkItem> getChildren() {
        return children;
    }

    /**
     * Adds a child and counts its size into this item's.
     */
    public void addChild(JunkItem child) {
        children.add(child);
        // The child's size is read once, at add time. For example, adding children of 10 and 20 to
        // a parent at 0 gives 30, and later changes to a child do not reach the parent.
        size += child.getSize();
    }
}
