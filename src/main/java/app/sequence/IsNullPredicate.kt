/*
 * A single reusable predicate that returns true exactly when its argument is null.
 */
package app.sequence

internal object IsNullPredicate : (Any?) -> Boolean {
    override fun invoke(_item: Any?): Boolean = _item == null
}
