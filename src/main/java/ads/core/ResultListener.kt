package ads.core

/** The outcome of an app-open ad load. */
interface ResultListener<T> {
    fun onSuccess(data: T)

    fun onFailure(error: Exception)
}
