/*
 * Trims shape paths the way a Lottie trim path sets them.
 */
package com.ixnetec.pois;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Path helpers for shape content.
 */
public class PathUtils {
    /**
     * Cuts the path down to the trim's part of its length; a null trim, or one covering the
     * whole path, leaves it as it is.
     */
    public static void applyTrimPath(Path path, TrimPathContent trimPath) {
        if (trimPath == null) {
            return;
        }
        // Start and end are percentages, so 20 becomes 0.2. The offset is in degrees, so a full
        // turn of 360 moves by the whole length.
        float start = trimPath.getStart() / 100f;
        float end = trimPath.getEnd() / 100f;
        float offset = trimPath.getOffset() / 360f;
        if (start == 0f && end == 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // An empty path has nothing to cut, and this also avoids multiplying positions by zero.
        if (length == 0f) {
            return;
        }
        float from = Math.min(start, end) + offset;
        float to = Math.max(start, end) + offset;
        // Wraps the start into the 0 to 1 range, and the end is the start plus the trimmed span.
        // Start 80, end 20 and offset 180 give from = 0.2 + 0.5 = 0.7 and to = 0.7 + 0.6 = 1.3.
        from -= (float) Math.floor(from);
        to = from + (Math.max(start, end) - Math.min(start, end));
        Path trimmed = new Path();
        if (to <= 1f) {
            measure.getSegment(from * length, to * length, trimmed, true);
        } else {
            measure.getSegment(from * length, length, trimmed, true);
            measure.getSegment(0f, (to - 1f) * length, trimmed, true);
        }
        path.set(trimmed);
    }
}
