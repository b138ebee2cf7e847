/*
 * A sequence with no elements, backed by the shared EmptyIterator object.
 */
package app.sequence

import collections.EmptyIterator

internal object EmptySequence : Sequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
}
