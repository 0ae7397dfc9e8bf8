/*
 * Drives the app's reactions to system events: package added and removed, screen on and off, power
 * and battery, messages sent through TestSupport.send, and the keep-alive services. Broadcasts go
 * to the application, and TestSupport.settle lets receivers run. What they start is read one
 * intent at a time from the application's started-activity queue, so tests drain that queue before
 * any step whose result must be absent. Popup activities are then built from the captured intents
 * to check what they show.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetec.pois.layout_pro.CircleProgressTiny;
import com.tiny.tool.team.booster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuietWallpaperManager.class)
public class SystemEventsTest extends ScreenTestBase {

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Installs the package and points its sourceDir at a zero-filled file of the given size, so
     * code reading the APK gets a real length; 10 << 20 is 10 MiB.
     */
    private void installWithApk(String packageName, int size) throws Exception {
        installApp(packageName);
        File apk = new File(app.getCacheDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[size]);
        }
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(packageName);
        info.applicationInfo.sourceDir = apk.getPath();
    }

    @Test
    public void packageBroadcastsOpenTheInstallPopupWithThePackage() throws Exception {
        installWithApk("com.example.fresh", 10 << 20);
        // Drains earlier starts so that the null checks below refer only to these broadcasts.
        while (nextStarted() != null) { }
        // An add event for the app's own package opens no popup.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        TestSupport.settle();
        assertNull(nextStarted());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        TestSupport.settle();
        Intent popup = nextStarted();
        assertEquals(TinySmMonitor.class.getName(), popup.getComponent().getClassName());
        assertEquals("app_install", popup.getStringExtra("entrance_type"));
        // The package event store keeps the last event; with no label set, the label is the
        // package name.
        PackageInfoData last = app.getPackageEventStore().getLastPackage();
        assertEquals("com.example.fresh", last.getLabel());
        assertEquals(Intent.ACTION_PACKAGE_ADDED, last.getAction());

        TinySmMonitor monitor = Robolectric.buildActivity(TinySmMonitor.class, popup).setup().get();
        assertEquals("com.example.fresh", text(monitor, R.id.f2));
        assertEquals(app.getString(R.string.fz), text(monitor, R.id.b0));
        assertEquals(app.getResources().getColor(R.color.er), ((TextView) monitor.findViewById(R.id.b2)).getCurrentTextColor());
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.b1).getVisibility());
        // The description holds text followed by an image span, and only the text before the first
        // span is compared.
        Spanned description = (Spanned) ((TextView) monitor.findViewById(R.id.b2)).getText();
        int icon = description.getSpanStart(description.getSpans(0, description.length(), ImageSpan.class)[0]);
        assertEquals("This app takes some space.", description.subSequence(0, icon).toString());
        monitor.findViewById(R.id.bz).performClick();
        assertTrue(monitor.isFinishing());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        TestSupport.settle();
        Intent removed = nextStarted();
        assertEquals("app_uninstall", removed.getStringExtra("entrance_type"));
        ViewGroup card = Robolectric.buildActivity(TinySmMonitor.class, removed).setup().get().findViewById(R.id.a4);
        assertEquals("App uninstalled", ((TextView) card.getChildAt(0)).getText().toString());

        // with no scene the popup closes at once
        ActivityController<TinySmMonitor> none = start(TinySmMonitor.class, new Intent());
        assertTrue(none.get().isFinishing());
        none.destroy();
    }

    @Test
    public void screenOffWritesOneHeartbeatInTwoHours() throws Exception {
        // The first screen off turns the state off; the on-off pair that follows writes no second
        // heartbeat, so the log holds one line.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.settle();
        assertFalse(ScreenStateManager.getInstance().isScreenOn());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.settle();
        File log = app.getLoggerModule().getLogFile();
        assertEquals(1, Files.readAllLines(log.toPath()).size());
        // Log fields are tab separated, and the heartbeat line ends with heart, data and
        // active_check.
        assertTrue(Files.readAllLines(log.toPath()).get(0).endsWith("\theart\tdata\tactive_check"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestSupport.settle();
        assertTrue(ScreenStateManager.getInstance().isScreenOn());
    }

    @Test
    public void autoCleanPopupShowsTheResultAndCloses() throws Exception {
        TestSupport.send(app, R.id.hg, null);
        Intent intent = nextStarted();
        assertEquals(TinyAutoC.class.getName(), intent.getComponent().getClassName());
        TinyAutoC popup = Robolectric.buildActivity(TinyAutoC.class, intent).setup().get();
        playAnimations();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.g_).getVisibility());
        String title = text(popup, R.id.b7);
        // The title may be either of two strings, al or am, so the test accepts both.
        assertTrue(title.equals(app.getString(R.string.al)) || title.equals(app.getString(R.string.am)));
        popup.findViewById(R.id.bz).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void entrancePageClosesWhenThereIsNothingToShow() throws Exception {
        TestSupport.send(app, R.id.hw, null);
        Intent intent = nextStarted();
        assertEquals(TinyApp.class.getName(), intent.getComponent().getClassName());
        // Without extras TinyApp finishes during setup, and with swipe_close as entrance_type it
        // finishes too.
        assertTrue(Robolectric.buildActivity(TinyApp.class, intent).setup().get().isFinishing());
        TinyApp withType = Robolectric.buildActivity(TinyApp.class, intent.putExtra("entrance_type", "swipe_close")).setup().get();
        assertTrue(withType.isFinishing());
    }

    @Test
    public void powerConnectedOpensTheChargingScreenWhileEnabled() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        TestSupport.settle();
        assertEquals(TinySmCharging.class.getName(), nextStarted().getComponent().getClassName());

        // With the profile disabled, the same broadcast starts nothing.
        app.getProfile().setEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        TestSupport.settle();
        assertNull(nextStarted());
    }

    @Test
    public void chargingScreenShowsTheBatteryRefreshesAndTurnsOff() throws Exception {
        // The broadcast is sticky, so the charging screen can read it when it registers.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        TestSupport.settle();
        ActivityController<TinySmCharging> controller = start(TinySmCharging.class, new Intent());
        TinySmCharging charging = controller.get();
        TestSupport.settle();
        // The clock shows two-digit hours and minutes.
        assertTrue(text(charging, R.id.lq).matches("\\d\\d:\\d\\d"));
        assertEquals("80%", text(charging, R.id.mb));
        assertEquals("50%", text(charging, R.id.h7));
        // The progress circle receives the level itself, 80 of a scale of 100.
        assertEquals(80, ((CircleProgressTiny) charging.findViewById(R.id.be)).getProgress());

        // a second charging message while it is on top starts no other one
        while (nextStarted() != null) { }
        // Sending i6 while the charging screen is on top starts no second one.
        TestSupport.send(app, R.id.i6, null);
        assertNull(nextStarted());

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        TestSupport.settle();
        // Six seconds of looper time give the screen's refresh the chance to pick up 90%.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("90%", text(charging, R.id.mb));
        controller.pause();
        // While paused the screen does not refresh: ten seconds later the text still reads 90%,
        // and resume then shows the sticky 100%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("90%", text(charging, R.id.mb));
        controller.resume();
        TestSupport.settle();
        assertEquals("100%", text(charging, R.id.mb));

        // n9 opens a popup menu; its h8 item raises an AlertDialog whose negative button disables
        // the profile and closes the screen.
        charging.findViewById(R.id.n9).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.h8).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getProfile().isEnabled());
        assertTrue(charging.isFinishing());

        // With a secure keyguard, destroying the screen starts DismissKeyguardTinyActivity.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        controller.pause().stop().destroy();
        assertEquals(DismissKeyguardTinyActivity.class.getName(), shadowOf(charging).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void slidingTheChargingScreenAwayClosesIt() {
        TinySmCharging charging = start(TinySmCharging.class, new Intent()).get();
        View slide = charging.findViewById(R.id.ll);
        // A drag to x = 150 does not close the screen, but a release at the view's full width
        // does.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        assertFalse(charging.isFinishing());
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, slide.getWidth(), 100, 0));
        assertTrue(charging.isFinishing());
    }

    @Test
    public void keepAlivePartsRunAtStartAndWhenTheSystemCallsThem() {
        // Application start has already started TinyMssiService and scheduled TinyJobService under
        // KeepLiveHandler.JOB_ID.
        assertEquals(TinyMssiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(TinyJobService.class.getName(), jobs.getPendingJob(KeepLiveHandler.JOB_ID).getService().getClassName());

        TinyJobService job = Robolectric.setupService(TinyJobService.class);
        // The job and the boot receiver each start TinyMssiService again, and the service's
        // onStartCommand returns START_STICKY.
        job.onStartJob(null);
        assertEquals(TinyMssiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        new TinyWakeupReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(TinyMssiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Service.START_STICKY, Robolectric.setupService(TinyMssiService.class).onStartCommand(null, 0, 1));

        // Screen off starts TinyS1aActivity, whose window is one pixel wide, and screen on
        // finishes it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent onePixel = shadowOf(app).getNextStartedActivity();
        assertEquals(TinyS1aActivity.class.getName(), onePixel.getComponent().getClassName());
        TinyS1aActivity page = Robolectric.buildActivity(TinyS1aActivity.class, onePixel).setup().get();
        assertEquals(1, page.getWindow().getAttributes().width);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
