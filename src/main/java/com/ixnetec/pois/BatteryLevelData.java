/*
 * Immutable pair built by ChargingDataModel as (scale, scale − level); for scale 100 and level 80,
 * total is 100 and current is 20.
 */
package com.ixnetec.pois;

/**
 * The battery's charge: total is the full scale, current the part of it used up.
 */
public class BatteryLevelData {
    private final int total;
    private final int current;

    public BatteryLevelData(int total, int current) {
        this.total = total;
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }
}
