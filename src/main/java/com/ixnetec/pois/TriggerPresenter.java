/*
 * Does all its work from the constructor through one Observable tied to the page lifecycle, so
 * onDetach has nothing to release.
 */
package com.ixnetec.pois;

import com.tiny.tool.team.booster.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The trigger page's work: stops the running apps off the main thread, then tells the page
 * (R.id.i1) to show its icon.
 */
public class TriggerPresenter extends BasePresenter<BaseActivity> {
    public TriggerPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        // Runs once per presenter: subscribeOn moves stopApps to an io thread, observeOn returns
        // the single signal to the main thread, and binding until DESTROY drops the delivery if
        // the page is destroyed first.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                DataRepository.getInstance().stopApps(null);
                // The emitted value is only a signal; the subscriber ignores it.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycle().<Boolean>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(done -> view.sendMessage(R.id.i1));
    }

    @Override
    public void onDetach() {
    }
}
