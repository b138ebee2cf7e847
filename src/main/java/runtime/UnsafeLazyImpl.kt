/*
 * A Lazy with no locking or volatile fields. The first access runs the initializer, caches the
 * result and drops the lambda; a throwing initializer leaves it uninitialized, so the next access
 * retries.
 */
package runtime

import util.UninitializedValue
import java.io.Serializable

private class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
	private var initializer: (() -> T)? = initializer
	private var cachedValue: Any? = UninitializedValue
	override val value: T
		get() {
		    if (cachedValue === UninitializedValue) {
		        val initValue = initializer!!()
		        cachedValue = initValue
		        initializer = null
		    }
		    @Suppress("UNCHECKED_CAST")
		    return cachedValue as T
		}
	public override fun toString(): String = if (cachedValue !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
