/*
 * Presenter typed on Object that only forwards its lifecycle binder to BasePresenter.
 */
package com.ixnetec.pois;

public class EmptyPresenter extends BasePresenter<Object> {
    public EmptyPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }
    @Override
    public void onDetach() {

    }
}
