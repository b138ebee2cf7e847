/*
 * Copies every element of a sequence, in iteration order, into a new ArrayList.
 */
package app.sequence

open class SequenceCollections : BaseSequences() {

    fun <T> Sequence<T>.toList(): List<T> {
        val destination = ArrayList<T>()
        for (item in this) {
            destination.add(item)
        }
        return destination
    }
}
