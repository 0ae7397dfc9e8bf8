/*
 * Converts a byte count to text by dividing it by 1024 until it falls below 1024 or reaches TB.
 */
package com.ixnetec.pois;

import java.util.Locale;

/**
 * Byte counts as text: "0B", "512B", "1.5KB", "12.3MB", "2.0GB".
 */
public class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static CharSequence format(long bytes) {
        if (bytes < 1024) {
            // Negative counts print as 0B.
            return Math.max(bytes, 0) + UNITS[0];
        }
        double value = bytes;
        int unit = 0;
        // The loop stops at TB, so 2^50 bytes gives 1024.0TB, while 1536 bytes gives 1.5KB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }
}
