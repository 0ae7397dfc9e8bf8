/*
 * Immutable reading; ChargingDataModel turns a raw 345 into 34.5 and always passes 60 as the
 * maximum.
 */
package com.ixnetec.pois;

/**
 * The battery's temperature in °C, and the most it should reach.
 */
public class BatteryTempData {
    private final double currentValue;
    private final double maxValue;

    public BatteryTempData(double currentValue, double maxValue) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public double getMaxValue() {
        return maxValue;
    }
}
