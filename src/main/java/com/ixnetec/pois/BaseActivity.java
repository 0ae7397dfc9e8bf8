/*
 * Ties a screen's setup, message handling and teardown together. onCreate binds the views and
 * builds the presenter, then calls onInit and initViews, and calls onPageReady on a later
 * main-loop turn. Each lifecycle step is pushed into a BehaviorSubject, so presenters can end
 * their streams at a chosen event. The screen registers with the app to receive app-wide messages.
 * In onDestroy it removes itself from the app and clears its pending local messages, its presenter
 * and its view bindings.
 */
package com.ixnetec.pois;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's screens: inflates and binds the layout, creates the presenter, is the
 * lifecycle its presenter binds to, and receives the app's messages in handleMessage.
 */
public abstract class BaseActivity<A extends AppContext> extends AppCompatActivity implements LifecycleBinder<LifecycleEvent> {
    protected A app;
    protected TinyApplication tinyApplication;
    protected Presenter presenter;

    /**
     * A BehaviorSubject replays its latest event. bindUntilEvent waits for exactly the chosen
     * event, so a stream bound to DESTROY keeps running through PAUSE and STOP. A stream bound
     * after its event has already passed gets that event replayed and ends at once.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (A) getApplication();
        tinyApplication = TinyApplication.getInstance();
        // The screen is registered here and removed in onDestroy, so the app's message loop
        // reaches it only between those two calls.
        app.addActivity(this);
        lifecycle.onNext(LifecycleEvent.CREATE);
        // A layout id of 0 means the subclass builds its own views; ButterKnife is then not bound
        // and unbinder stays null, which onDestroy checks for.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        // The presenter is built before onInit and initViews run, so both can use it.
        presenter = createPresenter();
        onInit();
        initViews();
        // The post runs after onCreate has returned; the isFinishing check skips onPageReady if
        // the screen was closed during setup.
        getWindow().getDecorView().post(() -> {
            if (!isFinishing()) {
                onPageReady();
            }
        });
    }

    protected int getLayoutId() {
        return 0;
    }

    protected Presenter createPresenter() {
        return null;
    }

    protected void onInit() {
    }

    protected void initViews() {
    }

    protected void onPageReady() {
    }

    /**
     * Receives the app's messages and those this screen sends itself.
     */
    public void handleMessage(Message msg) {
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessage(int what) {
        handler.removeMessages(what);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void onPermissionsResult(int requestCode, List perms) {
    }

    /**
     * Called once a result screen has shown its result.
     */
    protected void onResultShown() {
    }

    /**
     * Called when a result screen is left with back.
     */
    protected void onExit() {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindUntilEvent(LifecycleEvent event) {
        return upstream -> upstream.takeUntil(lifecycle.filter(e -> e == event));
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(LifecycleEvent.RESUME);
        doOnResume();
    }

    protected void doOnResume() {
    }

    @Override
    protected void onPause() {
        // PAUSE is emitted before super.onPause, so streams bound to PAUSE end before the
        // framework pauses the activity.
        lifecycle.onNext(LifecycleEvent.PAUSE);
        doOnPause();
        super.onPause();
    }

    protected void doOnPause() {
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(LifecycleEvent.DESTROY);
        handleDestroy();
        // Drops any pending sendMessage and sendMessageDelayed posts, so none of them reaches
        // handleMessage after destroy.
        handler.removeCallbacksAndMessages(null);
        app.removeActivity(this);
        if (presenter != null) {
            presenter.onDetach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected void handleDestroy() {
    }
}
