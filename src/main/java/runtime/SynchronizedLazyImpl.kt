/*
 * A Lazy that runs its initializer at most once by double-checked locking. A volatile read serves
 * later calls without locking, and the first caller initializes inside a block synchronized on
 * lock.
 */
package runtime

import util.UninitializedValue
import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var cachedValue: Any? = UninitializedValue

    /**
     * Exposed so outside code can synchronize on the same monitor; it is this instance.
     */
    val lock: Any = this

    override val value: T
        get() {
            val _v1 = cachedValue
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = cachedValue
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, cachedValue stays uninitialized and initializer
                    // is kept, so the next access tries again.
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (cachedValue !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
