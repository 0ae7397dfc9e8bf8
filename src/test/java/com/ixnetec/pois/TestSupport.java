/*
 * Helpers shared by the Robolectric tests. resetStatics runs after each test so that singletons,
 * the event bus and ButterKnife's click flag left by one test's app do not carry into the next.
 * await and settle drive the main looper by polling, because Robolectric runs queued main-thread
 * work only when the looper is idled, and background threads post their results there. file writes
 * zero-filled files under external storage, and send delivers a message and then settles.
 */
package com.ixnetec.pois;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Waits for the app's background work (RxJava io threads, AsyncTasks) to reach the main looper,
 * and clears what one test's app leaves in static fields for the next.
 */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * The app's singletons that keep the context they were first given, the event bus, and
     * ButterKnife's one-click-per-frame flag go back to their first state.
     */
    static void resetStatics() throws Exception {
        // Each listed class must declare a static field named exactly "instance", or
        // getDeclaredField throws NoSuchFieldException and the teardown fails; setting it to null
        // drops the object, and any context it kept, that the previous test created.
        for (Class<?> type : new Class<?>[]{DataRepository.class, AppListManager.class, VideoManager.class,
                JunkCleaner.class, RatingManager.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        // A new serialized PublishSubject replaces the bus, so subscribers left by earlier tests
        // get no more events and a later bus.hasObservers check starts from none.
        bus.set(RxBus.getInstance(), io.reactivex.subjects.PublishSubject.create().toSerialized());
        Field app = com.blankj.utilcode.util.Utils.class.getDeclaredField("sApp");
        app.setAccessible(true);
        app.set(null, null);
        // ButterKnife's debouncing listener clears this flag on a click and sets it again from a
        // runnable posted to the view; if a test ends before that runnable runs, the next test's
        // first click would be ignored.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Runs the main looper until the condition holds; fails after five seconds.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, not Robolectric's clock, so it counts the real time the
        // io threads take.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The condition is checked after idling, so a result posted by a background thread
            // just before this pass is counted; if it already holds on the first pass, await
            // returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // The 10 ms pause gives background threads real time to post more work before the next
            // idle.
            Thread.sleep(10);
        }
    }

    /** Puts a file of the given size on the device's storage. */
    static File file(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs returns false when the folders already exist, and that result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This writes size zero bytes, so a size of 1024 gives a 1 KiB file; FileOutputStream
            // truncates a file that is already there.
            out.write(new byte[size]);
        }
        return file;
    }

    /** Sends an app message as the app does, and lets it be handled. */
    static void send(AppContext app, int what, Object obj) throws Exception {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        app.sendMessage(message);
        settle();
    }

    /**
     * Lets background work run for a while, for checks that something did not happen.
     */
    static void settle() throws Exception {
        // There is no condition here, so it always runs all 30 rounds: about 300 ms of sleep, plus
        // the idles.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
