/*
 * Lazily yields source elements from the front while they satisfy the predicate, pulling one
 * source element per step. nextState is -1 when unknown, 1 when nextItem holds a ready element and
 * 0 once finished. hasNext and next compute only from -1, so repeated hasNext calls never skip
 * elements.
 */
package app.sequence

internal class FilterSequence<T>(
    private val source: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilterIterator()

    private inner class FilterIterator : Iterator<T> {

        val iterator = source.iterator()
        var nextState = -1
        var nextItem: T? = null

        // Ends the sequence at the first element that fails the predicate
        private fun calcNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextState = 1
                    nextItem = item
                    return
                }
            }

            // State 0 is never reset, so the rest of the source is not read; e.g. source 2,4,5,6
            // with isEven gives 2,4.
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) calcNext()
            if (nextState == 0) throw NoSuchElementException()

            @Suppress("UNCHECKED_CAST")
            return (nextItem as T).also {
                nextItem = null
                nextState = -1
            }
        }
    }
}
