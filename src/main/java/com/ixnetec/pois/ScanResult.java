/*
 * Keeps four item lists in fixed slots of one list, filled through chainable setters that each
 * replace one slot.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

/**
 * A whole junk scan, by list group: 0 app cache, 1 system junk, 2 residual files, 3 obsolete
 * APKs.
 */
public class ScanResult {
    private final ArrayList<ArrayList<ItemWrapper>> groups = new ArrayList<ArrayList<ItemWrapper>>();

    public ScanResult() {
        // Pre-filling all four slots makes getChildren(0..3) return an empty list instead of null
        // before any setter runs, and lets set() replace by index without an
        // IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            groups.add(new ArrayList<ItemWrapper>());
        }
    }

    public ScanResult setCacheItems(ArrayList<ItemWrapper> items) { groups.set(0, items); return this; }
    public ScanResult setSystemJunkItems(ArrayList<ItemWrapper> items) { groups.set(1, items); return this; }
    public ScanResult setResidualJunkItems(ArrayList<ItemWrapper> items) { groups.set(2, items); return this; }
    /**
     * Fills slot 3, the obsolete APK group.
     */
    public ScanResult setCacheJunkItems(ArrayList<ItemWrapper> items) { groups.set(3, items); return this; }

    /**
     * null past the four groups.
     */
    public ArrayList<ItemWrapper> getChildren(int group) {
        return group >= 0 && group < groups.size() ? groups.get(group) : null;
    }
}
