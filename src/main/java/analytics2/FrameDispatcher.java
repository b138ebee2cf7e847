/*
 * Routes a payload to one of two frame builders by kind. Kind 0 treats it as consent data. Any
 * other kind treats it as session frame data. Each builder skips null input and posts the wrapped
 * frame to the shared EventBus.
 */
package analytics2;

import consent.ConsentData;

public final class FrameDispatcher implements FrameHandler {

    public final int kind;

    public FrameDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handle(Object payload) {
        switch (this.kind) {
            case 0:
                handleConsent((ConsentData) payload);
                break;
            default:
                handleSessionFrame((SessionFrameData) payload);
                break;
        }
    }

    private static void handleConsent(ConsentData data) {
        if (data == null) {
            Logger2.log(2, "ConsentFrame", "Consent is null, do not send the frame.");
            return;
        }

        // The consent data itself is not copied into the frame; a fresh ConsentFrame is wrapped
        // with type code 2.
        TypedEvent event = new TypedEvent(new ConsentFrame(), 2);

        EventBus.getInstance().post(event);
    }

    private static void handleSessionFrame(SessionFrameData data) {
        if (data == null) {
            return;
        }

        // Session data is wrapped twice, first in a data block and then in a frame wrapper with
        // code 0, before posting.
        FrameDataBlock block = new FrameDataBlock(data);
        FrameWrapper wrapper = new FrameWrapper(block, 0);

        EventBus.getInstance().post(wrapper);
    }
}
