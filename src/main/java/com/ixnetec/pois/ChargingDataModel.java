/*
 * Keeps the latest battery level and temperature for the app. init registers one receiver on the
 * application for battery changes and power connection and seeds the values from the sticky
 * battery intent; later broadcasts overwrite them. Screens read the values through the Data
 * holders, which hand out only the current value and never notify of changes.
 */
package com.ixnetec.pois;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.tiny.tool.team.booster.R;

import io.reactivex.functions.Consumer;

/**
 * The battery's level and temperature, from the system's battery broadcasts. When a charger is
 * plugged in while the smart charging screen is on, the app gets R.id.i6.
 */
public class ChargingDataModel {
    /**
     * Degrees Celsius, passed as the maximum with every temperature reading.
     */
    private static final double MAX_TEMPERATURE = 60;
    private static ChargingDataModel instance;

    private final Data<BatteryLevelData> levelData = new Data<BatteryLevelData>();
    private final Data<BatteryTempData> tempData = new Data<BatteryTempData>();
    private int level;

    /**
     * Each call makes a new model and receiver and replaces instance; getInstance returns null
     * until this has run.
     */
    public static synchronized void init(TinyApplication app) {
        final ChargingDataModel model = new ChargingDataModel();
        instance = model;
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        Intent sticky = app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                    if (app.getProfile().isEnabled()) {
                        app.sendMessage(R.id.i6);
                    }
                } else {
                    model.update(intent);
                }
            }
        }, filter);
        // ACTION_BATTERY_CHANGED is sticky, so registering returns the last reading at once; power
        // connection is not sticky and only arrives as it happens.
        if (sticky != null) {
            model.update(sticky);
        }
    }

    public static ChargingDataModel getInstance() {
        return instance;
    }

    private void update(Intent battery) {
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int raw = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Level 45 on scale 50 gives 90; a scale of 0 gives 0 instead of dividing by zero.
        level = scale > 0 ? raw * 100 / scale : 0;
        levelData.set(new BatteryLevelData(scale, scale - raw));
        // The extra is in tenths of a degree, so 345 becomes 34.5.
        tempData.set(new BatteryTempData(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0, MAX_TEMPERATURE));
    }

    /**
     * The battery level in percent.
     */
    public int getLevel() {
        return level;
    }

    public Data<BatteryLevelData> getLevelData() {
        return levelData;
    }

    public Data<BatteryTempData> getTempData() {
        return tempData;
    }

    /**
     * The latest reading; refreshing screens observe it each time they refresh.
     */
    public static class Data<T> {
        private T value;

        public void observe(Consumer<T> consumer) {
            // With no reading yet the consumer is never called, so a screen shows nothing until
            // the first broadcast.
            if (value == null) {
                return;
            }
            try {
                consumer.accept(value);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }

        /**
         * Package-private, so only this model writes readings.
         */
        void set(T value) {
            this.value = value;
        }
    }
}
