/*
 * Immutable bus event pairing a display string with a byte count, both set once.
 */
package com.ixnetec.pois;

/**
 * The selected junk's total size, as text and in bytes.
 */
public class TotalSizeEvent {
    private final String sizeText;
    private final long size;

    public TotalSizeEvent(String sizeText, long size) {
        this.sizeText = sizeText;
        this.size = size;
    }

    public String getSizeText() {
        return sizeText;
    }

    public long getSize() {
        return size;
    }
}
