/*
 * Runs a request through the base requester, either directly or by dispatching a wrapped request
 * and invoking the result on target. Both overloads log and swallow any exception.
 */
package com.ixnetec.pois;

public class RequestWrapper extends BaseRequester {

    private ResponseHandler handler;

    public RequestWrapper(AppContext context, RequesterConfig config, ResponseHandler handler) {
        super(context, config);
        this.handler = handler;
    }

    public CallResult execute(RequestSpec request, RequestCallback runnable, String title) {
        CallResult result = null;
        try {
            // A direct callback skips dispatch and invoke; the other path wraps the request with
            // requestContext and passes the title to invoke.
            if (CallResult.isDirect(runnable)) {
                result = runDirect(request, runnable);
            } else {
                result = dispatch(new TitledRequest(requestContext, request), runnable, -907307337L, null);
                result.invoke(target, title);
            }
        } catch (Exception e) {
            // After logging, the method returns null if the failure came before result was set,
            // otherwise the dispatched result.
            Logger.log(e);
        }
        return result;
    }

    public CallResult execute(RequestSpec request, RequestCallback runnable) {
        CallResult result = null;
        try {
            if (CallResult.isDirect(runnable)) {
                result = runDirect(request, runnable);
            } else {
                // Same flow without a title, using a PlainRequest and an empty argument array.
                result = dispatch(new PlainRequest(requestContext, request), runnable, 1108091340L, null);
                result.invoke(target, new Object[0]);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return result;
    }

}
