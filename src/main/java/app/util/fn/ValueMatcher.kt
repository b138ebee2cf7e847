/*
 * A predicate over any value that is also an ErrorFrameData.
 */
package app.util.fn

interface ValueMatcher<T> : ErrorFrameData {
    fun matches(value: Any): Boolean
    override fun hashCode(): Int
}
