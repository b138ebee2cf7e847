/*
 * Wraps an outcome in one field: a success stores its value directly, and a failure stores a
 * Failure holding the Throwable. Equality, hashing, text and exceptionOrNull all tell the two
 * apart by checking for Failure.
 */
package runtime

import java.io.Serializable

class Result<out T> internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    override fun equals(other: Any?): Boolean =
        other is Result<*> && value == other.value

    /**
     * A null success value hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        when (value) {
            is Failure -> "Failure(${value.exception})"
            else -> "Success(${value})"
        }

    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
    
    companion object {
        @PublishedApi
        internal fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }
    }
}
