/*
 * Runs one network request only when a URL is set and networking is enabled; the finally block
 * stops the watchdog and finishes the request on every path, including the early return and a
 * caught exception.
 */
package analytics2;

import android.util.Log;

import enums.OrdinalUtils;

public final class NetworkRequest<RequestObjectType, ResponseObjectType> extends HttpRequestBase {
    public ResponseHandler responseHandler;
    public byte[] responseBytes;
    public ResponseObjectType responseObject;
    public RequestCallback requestCallback;
    public FrameSender.SendListener listener;

    @Override
    public final void safeRun() {
        // Set before the try so the listener exists when finishRequest runs on any path.
        this.completionListener = new RequestListener<>(this);

        try {
            if (this.url != null && SdkComponents.getInstance().networkState.networkEnabled) {
                int hHttpCallCounter = this.requestMethod;
                // A method of 0, or one OrdinalUtils matches to 1, is replaced by 2 before
                // sending.
                if (hHttpCallCounter == 0 || OrdinalUtils.isSame(1, hHttpCallCounter)) {
                    this.requestMethod = 2;
                }

                this.performRequest();
                return;
            }

        } catch (Exception e) {
            Log.getStackTraceString(e);
            if (this.connection != null) {
                this.connection.getReadTimeout();
                this.connection.getConnectTimeout();
            }
        } finally {
            watchdog.stop();
            this.finishRequest();
        }
    }
}
