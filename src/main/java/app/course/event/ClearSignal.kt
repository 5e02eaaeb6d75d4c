/*
 * Data-free clear signal; equals always returns false, hashCode is constant.
 */
package app.course.event

class ClearSignal {
    override fun hashCode(): Int {
        return ClearSignal::class.java.hashCode()
    }

    // 每个信号都视为不同
    override fun equals(other: Any?): Boolean {
        return false
    }
}
