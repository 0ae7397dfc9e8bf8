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
}
