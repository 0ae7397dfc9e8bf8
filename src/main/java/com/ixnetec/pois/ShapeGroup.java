/*
 * Holds a name and a list of ContentModel items, both fixed at construction; the list is stored as
 * given, not copied.
 */
package com.ixnetec.pois;

import java.util.List;

/**
 * A named group of shape models.
 */
public class ShapeGroup {
    private final String name;
    private final List<ContentModel> items;

    public ShapeGroup(String name, List<ContentModel> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<ContentModel> getItems() {
        return items;
    }
}
