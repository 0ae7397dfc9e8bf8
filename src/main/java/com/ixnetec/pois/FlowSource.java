package com.ixnetec.pois;

public interface FlowSource<T> {
    void subscribe(FlowEmitter<T> emitter) throws Exception;
}
