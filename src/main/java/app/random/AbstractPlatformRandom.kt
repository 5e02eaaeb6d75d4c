/*
 * Adapts a java.util.Random to kotlin.random.Random: a subclass supplies impl, and every value
 * drawn through nextBits or nextInt comes from that one generator.
 */
package app.random

import java.util.Random

/**
 * A kotlin.random.Random that draws every value from the platform Random given by impl.
 */
abstract class AbstractPlatformRandom : kotlin.random.Random() {
    abstract val impl: Random

    // The top bitCount bits of a random Int; 0 when bitCount is 0.
    override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = impl.nextInt()
}
