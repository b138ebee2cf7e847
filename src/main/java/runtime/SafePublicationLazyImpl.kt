/*
 * A Lazy whose initializer may run on several threads at once, but only the first result stored by
 * compare-and-set is kept, and every caller returns that stored value. The field d starts as
 * UninitializedValue, the marker that all checks compare against.
 */
package runtime

import util.UninitializedValue
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

private class SafePublicationLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer
    // Named "d" because the field updater below looks it up by that name.
    @Volatile
    private var d: Any? = UninitializedValue

    override val value: T
        get() {
            val _v1 = d
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            val f = initializer
            if (f != null) {
                val newValue = f()
                while (true) {
                    // Fails only when another thread stored its value first; the loop then breaks
                    // and returns that value, discarding this thread's newValue.
                    if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                        // Dropped after success so the lambda and whatever it captures can be
                        // collected.
                        initializer = null
                        return newValue
                    }
                    if (valueUpdater.get(this) !== UninitializedValue) break
                }
            }
            @Suppress("UNCHECKED_CAST")
            return d as T
        }

    /**
     * Checks the marker first, so printing never runs the initializer.
     */
    override fun toString(): String = if (d !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    companion object {
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SafePublicationLazyImpl::class.java,
            Any::class.java,
            "d"
        )
    }
}
