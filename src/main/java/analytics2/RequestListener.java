/*
 * Listener that keeps a reference to the network request which creates it as its completion
 * listener in safeRun.
 */
package analytics2;

public final class RequestListener<RequestObjectType, ResponseObjectType> implements HttpRequestBase.Listener {

    public final NetworkRequest<RequestObjectType, ResponseObjectType> request;

    public RequestListener(NetworkRequest<RequestObjectType, ResponseObjectType> request) {
        this.request = request;
    }

}
