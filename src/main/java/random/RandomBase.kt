/*
 * Implements both RandomSource methods by forwarding to a java.util.Random that each subclass
 * supplies.
 */
package random

import java.util.Random

/**
 * [RandomSource] backed by a [java.util.Random].
 */
abstract class RandomBase : RandomSource() {

    abstract val random: Random

    final override fun nextInt2(): Int {
        return random.nextInt()
    }

    final override fun nextIntBounded(n: Int): Int {
        return random.nextInt(n)
    }
}
