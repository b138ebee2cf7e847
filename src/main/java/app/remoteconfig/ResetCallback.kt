/*
 * Runs the store's pending change listener whatever the boolean result, then clears it.
 */
package app.remoteconfig

class ResetCallback(@JvmField val owner: ConfigStore) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        owner.onChange?.run()
        owner.onChange = null
        return
    }
}
