package app.ui

import android.os.Handler

// Runs the action once: either when invoked or after a 15 second timeout, whichever comes first
class SingleShotRunnable(val action: Runnable) : Runnable {
    /**
     * The handler is created in the constructor, so the timeout fires on the constructing thread's
     * Looper.
     */
    val handler: Handler
    var hasRun = false
    val timeoutRunnable = Runnable { run() }

    init {
        handler = Handler()
        handler.postDelayed(timeoutRunnable, 15000)
    }

    override fun run() {
        if ( !hasRun ) {
            action.run()
            hasRun = true
            // Removing the timeout after a direct call keeps a dead callback from waiting 15
            // seconds on the queue.
            handler.removeCallbacks( timeoutRunnable )
        }
    }
}
