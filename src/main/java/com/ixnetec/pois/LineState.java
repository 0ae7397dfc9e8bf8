/*
 * A package-visible holder of one layout line's measurements: index, counts, dimensions, spacing,
 * its items, and a running item count and total size.
 */
package com.ixnetec.pois;

import java.util.ArrayList;
import java.util.List;

public class LineState {
    boolean measured;
    int lineIndex;
    int rowCount;
    int columnCount;
    int lineWidth;
    int lineHeight;
    int itemCount = 0;

    int totalSize = 0;

    int[] sizes = null;

    List<LayoutItem> items = new ArrayList<>();

    LayoutItem firstItem;
    int maxWidth;
    int spacing;

    public int getItemCount() {
        return itemCount;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
