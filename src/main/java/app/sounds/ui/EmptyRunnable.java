/*
 * Shared no-op Runnable for callers needing one with nothing to run.
 */
package app.sounds.ui;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
