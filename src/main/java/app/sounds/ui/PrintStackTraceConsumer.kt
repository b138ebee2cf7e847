package app.sounds.ui

import io.reactivex.rxjava3.functions.Consumer

class PrintStackTraceConsumer() : Consumer<Any> {
    /**
     * Accepts an item and prints its stack trace.
     *
     * @param item The throwable whose stack trace is printed.
     */
    override fun accept(item: Any) {
        // A non-Throwable item throws ClassCastException here instead of being printed.
        item as Throwable
        item.printStackTrace()
    }

    /**
     * Both instances hold no state, so either behaves the same.
     */
    companion object {
        @JvmField
        val instance = PrintStackTraceConsumer()

        @JvmField
        val altInstance = PrintStackTraceConsumer()
    }
}
