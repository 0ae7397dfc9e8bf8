/*
 * Holds the screen both as its lifecycle and as the typed view, then offers shared actions:
 * loading running apps bound to the screen's DESTROY, stopping selected apps, and logging feature
 * visits. The unchecked cast in the constructor means a lifecycle that is not a V fails only when
 * view is first used as a V.
 */
package com.ixnetec.pois;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;

import io.reactivex.functions.Consumer;

/**
 * The screen that creates a presenter is both its lifecycle and the view it talks to.
 */
public abstract class BasePresenter<V> implements Presenter {
    protected V view;
    private final LifecycleBinder<LifecycleEvent> lifecycle;

    @SuppressWarnings("unchecked")
    public BasePresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        this.lifecycle = lifecycleProvider;
        this.view = (V) lifecycleProvider;
    }

    public LifecycleBinder<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    /**
     * Loads the apps running in the background; they reach the consumer on the main thread
     * while the screen lives.
     */
    protected void loadRunningApps(Consumer<ArrayList<AppInfo>> consumer) {
        // Binding to DESTROY ends the stream when the screen is destroyed. No error consumer is
        // given, so an error goes to RxJava's global error hook.
        DataRepository.getInstance().loadRunningApps()
                .compose(getLifecycle().<ArrayList<AppInfo>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(consumer);
    }

    /**
     * Stops the selected apps (the packages the screen was sent, or the ones selected in the last
     * running-app list) and records under doneFlag that the work was done.
     */
    @SuppressWarnings("unchecked")
    protected void stopSelectedApps(String doneFlag) {
        // Requires the view to be an Activity. If the intent has no such extra, null is passed on
        // unchanged.
        Activity activity = (Activity) view;
        DataRepository.getInstance().stopApps((HashSet<String>) activity.getIntent().getSerializableExtra("selectMemorySize"));
        PreferenceManager.getInstance().putBoolean(doneFlag, true);
    }

    /**
     * Logs that the user went to a feature (2 boost, 3 CPU cooler, 4 battery saver, 5 junk clean).
     */
    protected void logFeature(int feature) {
        LogRecord record = new LogRecord();
        record.setType("feature");
        record.setCategory("click");
        // For example, logFeature(3) logs the action feature_3.
        record.setAction("feature_" + feature);
        TinyApplication.getInstance().logEvent(record);
    }
}
