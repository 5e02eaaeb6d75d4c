/*
 * Converts a count between kotlin.time DurationUnits through java.util.concurrent.TimeUnit. Both
 * methods run identical code, and TimeUnit.convert truncates toward zero and saturates on
 * overflow.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object TimeUnitConverter {
    fun convert2(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    }

    fun convertTo(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    }
}
