/*
 * Carries a request id with its result and delivers both to a target when that target is a
 * ResponseHandler.
 */
package com.ixnetec.pois;

/**
 * A request's result and its id; invoking it hands both to a ResponseHandler target.
 */
public class CallResult {
    private final long requestId;
    private final Object result;

    public CallResult(long requestId, Object result) {
        this.requestId = requestId;
        this.result = result;
    }

    public static boolean isDirect(RequestCallback callback) {
        // A null callback counts as not direct.
        return callback != null && callback.isDirect();
    }

    public Object getResult() {
        return result;
    }

    public void invoke(Object target, Object... args) {
        // Any other target, null included, is silently ignored.
        if (target instanceof ResponseHandler) {
            ((ResponseHandler) target).onResponse(requestId, result, args);
        }
    }
}
