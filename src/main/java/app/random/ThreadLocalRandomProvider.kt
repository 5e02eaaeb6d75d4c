/*
 * Supplies impl from ThreadLocalRandom.current(), read on every access, so each thread uses its
 * own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider() : AbstractPlatformRandom() {
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
