/*
 * Builds sequences from an iterator or from a seed and step function. A null seed gives the empty
 * sequence.
 */
package app.sequence

public fun <T> Iterator<T>.asSequence(): Sequence<T> = object : Sequence<T> {
    // The wrapped iterator can only be walked once, hence constrainOnce.
    override fun iterator(): Iterator<T> = this@asSequence
}.constrainOnce()

public fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T): Sequence<T> =
    when (seed) {
        null -> EmptySequence
        else -> GeneratorSequence({ seed }, nextFunction)
    }
