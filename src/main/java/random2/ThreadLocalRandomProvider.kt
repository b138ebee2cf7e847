/*
 * Gives RandomBase the calling thread's ThreadLocalRandom, looked up again on every read.
 */
package random2

import random.RandomBase

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomBase() {

    override val random: Random
        get() = ThreadLocalRandom.current()
}
