/*
 * Both paths run the request on the calling thread, pass the result to the callback and wrap it in
 * a CallResult. runDirect always uses id 0 and needs a non-null callback. dispatch uses the
 * caller's id and skips a null callback. An exception thrown by the request propagates before any
 * callback runs.
 */
package com.ixnetec.pois;

/**
 * Runs requests in the app's context and reports their results to the callback.
 */
public class BaseRequester {
    protected final AppContext requestContext;
    protected final Object target;

    public BaseRequester(AppContext context, RequesterConfig config) {
        this.requestContext = context;
        this.target = config.getTarget();
    }

    protected CallResult runDirect(RequestSpec request, RequestCallback callback) throws Exception {
        Object result = request.perform(requestContext);
        callback.onResult(result);
        return new CallResult(0L, result);
    }

    protected CallResult dispatch(PlainRequest request, RequestCallback callback, long requestId, Object tag) throws Exception {
        Object result = request.run();
        if (callback != null) {
            callback.onResult(result);
        }
        return new CallResult(requestId, result);
    }
}
