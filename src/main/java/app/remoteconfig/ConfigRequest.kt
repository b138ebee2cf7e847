package app.remoteconfig

/**
 * One remote-config fetch: the fetch's callbacks are handed on to the listener set before it
 * starts.
 */
class ConfigRequest {
    var listener: Listener? = null

    fun onFetchSuccess() {
        listener?.onFetchSuccess()
    }

    fun onFetchFailure(e: Exception) {
        listener?.onFetchFailure(e)
    }

    fun onFetchComplete() {
        listener?.onFetchComplete()
    }

    interface Listener {
        fun onFetchSuccess()
        fun onFetchFailure(e: Exception)
        fun onFetchComplete()
    }
}
