/*
 * Tests smaller pieces in isolation. These are Lottie shape content (ellipse paths, trimming,
 * content groups and key-path lookup), a transcoder and file loader for image loading, a lifecycle
 * dispatcher, a request wrapper, the reinstall check, a system-settings store, network monitoring
 * and a few data classes. Native graphics mode makes Path, PathMeasure, Matrix and Canvas compute
 * real geometry, which the bounds and length checks need. Lottie content gets its drawable and
 * layer from a real composition loaded from assets. Small fakes such as Square, stage, listener
 * and callback stand in for children, stages and callbacks.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesTest {
    /**
     * The cast fails at construction unless the manifest names TinyApplication as the application.
     */
    private final TinyApplication app = (TinyApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetStatics();
    }

    /**
     * A single keyframe gives a value that never animates, so shapes built from it keep a fixed
     * size and place.
     */
    private static AnimatablePointValue point(float x, float y) {
        return new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(x, y))));
    }

    /**
     * Loads mm/data.json from assets synchronously, then reads the drawable's private
     * compositionLayer by reflection. The content objects need a real BaseLayer, and this is how
     * the test gets one.
     */
    private BaseLayer layer(LottieDrawable drawable) throws Exception {
        LottieComposition composition = LottieComposition.Factory.fromFileSync(app, "mm/data.json");
        drawable.setComposition(composition);
        Field field = LottieDrawable.class.getDeclaredField("compositionLayer");
        field.setAccessible(true);
        return (BaseLayer) field.get(drawable);
    }

    /**
     * Sampling 1 px along the path gives the direction the outline sets off in. The sign of tan[0]
     * tells the normal winding from the reversed one.
     */
    private static float[] tangentAtStart(Path path) {
        float[] pos = new float[2];
        float[] tan = new float[2];
        new PathMeasure(path, false).getPosTan(1f, pos, tan);
        return tan;
    }

    @Test
    public void ellipseContentBuildsTrimsAndCachesItsPath() throws Exception {
        LottieDrawable drawable = new LottieDrawable();
        BaseLayer layer = layer(drawable);
        // Position 50,50 and size 100x60 centre the ellipse on 50,50, so its box spans x from 0 to
        // 100 and y from 50 - 30 = 20 to 80.
        EllipseContent ellipse = new EllipseContent(drawable, layer, new CircleShape("e", point(50, 50), point(100, 60), false));
        RectF bounds = new RectF();
        ellipse.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(0, 20, 100, 80), bounds);
        assertTrue(tangentAtStart(ellipse.getPath())[0] > 0);
        float fullLength = new PathMeasure(ellipse.getPath(), false).getLength();

        EllipseContent reversed = new EllipseContent(drawable, layer, new CircleShape("r", point(50, 50), point(100, 60), true));
        // The last CircleShape argument set to true flips the starting direction from +x to -x.
        assertTrue(tangentAtStart(reversed.getPath())[0] < 0);

        // built once, rebuilt after a change
        ellipse.getPath().reset();
        assertTrue(ellipse.getPath().isEmpty());
        // Trimming from 0 to 50 keeps half the outline. setContents passes the trim in as content
        // placed before the ellipse, and onValueChanged then lets the next getPath rebuild, giving
        // about half of fullLength within 1 px.
        TrimPathContent half = new TrimPathContent("t", TrimPathShape.Type.Simultaneously, 0, 50, 0);
        ellipse.setContents(Arrays.<Content>asList(half), Collections.<Content>emptyList());
        ellipse.onValueChanged();
        assertEquals(fullLength / 2, new PathMeasure(ellipse.getPath(), false).getLength(), 1f);

        List<KeyPath> found = new ArrayList<>();
        // Matching name e at depth 0 adds exactly one key path, and that path resolves to the
        // ellipse itself.
        ellipse.resolveKeyPath(new KeyPath("e"), 0, found, new KeyPath());
        assertEquals(1, found.size());
        assertSame(ellipse, found.get(0).getResolvedElement());
    }

    /** A drawing child that records how it was drawn. */
    private static class Square implements DrawingContent, PathContent {
        final String name;
        final List<String> log;
        /**
         * The square is 10 x 10 and starts at x = left, so square a at 0 and square b at 20 have a
         * 10 px gap between them.
         */
        final Path path = new Path();

        Square(String name, List<String> log, float left) {
            this.name = name;
            this.log = log;
            path.addRect(left, 0, left + 10, 10, Path.Direction.CW);
        }

        @Override
        public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
            // Logs name@tx/alpha, where tx is the parent matrix's x translation. This lets the
            // test read back the transform and opacity each child received.
            float[] values = new float[9];
            parentMatrix.getValues(values);
            log.add(name + "@" + (int) values[Matrix.MTRANS_X] + "/" + parentAlpha);
        }

        @Override
        public void getBounds(RectF outBounds, Matrix parentMatrix) {
            RectF rect = new RectF();
            path.computeBounds(rect, true);
            parentMatrix.mapRect(outBounds, rect);
        }

        @Override
        public Path getPath() {
            return path;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        }
    }

    @Test
    public void contentGroupDrawsMeasuresMergesAndResolvesUnderItsTransform() {
        List<String> log = new ArrayList<>();
        // The ContentModel lambdas ignore their drawable and layer arguments and just build a
        // logging square.
        ContentModel first = (d, c) -> new Square("a", log, 0);
        ContentModel second = (d, c) -> new Square("b", log, 20);
        // The checks below bear this out: the transform shifts x by 5, leaves size unchanged at
        // 100, 100 and applies opacity 50.
        ShapeTransform transform = new ShapeTransform(new PointF(5, 0), new PointF(100, 100), 0, 50);
        ContentGroup group = new ContentGroup(new LottieDrawable(), null, new ShapeGroup("g", Arrays.asList(first, second, transform)));

        group.draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)), new Matrix(), 255);
        // Children draw in reverse of the model list, b before a. Each gets the group's shift of 5
        // and alpha 255 * 50 / 100 = 127.5, cut to 127.
        assertEquals(Arrays.asList("b@5/127", "a@5/127"), log);
        RectF bounds = new RectF();
        group.getBounds(bounds, new Matrix());
        // Squares at 0..10 and 20..30, shifted by 5, span 5..35 across and 0..10 down. getBounds
        // and the merged path agree on this box.
        assertEquals(new RectF(5, 0, 35, 10), bounds);
        RectF pathBounds = new RectF();
        group.getPath().computeBounds(pathBounds, true);
        assertEquals(new RectF(5, 0, 35, 10), pathBounds);

        List<KeyPath> found = new ArrayList<>();
        group.resolveKeyPath(new KeyPath("g"), 0, found, new KeyPath());
        assertEquals(1, found.size());
        // A group named __container yields nothing for the ** wildcard, while the named group g
        // above is found once.
        ContentGroup container = new ContentGroup(new LottieDrawable(), null, new ShapeGroup("__container", Arrays.asList(first)));
        found.clear();
        container.resolveKeyPath(new KeyPath("**"), 0, found, new KeyPath());
        assertTrue(found.isEmpty());
    }

    @Test
    public void transcoderUsesTheBitmapStageOrTheGifStage() {
        Stage<Bitmap> bitmap = stage(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Stage<DrawableResource> gif = stage(new DrawableResource(null));
        Stage<BitmapTranscodeResult> transcoded = stage(new BitmapTranscodeResult(app.getResources(), bitmap.getResult()));
        List<Stage<Bitmap>> seen = new ArrayList<>();
        // The inner transcoder records the stage it was given and returns the prepared result, so
        // the test can see whether the wrapper delegated.
        BitmapWrapperTranscoder transcoder = new BitmapWrapperTranscoder(new Transcoder<Bitmap, BitmapTranscodeResult>() {
            @Override
            public Stage<BitmapTranscodeResult> transcode(Stage<Bitmap> toTranscode) {
                seen.add(toTranscode);
                return transcoded;
            }

            @Override
            public String getName() {
                return "inner";
            }
        });
        // A wrapper holding a bitmap goes through the inner transcoder with that very bitmap
        // stage. One holding only a gif stage comes back as that same stage.
        assertSame(transcoded, (Object) transcoder.transcode(stage(new ResourceWrapper(bitmap, null))));
        assertSame(bitmap, seen.get(0));
        assertSame(gif, transcoder.transcode(stage(new ResourceWrapper(null, gif))));
    }

    /**
     * Fake Stage that always returns the given result, reports a count of 1 and does nothing when
     * run.
     */
    private static <T> Stage<T> stage(T result) {
        return new Stage<T>() {
            @Override
            public T getResult() {
                return result;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public void run() {
            }
        };
    }

    @Test
    public void fileLoaderAsksTheRegistryUriLoaderForTheFileUri() throws Exception {
        List<Uri> asked = new ArrayList<>();
        // The override checks that the file loader asks for a Uri-to-ParcelFileDescriptor loader.
        // The loader it returns only records each Uri and yields null.
        LoaderRegistry registry = new LoaderRegistry(app) {
            @Override
            @SuppressWarnings("unchecked")
            public <M, D> DataLoader<M, D> buildLoader(Class<M> modelClass, Class<D> dataClass) {
                assertSame(Uri.class, modelClass);
                assertSame(ParcelFileDescriptor.class, dataClass);
                return (DataLoader<M, D>) (DataLoader<Uri, ParcelFileDescriptor>) uri -> {
                    asked.add(uri);
                    return null;
                };
            }
        };
        File file = new File(app.getFilesDir(), "data.bin");
        new FileModelLoader.Factory().build(app, registry).load(file);
        // Loading one File makes exactly one request, for Uri.fromFile of that same file.
        assertEquals(Arrays.asList(Uri.fromFile(file)), asked);
    }

    @Test
    public void lifecycleDispatcherReplaysStateAndReachesEveryListener() {
        // Adding the first listener to a fresh dispatcher replays resume to it at once, before any
        // dispatch call.
        LifecycleDispatcher dispatcher = new LifecycleDispatcher();
        List<String> calls = new ArrayList<>();
        LifecycleListener late = listener("late", calls, null, null);
        LifecycleListener adder = listener("adder", calls, dispatcher, late);
        dispatcher.addListener(adder);
        assertEquals(Arrays.asList("adder:resume"), calls);
        calls.clear();
        // During pause, adder adds late to the dispatcher from inside its callback, so dispatch
        // must cope with the listener set changing mid-iteration. The test only requires that
        // adder itself was paused.
        dispatcher.dispatchPause();
        assertTrue(calls.contains("adder:pause"));
        calls.clear();
        dispatcher.dispatchStart();
        assertTrue(calls.contains("adder:start"));
        calls.clear();
        // A listener added after dispatchStart is sent start straight away, so the dispatcher
        // keeps the last dispatched state.
        dispatcher.addListener(listener("new", calls, null, null));
        assertEquals(Arrays.asList("new:start"), calls);
    }

    /**
     * Builds a listener that logs name:event. When given a dispatcher, it also adds other to that
     * dispatcher on every pause.
     */
    private static LifecycleListener listener(String name, List<String> calls, LifecycleDispatcher addTo, LifecycleListener other) {
        return new LifecycleListener() {
            private void call(String event) {
                calls.add(name + ":" + event);
                if (addTo != null && event.equals("pause")) {
                    addTo.addListener(other);
                }
            }

            @Override
            public void onStart() {
                call("start");
            }

            @Override
            public void onPause() {
                call("pause");
            }

            @Override
            public void onResume() {
                call("resume");
            }
        };
    }

    @Test
    public void requestWrapperRunsDirectOrDispatchesToItsTarget() {
        List<Object[]> responses = new ArrayList<>();
        // The target stores each dispatched response's id, result and args as one array, so args
        // sits at index 2.
        ResponseHandler target = (id, result, args) -> responses.add(new Object[]{id, result, args});
        RequestWrapper wrapper = new RequestWrapper(app, new RequesterConfig(target), target);
        List<Object> results = new ArrayList<>();
        RequestSpec spec = context -> "done";

        // A direct callback is handed the result at once, and nothing is dispatched to the target.
        assertEquals("done", wrapper.execute(spec, callback(results, true)).getResult());
        assertEquals(Arrays.asList("done"), results);
        assertTrue(responses.isEmpty());

        // A non-direct callback makes the wrapper dispatch instead. Trailing arguments such as
        // Title arrive as the args array, and with none the array is empty rather than null.
        assertEquals("done", wrapper.execute(spec, callback(results, false), "Title").getResult());
        assertEquals("Title", ((Object[]) responses.get(0)[2])[0]);
        wrapper.execute(spec, callback(results, false));
        assertEquals(0, ((Object[]) responses.get(1)[2]).length);

        // A spec that throws makes execute return null instead of passing the exception on.
        assertNull(wrapper.execute(context -> {
            throw new IllegalStateException("fails");
        }, callback(results, false)));
    }

    /**
     * The isDirect answer picks which of the two paths above execute takes.
     */
    private static RequestCallback callback(List<Object> results, boolean direct) {
        return new RequestCallback() {
            @Override
            public void onResult(Object result) {
                results.add(result);
            }

            @Override
            public boolean isDirect() {
                return direct;
            }
        };
    }

    @Test
    public void reinstallCheckerSavesTheInfoAndTellsTheHost() throws Exception {
        AdToolsModule tools = new AdToolsModule();
        // Registers the tools module first, so the checker can find it through the module manager
        // it is given.
        AppContext.getModuleManager().addModule("adtools_module", new ModuleConfig("adtools_module", tools));
        ReinstallChecker checker = new ReinstallChecker(app, AppContext.getModuleManager());
        ReinstallInfo info = new ReinstallInfo();
        // The event, with what set to 0, carries the info. onEvent stores it in the tools module's
        // reinstall handler and posts a message to the main looper.
        checker.onEvent(new MessageEvent(0, info));
        assertSame(info, tools.getReinstallHandler().getSavedInfo());
        // The looper is not idled, so the posted message is still queued. The queue's private
        // mMessages head and each message's next link are read by reflection to walk the pending
        // list without running anything.
        Field messages = MessageQueue.class.getDeclaredField("mMessages");
        messages.setAccessible(true);
        boolean sent = false;
        for (Message m = (Message) messages.get(Looper.getMainLooper().getQueue()); m != null; m = nextOf(m)) {
            sent |= m.what == ResourceIds.Strings.msg_receive_reinstall_check_info;
        }
        assertTrue(sent);
    }

    /**
     * Follows the private next link from one queued Message to the one after it; null ends the
     * walk.
     */
    private static Message nextOf(Message message) throws Exception {
        Field next = Message.class.getDeclaredField("next");
        next.setAccessible(true);
        return (Message) next.get(message);
    }

    @Test
    public void settingsStoreWritesOnlyWithWriteSettings() {
        SettingsStore store = new SettingsStore(app);
        // The first-launch key is the package name with is_first_launch appended directly, with no
        // separator, and its value is the string true.
        store.setFirstLaunchFlag();
        assertEquals("true", store.getSystemString(app.getPackageName() + "is_first_launch"));
        // A key never written reads back as 0.
        assertEquals(0L, store.getSystemLong("missing"));
        store.putSystemLong("count", 7L);
        assertEquals(7L, store.getSystemLong("count"));

        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With WRITE_SETTINGS set to errored for this uid and package, the store skips the write
        // and the key stays unset in Settings.System.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        store.putSystemString("denied", "x");
        assertNull(Settings.System.getString(app.getContentResolver(), "denied"));
    }

    @Test
    public void networkMonitorIsActiveOnlyWithNetworkStateAndReportsChanges() {
        List<Boolean> changes = new ArrayList<>();
        NetworkMonitorFactory factory = new NetworkMonitorFactory();
        // Without ACCESS_NETWORK_STATE the factory returns a no-op monitor; once it is granted,
        // the factory returns an ActiveNetworkMonitor. The permission is therefore checked on each
        // create call.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(factory.createNetworkMonitor(app, changes::add) instanceof NoOpNetworkMonitor);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        NetworkMonitor monitor = factory.createNetworkMonitor(app, changes::add);
        assertTrue(monitor instanceof ActiveNetworkMonitor);

        // The broadcast carries a disconnected Wi-Fi state. After the looper is idled, the
        // listener has been called exactly once, with false.
        monitor.onStart();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), changes);
        monitor.onPause();
    }

    @Test
    public void smallPiecesKeepWhatTheirCommentsSay() {
        // A single value prints as values=[7], while an empty value list prints as an empty string
        // rather than values=[].
        assertEquals("values=[7]", new BaseValueSource<Integer, String>(7) {
        }.toString());
        assertEquals("", new BaseValueSource<Integer, String>(new ArrayList<ValueItem<Integer>>()) {
        }.toString());

        // getEntries returns the items set through setItems, typed as BaseModule; the comparison
        // list only compiles because ListItem is a BaseModule.
        ItemListData data = new ItemListData(5L);
        ListItem item = new ListItem();
        data.setItems(Arrays.asList(item));
        assertEquals(Arrays.<BaseModule>asList(item), data.getEntries());

        // commitNow attaches the fragment to the resumed activity synchronously. After that,
        // presenter holds the application and activity is set.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PresenterDialogFragment<TinyApplication> fragment = new PresenterDialogFragment<>();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "dialog").commitNow();
        assertSame(app, fragment.presenter);
        assertNotNull(fragment.activity);
    }
}
