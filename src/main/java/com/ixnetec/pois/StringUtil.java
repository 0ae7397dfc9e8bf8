package com.ixnetec.pois;

/**
 * Treats both null and a zero-length string as empty.
 */
public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
