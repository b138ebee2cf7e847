/*
 * Lets a for loop walk an IndexedList by index from 0 up to size(), reading each element with
 * valueAt; size() is checked again on every step.
 */
package collections

operator fun <T> IndexedList<T>.iterator(): Iterator<T> = IndexIterator(this)

private class IndexIterator<T>(private val list: IndexedList<T>) : Iterator<T>{
    private var index = 0
    override fun hasNext(): Boolean = index < list.size()
    override fun next(): T = list.valueAt(index++)
}
