/*
 * Handles uncaught exceptions. Every exception is printed, but only when reportCrashes is true is
 * it turned into an "uncaught" ErrorFrameData and passed to report. Construction lazily creates
 * the shared ErrorRegistry under its class lock and adds this instance to its handlers map.
 * reportCrashes starts false, so nothing is reported until a caller sets it.
 */
package analytics2;

import java.util.Map;

public final class CrashReporter extends BaseProvider<ErrorFrameData>
        implements Thread.UncaughtExceptionHandler {
    public StackTraceBuilder contextProvider;

    public boolean reportCrashes;

    public CrashReporter() {
        super("FlurryErrorProvider");
        this.contextProvider = new StackTraceBuilder();
        this.reportCrashes = false;
        ErrorRegistry errorRegistry;
        synchronized (ErrorRegistry.class) {
            if (ErrorRegistry.instance == null) {
                ErrorRegistry.instance = new ErrorRegistry();
            }
            errorRegistry = ErrorRegistry.instance;
        }
        synchronized (errorRegistry.handlers) {
            errorRegistry.handlers.put(this, null);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        th.printStackTrace();
        // The time is taken before the reportCrashes check so the frame carries the moment of the
        // crash.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.reportCrashes) {
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTrace = th.getStackTrace();
            // With no frames the message is used bare; with frames it becomes " (message)\n", so
            // "boom" gives " (boom)\n". A null message leaves the text empty.
            if (stackTrace == null || stackTrace.length <= 0) {
                if (th.getMessage() != null) {
                    sb.append(th.getMessage());
                }
            } else {
                if (th.getMessage() != null) {
                    sb.append(" (");
                    sb.append(th.getMessage());
                    sb.append(")\n");
                }
            }
            String message = sb.toString();

            Map<String, String> context = ErrorContextProvider.getContext();
            report(new ErrorFrameData("uncaught", currentTimeMillis, message, th.getClass().getName(),
                    th, context, null, this.contextProvider.build()));
        }
    }
}
