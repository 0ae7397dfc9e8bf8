package com.ixnetec.pois;

import io.reactivex.ObservableEmitter;

public class FlowEmitter<T> {
    private final ObservableEmitter<T> emitter;

    FlowEmitter(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onNext(T value) {
        emitter.onNext(value);
    }

    public void onComplete() {
        emitter.onComplete();
    }
}
