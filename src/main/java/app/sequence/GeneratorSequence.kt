/*
 * Yields the seedFunction result first, then nextFunction applied to each previous element,
 * stopping at the first null. State -2 means the seed is pending, -1 a successor is due, 1 ready,
 * 0 done.
 */
package app.sequence

internal class GeneratorSequence<T : Any>(
    private val seedFunction: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = GeneratorIterator()

    private inner class GeneratorIterator : Iterator<T> {

        var nextState: Int = -2
        var nextItem: T? = null

        private fun calcNext() {
            nextItem = when (nextState) {
                -2 -> seedFunction()
                else -> nextFunction(nextItem!!)
            }
            nextState = if (nextItem ==  null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            // nextItem is kept rather than cleared, because the next calcNext passes it to
            // nextFunction.
            return nextItem!!.also { nextState = -1 }
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }
    }
}
