/*
 * Result data holding a list of ListItem entries, exposed as base modules.
 */
package com.ixnetec.pois;

import java.util.ArrayList;
import java.util.List;

public class ItemListData extends ResultData {
    private List<ListItem> items;

    public ItemListData(long startTime) {
        super(startTime);
    }

    @Override
    public List<BaseModule> getEntries() {
        // Copies into a new list; setItems must run first, since addAll on null throws
        // NullPointerException.
        ArrayList<BaseModule> result = new ArrayList<BaseModule>();
        result.addAll(items);
        return result;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }
}
