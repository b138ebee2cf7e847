/*
 * Turns queued data into outgoing frames, and opcode picks the kind. For error data, it formats
 * the stack trace and grades severity. Uncaught errors go straight to the registered ErrorSink.
 * Other errors go through the EventBus. For session data, it resets SessionState, picks a state
 * code and posts a SessionInfoFrame to the EventBus.
 */
package analytics2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ErrorAndSessionSender implements FrameHandler {
    public final int opcode;

    public ErrorAndSessionSender(int opCode) {
        opcode = opCode;
    }

    @Override
    public final void handle(Object data) {
        // Opcode 0 treats the payload as ErrorFrameData; any other value, not just 1, treats it as
        // SessionInfoData, so a mismatched payload fails the cast.
        switch (opcode) {
            case 0:
                handleErrorFrame((ErrorFrameData) data);
                break;
            case 1:
            default:
                handleSessionInfo((SessionInfoData) data);
                break;
        }
    }

    static void handleErrorFrame(ErrorFrameData data) {
        AtomicInteger counter = ErrorFrame.frameCounter;
        if (data == null) {
            Logger2.log(2, "StreamingErrorFrame", "Error is null, do not send the frame.");
            return;
        }

        // Breadcrumbs travel only with uncaught errors; every other type sends null.
        boolean uncaught = "uncaught".equals(data.type);
        List breadcrumbs = uncaught ? data.breadcrumbs : null;
        // Each frame takes the next value of a shared atomic counter, so numbers stay unique
        // across threads.
        int frameNumber = ErrorFrame.frameCounter.incrementAndGet();
        String errorType = data.type;
        long timestamp = data.timestamp;
        String errorMessage = data.message;
        String errorClass = data.className;
        Throwable throwable = data.throwable;
        String stackTrace;
        if (throwable == null) {
            stackTrace = "";
        } else {
            // Each frame is written on its own line, e.g. two frames give "frame1" + separator +
            // "frame2" + separator.
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            int length = stackTraceElements.length;
            for (int i = 0; i < length; i++) {
                StackTraceElement stackTraceElement = stackTraceElements[i];
                sb.append(stackTraceElement);
                sb.append(LineSeparators.LINE_SEPARATOR);
            }
            // Only the direct cause's frames are added, after a blank line and "Caused by: "; its
            // message and any deeper causes are not.
            if (throwable.getCause() != null) {
                sb.append(LineSeparators.LINE_SEPARATOR);
                sb.append("Caused by: ");
                StackTraceElement[] stackTrace2 = throwable.getCause().getStackTrace();
                int length2 = stackTrace2.length;
                int j = 0;
                while (j < length2) {
                    StackTraceElement stackTraceElement2 = stackTrace2[j];
                    sb.append(stackTraceElement2);
                    sb.append(LineSeparators.LINE_SEPARATOR);
                    j++;
                }
            }
            stackTrace = sb.toString();
        }

        // Severity: with a throwable, uncaught is 3 and any other type 2; without one, native is 3
        // and any other type 1. A caught exception logged with its throwable therefore gets 2, a
        // message-only error 1.
        int severity;
        if (data.throwable != null) {
            if (!"uncaught".equals(errorType)) {
                severity = 2;
            } else {
                severity = 3;
            }
        } else {
            if (!"native".equals(errorType)) {
                severity = 1;
            } else {
                severity = 3;
            }
        }
        // This code is 2 when a throwable exists and 0 otherwise.
        int errorMsg = data.throwable == null ? 0 : 2;
        Map<String, String> errorParams = data.params;
        Map<String, String> contextData = data.extras;
        char[] separatorChars = StackTraceBuilder.chars;
        ErrorReportFrame errorReportFrame =
                new ErrorReportFrame(frameNumber, errorType, timestamp, errorMessage,
                        errorClass, stackTrace,
                        severity, errorMsg, errorParams, contextData, breadcrumbs, "", "");

        ErrorFrame errorFrame = new ErrorFrame(errorReportFrame);

        // Uncaught errors bypass the bus and go directly to the sink; if none is set, the frame is
        // dropped.
        if (uncaught) {
            ErrorSink errorSink = EventBus.getInstance().registry.handler.sink;
            if (errorSink != null) {
                errorSink.deliver(errorFrame);
            }
        } else {
            EventBus.getInstance().post(errorFrame);
        }
        String className = data.className;
    }

    static void handleSessionInfo(SessionInfoData data) {

        if (data == null) {
            return;
        }

        // The state is 1 by default and 3 only when a config exists and is enabled.
        int sessionState = 1;
        SessionState.reset();
        SessionConfig config = data.config;
        if (config != null && config.enabled) {
            sessionState = 3;
        }

        SessionInfoPayload payload = new SessionInfoPayload(data.sessionId, sessionState, data.active, data.count);

        SessionInfoFrame frame = new SessionInfoFrame(payload);

        EventBus.getInstance().post(frame);

        "SessionInfoData".concat(String.valueOf(data));
    }
}
