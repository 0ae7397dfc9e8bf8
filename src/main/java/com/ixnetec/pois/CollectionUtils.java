/*
 * Collection helpers.
 */
package com.ixnetec.pois;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    /**
     * A copy to iterate while the original may change.
     */
    public static <T> List<T> copyOf(Collection<T> other) {
        // Shallow: the elements are shared and only the list is new; a null argument throws.
        return new ArrayList<T>(other);
    }
}
