/*
 * Lazily maps each element as it is pulled. hasNext delegates to the source, so the length matches
 * the source's.
 */
package app.sequence

internal class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = TransformingIterator()

    private inner class TransformingIterator : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R = transformer(iterator.next())

        override fun hasNext(): Boolean = iterator.hasNext()
    }
}
