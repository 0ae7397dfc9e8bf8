package com.ixnetec.pois;

import io.reactivex.functions.Consumer;

public interface DataConsumer<T> extends Consumer<T> {
}
