package app.sounds.ui

import le.c_2
import n8.aa_2
import t8.v2_2
import t8.x2_2

class PrintStackTraceConsumer() : c_2<Any>, v2_2<Any> {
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

    override fun zza(): Any? {
        // Touches x2_2 so it is initialized before the value is read.
        x2_2.b
        return aa_2.d.zza().zzF()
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
