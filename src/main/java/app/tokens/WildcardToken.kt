/*
 * A token whose value is always "_". Equality and hash use only that fixed value, so every
 * WildcardToken equals every other and prints as "_".
 */
package app.tokens

class WildcardToken : DefinitionObserver {
    override val value: String = "_"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WildcardToken) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
