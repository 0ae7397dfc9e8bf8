package com.ixnetec.pois;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * A value produced by a source, on the scheduler given to subscribeOn and delivered on the one
 * given to observeOn.
 */
public class AsyncFlow<T> {
    private final Observable<T> observable;

    private AsyncFlow(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> AsyncFlow<T> create(final FlowSource<T> source) {
        return new AsyncFlow<T>(Observable.<T>create(emitter -> source.subscribe(new FlowEmitter<T>(emitter))));
    }

    public AsyncFlow<T> subscribeOn(Scheduler scheduler) {
        return new AsyncFlow<T>(observable.subscribeOn(scheduler));
    }

    public AsyncFlow<T> observeOn(Scheduler scheduler) {
        return new AsyncFlow<T>(observable.observeOn(scheduler));
    }

    public AsyncFlow<T> compose(ObservableTransformer<T, T> transformer) {
        return new AsyncFlow<T>(observable.compose(transformer));
    }

    public Disposable subscribe(Consumer<T> consumer) {
        return observable.subscribe(consumer, Functions.ERROR_CONSUMER);
    }
}
