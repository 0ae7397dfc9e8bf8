/*
 * Robolectric tests of the app's selectable list adapters and of one screen's load and teardown.
 * show subscribes to SelectionChangedEvent on the RxBus, keeping the latest event in last, and
 * then hosts an adapter in a RecyclerView that is measured and laid out by hand. relayout and
 * tapCheck stand in for the next frame and a finger tap, because rows are rebound only on layout.
 * tearDown resets the app's statics, since each test adds bus subscribers and builds singletons.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.subjects.Subject;

@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {
    /**
     * A one-element array lets the lambda in show assign it; it stays null until the first event
     * arrives.
     */
    private final SelectionChangedEvent[] last = new SelectionChangedEvent[1];

    @After
    public void tearDown() throws Exception {
        TestSupport.resetStatics();
    }

    private static AppInfo app(String name) {
        // 1 << 20 is 1,048,576 bytes; "com.example." plus the name is the key that getSelectedKeys
        // returns.
        return new AppInfo().setPackageName("com.example." + name).setLabel(name).setApkSize(1 << 20);
    }

    private RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        // The subscription is made before the adapter is set and laid out, so any event those
        // steps send reaches last.
        RxBus.getInstance().toObservable(SelectionChangedEvent.class).subscribe(event -> last[0] = event);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without this layout the list has no children, and getChildAt(0) would give null.
        relayout(list);
        return list;
    }

    /** Lays the list out again, as the next frame would, so that changed rows are bound. */
    private static void relayout(RecyclerView list) {
        // A 480 by 2000 px EXACTLY spec is tall enough to lay out every row here, so with nothing
        // scrolled, child index equals adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /** Taps the header's check mark as a finger does, and lays the list out again. */
    private static void tapCheck(RecyclerView list) {
        View header = list.getChildAt(0);
        // Both events share one downTime, and the 50 ms press is short of a long press; x = 10
        // aims at the left edge of the header, at half its height.
        long now = SystemClock.uptimeMillis();
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, header.getHeight() / 2, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, header.getHeight() / 2, 0));
        // On ACTION_UP, View posts its click rather than running it, so the click happens only
        // when the looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        relayout(list);
    }

    @Test
    public void keyedListShowsHeaderChildrenFooterAndTogglesFromTheHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AppInfo> items = new ArrayList<>(Arrays.asList(app("one"), app("two")));
        KeyedListAdapter adapter = new KeyedListAdapter(activity, items, "Running apps");
        RecyclerView list = show(activity, adapter);

        // Four rows: the header, two apps and the footer.
        assertEquals(4, adapter.getItemCount());
        View header = list.getChildAt(0);
        assertEquals("Running apps", ((TextView) header.findViewById(R.id.o1)).getText().toString());
        assertEquals("one", ((TextView) list.getChildAt(1).findViewById(R.id.o5)).getText().toString());
        // Neither item was deselected, so the header's check is shown selected and the event
        // reports all selected.
        assertTrue(header.findViewById(R.id.fa).isSelected());
        assertTrue(last[0].isAllSelected());
        assertEquals(new java.util.HashSet<>(Arrays.asList("com.example.one", "com.example.two")), adapter.getSelectedKeys());

        tapCheck(list);
        assertFalse(items.get(0).isSelected());
        assertFalse(items.get(1).isSelected());
        assertFalse(last[0].isAllSelected() || last[0].isAnySelected());

        // Child 2 is app "two"; performClick skips the touch path, and relayout then rebinds the
        // header to the new state.
        list.getChildAt(2).findViewById(R.id.kj).performClick();
        relayout(list);
        assertTrue(items.get(1).isSelected());
        assertTrue(last[0].isAnySelected());

        // every entry selected one by one: a tap clears them
        list.getChildAt(1).findViewById(R.id.kj).performClick();
        // The relayout binds the header to both items being selected before the tap.
        relayout(list);
        tapCheck(list);
        assertFalse(items.get(0).isSelected() || items.get(1).isSelected());
    }

    @Test
    public void selectAllListTogglesEveryItemOnAHeaderTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AppInfo> items = new ArrayList<>(Arrays.asList(app("one"), app("two")));
        // Clearing the first item starts the list partly selected, so the first event reports some
        // but not all items selected.
        items.get(0).setSelected(false);
        SelectAllListAdapter adapter = new SelectAllListAdapter(activity, items, "Apps");
        RecyclerView list = show(activity, adapter);
        assertTrue(last[0].isAnySelected());
        // The whole header row is clicked here, not a check mark; when the list is partly
        // selected, this selects every item.
        list.getChildAt(0).performClick();
        assertTrue(items.get(0).isSelected() && items.get(1).isSelected());
        // The header must rebind to the all-selected state before the second click, or it would
        // still act on the old state.
        relayout(list);
        list.getChildAt(0).performClick();
        assertFalse(items.get(0).isSelected() || items.get(1).isSelected());

        // every entry selected one by one: a header tap clears them
        relayout(list);
        list.getChildAt(1).findViewById(R.id.kj).performClick();
        list.getChildAt(2).findViewById(R.id.kj).performClick();
        relayout(list);
        list.getChildAt(0).performClick();
        assertFalse(items.get(0).isSelected() || items.get(1).isSelected());
    }

    @Test
    public void fileItemHeaderCheckSelectsAllThenClearsAllOnATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<FileItem> items = Arrays.asList(new FileItem("a", "/a", 1, null), new FileItem("b", "/b", 2, null));
        RecyclerView list = show(activity, new FileItemAdapter(activity, items));
        tapCheck(list);
        assertTrue(items.get(0).isSelected() && items.get(1).isSelected());
        tapCheck(list);
        assertFalse(items.get(0).isSelected() || items.get(1).isSelected());
    }

    @Test
    public void presenterLoadReachesTheScreenAndItsSubscriptionsEndAtDestroy() throws Exception {
        // The package is installed through the shadow package manager so that the screen's load
        // finds it; the await below expects the adapter to reach exactly one item.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.enabled = true;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);

        Field busField = RxBus.class.getDeclaredField("bus");
        busField.setAccessible(true);
        // The bus is read by reflection to check its observers; resetStatics has left it without
        // observers from earlier tests.
        Subject<?> bus = (Subject<?>) busField.get(RxBus.getInstance());

        ActivityController<TinyAppMA> controller = Robolectric.buildActivity(TinyAppMA.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.k0);
        // The load finishes on background threads and posts to the main looper, so only polling
        // with await sees the adapter appear.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(bus.hasObservers());

        // Running the lifecycle through destroy and then finding no observers shows that the
        // screen disposed every bus subscription it made.
        controller.pause().stop().destroy();
        assertFalse(bus.hasObservers());
    }
}
