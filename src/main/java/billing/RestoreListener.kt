package billing

/** Hears that the store restored an earlier purchase of the product. */
interface RestoreListener {
    fun onRestoreComplete()
}
