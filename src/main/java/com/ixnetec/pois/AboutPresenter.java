/*
 * Presenter with no view contract; it forwards its lifecycle binder and ignores detach.
 */
package com.ixnetec.pois;

public class AboutPresenter extends BasePresenter<Object> {
    public AboutPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }
    @Override
    public void onDetach() {

    }
}
