package random

import platform.RandomFactory
import java.io.Serializable

/**
 * Base class for random number generators.
 */
abstract class RandomSource {

    /**
     * Generates a random integer.
     *
     * @return an int.
     */
    abstract fun nextInt2(): Int

    /**
     * Generates an integer within `[0, n)`.
     *
     * @param n the upper bound.
     * @return an int.
     */
    abstract fun nextIntBounded(n: Int): Int

    /**
     * backingRandom is declared before defaultRandom, so it is initialized first and is never null
     * inside DefaultRandom.
     */
    companion object {
        /**
         * Platform-provided source that [DefaultRandom] delegates to.
         */
        val backingRandom: RandomSource = RandomFactory.createRandom()

        /**
         * The default [RandomSource], delegating to [backingRandom].
         */
        val defaultRandom = DefaultRandom()
    }

    /**
     * Delegating RandomSource.
     */
    class DefaultRandom : RandomSource(), Serializable {
        /**
         * DefaultRandom holds no state, so a deserialized copy still delegates to the shared
         * backingRandom.
         */
        override fun nextInt2(): Int {
            return backingRandom.nextInt2()
        }

        /**
         * The bound rules are whatever backingRandom enforces.
         */
        override fun nextIntBounded(n: Int): Int {
            return backingRandom.nextIntBounded(n)
        }
    }
}
