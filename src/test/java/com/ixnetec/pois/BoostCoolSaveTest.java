/*
 * Screen tests for the memory boost, CPU cooler and battery saver flows, built on ScreenTestBase
 * helpers. As used here, runApps fakes running packages, start launches an activity with an
 * intent, and playAnimations runs pending animations. click presses a view and returns the intent
 * it started, or null if none; text reads a TextView; backgroundPackageKilled gives the package a
 * screen stopped. Each scan screen is checked for its list, its figures and the result screen it
 * opens. Each result screen is checked for the package it stops, the preference flag it sets and
 * the screens it links to.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tiny.tool.team.booster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class BoostCoolSaveTest extends ScreenTestBase {

    /**
     * Waits until the list at R.id.gy has an adapter with more than two rows, so checks run only
     * after the scan has filled it. Two rows are not apps, as the next test shows, so this means
     * at least one app row is present.
     */
    private static RecyclerView list(android.app.Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.gy);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return list;
    }

    @Test
    public void boostScanListsTheRunningAppsSelectedAndOpensTheBooster() throws Exception {
        runApps("com.example.a", "com.example.b");
        TinyBoost boost = start(TinyBoost.class, new Intent().putExtra("isAppInfoList", true).putExtra("memoryRatio", 40)).get();
        RecyclerView list = list(boost);
        // Two running apps give four rows, so two rows are not apps. The header at index 0 is one
        // of them.
        assertEquals(4, list.getAdapter().getItemCount());
        // A memoryRatio of 40 is shown as "40%".
        assertEquals("40%", text(boost, R.id.o3));
        // The boost button starts visible because every app starts selected.
        assertEquals(View.VISIBLE, boost.findViewById(R.id.bl).getVisibility());
        playAnimations();
        assertEquals(View.GONE, boost.findViewById(R.id.gi).getVisibility());
        assertEquals(View.VISIBLE, boost.findViewById(R.id.gj).getVisibility());
        assertEquals(text(boost, R.id.o4) + "MB", text(boost, R.id.og));

        // the header tap clears the full selection and hides the boost button, a second one selects all
        View header = list.getChildAt(0);
        header.performClick();
        TestSupport.settle();
        // A layout pass at a fixed 480x2000 size makes the list rebind its rows before the
        // visibility checks.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(View.GONE, boost.findViewById(R.id.bl).getVisibility());
        // With the button hidden, clicking it starts nothing.
        assertTrue(click(boost, R.id.bl) == null);

        header.performClick();
        list.layout(0, 0, 480, 2000);
        // With the selection restored, the click opens TinyBooster with the app-list flag and a
        // selectMemorySize extra, and finishes the scan screen.
        Intent booster = click(boost, R.id.bl);
        assertEquals(TinyBooster.class.getName(), booster.getComponent().getClassName());
        assertTrue(booster.getBooleanExtra("isAppInfoList", false));
        assertTrue(booster.hasExtra("selectMemorySize"));
        assertTrue(boost.isFinishing());
    }

    @Test
    public void boostScanInProcessModeSendsTheShownSize() throws Exception {
        runApps("com.example.a");
        // isAppInfoList is false, so the screen runs in process mode.
        TinyBoost boost = start(TinyBoost.class, new Intent().putExtra("isAppInfoList", false)).get();
        list(boost);
        Intent booster = click(boost, R.id.bl);
        // In this mode the booster receives the displayed size text as selectInstallMemorySize.
        assertEquals(text(boost, R.id.og), booster.getStringExtra("selectInstallMemorySize"));
        // nt on a fresh boost screen, started with an empty intent, opens the CPU cooler.
        assertEquals(TinyCpuC.class.getName(), click(start(TinyBoost.class, new Intent()).get(), R.id.nt).getComponent().getClassName());
    }

    @Test
    public void boosterStopsTheSelectedAppsAndShowsTheResult() throws Exception {
        runApps("com.example.a");
        // The stored videoSize string is shown unchanged on the result.
        PreferenceManager.getInstance().putString("videoSize", "12.0MB");
        // A selectMemorySize of 1.5 is shown as "1.5MB" in oe.
        TinyBooster booster = start(TinyBooster.class, new Intent().putExtra("selectMemorySize", 1.5)).get();
        assertEquals("com.example.a", backgroundPackageKilled());
        // A finished boost sets memoryBoosterInterval.
        assertTrue(PreferenceManager.getInstance().getBoolean("memoryBoosterInterval", false));
        playAnimations();
        assertEquals(View.VISIBLE, booster.findViewById(R.id.gn).getVisibility());
        assertEquals("1.5MB", text(booster, R.id.oe));
        assertEquals("12.0MB", text(booster, R.id.op));
        // no opens the battery saver with an isAppInfoList extra.
        Intent saver = click(booster, R.id.no);
        assertEquals(TinyBSaver.class.getName(), saver.getComponent().getClassName());
        assertTrue(saver.hasExtra("isAppInfoList"));
    }

    @Test
    public void cpuCoolerShowsTemperatureAndRunningAppsThenOpensItsResult() throws Exception {
        runApps("com.example.a", "com.example.b");
        // Battery temperature is given in tenths of a degree Celsius, so 355 must show as 35.5.
        // The broadcast is sticky, so a screen started later still receives the last value.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 355));
        TestSupport.settle();
        TinyCpuC cooler = start(TinyCpuC.class, new Intent().putExtra("isAppInfoList", true)).get();
        playAnimations();
        RecyclerView list = list(cooler);
        assertEquals("35.5", text(cooler, R.id.nv));
        assertEquals(View.VISIBLE, cooler.findViewById(R.id.cg).getVisibility());
        Intent result = click(cooler, R.id.cg);
        assertEquals(TinyCpuCResult.class.getName(), result.getComponent().getClassName());
        // Both packages, all selected, reach the result screen as the set in selectMemorySize.
        assertEquals(new HashSet<>(Arrays.asList("com.example.a", "com.example.b")), result.getSerializableExtra("selectMemorySize"));
        assertTrue(cooler.isFinishing());

        // clearing the selection from the header hides the button
        list.getChildAt(0).findViewById(R.id.km).performClick();
        // Re-lays out the list so the cleared header state is bound before the check.
        list.layout(0, 0, 480, 2000);
        TestSupport.settle();
        assertEquals(View.GONE, cooler.findViewById(R.id.cg).getVisibility());
    }

    @Test
    public void coolerResultStopsTheSelectedAppsAndLinksOn() {
        // The result screen receives the set of packages to stop directly, with no scan first.
        TinyCpuCResult result = start(TinyCpuCResult.class, new Intent()
                .putExtra("selectMemorySize", new HashSet<>(Arrays.asList("com.example.hot")))).get();
        assertEquals("com.example.hot", backgroundPackageKilled());
        // Stopping the apps sets cpuCoolerIntercal.
        assertTrue(PreferenceManager.getInstance().getBoolean("cpuCoolerIntercal", false));
        playAnimations();
        assertEquals(View.VISIBLE, result.findViewById(R.id.gn).getVisibility());
        // The result links on to the video, audio and picture screens.
        assertEquals(TinyVideo.class.getName(), click(result, R.id.oo).getComponent().getClassName());
        assertEquals(TinyAudio.class.getName(), click(result, R.id.nm).getComponent().getClassName());
        assertEquals(TinyPicture.class.getName(), click(result, R.id.o9).getComponent().getClassName());
        // Clicking oj hides gr once its animation has played.
        click(result, R.id.oj);
        playAnimations();
        assertEquals(View.GONE, result.findViewById(R.id.gr).getVisibility());
    }

    @Test
    public void batterySaverShowsTheLevelMessageThenTheAppsAndOpensItsResult() throws Exception {
        runApps("com.example.a");
        // Level 15 of a scale of 100 is 15% and selects message ei; 80% further down selects ej.
        // The exact cutoff lies somewhere between and is not fixed by this test.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100));
        TinyBSaver saver = start(TinyBSaver.class, new Intent().putExtra("isAppInfoList", true)).get();
        playAnimations();
        assertEquals(app.getString(R.string.ei), text(saver, R.id.no));
        list(saver);
        assertEquals(View.VISIBLE, saver.findViewById(R.id.o7).getVisibility());
        Intent result = click(saver, R.id.o7);
        assertEquals(TinyBSaverResult.class.getName(), result.getComponent().getClassName());
        // Only the one running package is passed on for stopping.
        assertEquals(new HashSet<>(Arrays.asList("com.example.a")), result.getSerializableExtra("selectMemorySize"));
        assertTrue(saver.isFinishing());

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        TinyBSaver full = start(TinyBSaver.class, new Intent()).get();
        playAnimations();
        assertEquals(app.getString(R.string.ej), text(full, R.id.no));
    }

    @Test
    public void saverResultStopsTheSelectedAppsAndOpensTheCoolerByItsFlag() {
        TinyBSaverResult result = start(TinyBSaverResult.class, new Intent()
                .putExtra("selectMemorySize", new HashSet<>(Arrays.asList("com.example.drain")))).get();
        assertEquals("com.example.drain", backgroundPackageKilled());
        // Stopping the apps sets batterySaverIntercal.
        assertTrue(PreferenceManager.getInstance().getBoolean("batterySaverIntercal", false));
        playAnimations();
        assertEquals(View.VISIBLE, result.findViewById(R.id.gn).getVisibility());
        // While cpuCoolerIntercal is unset, nt opens the cooler scan. Once it is true, the same
        // button goes straight to the cooler result.
        assertEquals(TinyCpuC.class.getName(), click(result, R.id.nt).getComponent().getClassName());
        PreferenceManager.getInstance().putBoolean("cpuCoolerIntercal", true);
        TinyBSaverResult again = start(TinyBSaverResult.class, new Intent()).get();
        assertEquals(TinyCpuCResult.class.getName(), click(again, R.id.nt).getComponent().getClassName());
    }
}
