package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rh.a_2

class ThreadLocalRandomProvider() : a_2() {
    /**
     * ThreadLocalRandom.current() is bound to the calling thread, so the returned Random must not
     * be shared across threads.
     */
    override fun c(): Random {
        return ThreadLocalRandom.current()
    }
}
