/*
 * Accumulates a running sum and count of the floats added.
 */
package com.ixnetec.pois;

public class RunningAverage {

    private float total;
    private int count;

    public RunningAverage() {
    }

    public void add(float val) {
        total += val;
        // When count reaches Integer.MAX_VALUE, both values are halved, keeping total/count about
        // the same and stopping count from overflowing.
        if (++count == Integer.MAX_VALUE) {
            total /= 2;
            count = count / 2;
        }
    }
}
