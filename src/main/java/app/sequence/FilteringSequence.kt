/*
 * Lazily passes on the source elements whose predicate result equals sendWhen. With sendWhen
 * false, it drops every element that matches. computeNext keeps reading past rejected elements
 * until one qualifies or the source runs out, using the same -1/1/0 states as FilterSequence.
 */
package app.sequence

internal class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    // Elements whose predicate result equals this value are passed on
    private val sendWhen: Boolean = false

    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {

        val iterator = source.iterator()
        var nextState = -1
        var nextItem: T? = null

        private fun computeNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Example: source 1,2,3,4 with isEven gives 1 and 3.
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) computeNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) computeNext()
            if (nextState == 0) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            nextItem = null
            // Back to -1, so the next hasNext or next searches again rather than returning the
            // same item.
            nextState = -1
            return result
        }
    }
}
