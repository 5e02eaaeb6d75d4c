/*
 * Data-free refresh signal; equals always returns false and hashCode is constant per class.
 */
package app.course.event

class RefreshSignal {
    override fun hashCode(): Int {
        return RefreshSignal::class.java.hashCode()
    }

    // 每个信号都视为不同
    override fun equals(other: Any?): Boolean {
        return false
    }
}
