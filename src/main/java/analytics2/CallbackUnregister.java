/*
 * Deferred task that, when run through its SafeRunnable base, detaches one frame handler from its
 * provider's frameHandlers collection.
 */
package analytics2;

public final class CallbackUnregister extends SafeRunnable {
    public final BaseProvider owner;
    public final FrameHandler callback;

    public CallbackUnregister(BaseProvider owner, FrameHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        this.owner.frameHandlers.remove(this.callback);
    }

}
