package com.ixnetec.pois;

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
     * Logs that the user went to a feature (2 boost, 3 CPU cooler, 4 battery saver, 5 junk clean).
     */
    protected void logFeature(int feature) {
        LogRecord record = new LogRecord();
        record.setType("feature");
        record.setCategory("click");
        record.setAction("feature_" + feature);
        TinyApplication.getInstance().logEvent(record);
    }
}
