package com.ixnetec.pois;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app's backend, which can't be had here: it accepts every request (result code
 * 0) and reports it finished to the app on the main thread. Nothing is sent over the network.
 */
public class RequestModule {
    public void send(AppContext app, BaseRequest request, Object tag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            request.setResultCode(0);
            app.onRequestFinished(request, this, tag);
        });
    }
}
