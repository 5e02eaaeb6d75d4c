/*
 * Converts Int and Long amounts in a DurationUnit into packed Duration values, using
 * TimeUnitConverter for the unit arithmetic. Amounts that fit the nanosecond range are stored as
 * nanoseconds, and larger ones become milliseconds, clamped so the shift cannot overflow.
 */
package app.time

import kotlin.time.DurationUnit

// The lowest bit marks the unit of the stored value: 0 for nanoseconds, 1 for milliseconds.
internal fun durationOfParts(value: Long, shiftedUnit: Int): Duration = Duration((value shl 1) + shiftedUnit)

internal fun durationOfMillis(value: Long): Duration = Duration((value shl 1) + 1L)

internal fun durationOfNanos(value: Long): Duration = Duration(value shl 1)

internal fun millisToNanos(value: Long): Long = value * 1_000_000

fun Int.toDuration(unit: DurationUnit): Duration =
    if (unit <= DurationUnit.SECONDS) durationOfNanos(TimeUnitConverter.convertTo(toLong(), unit, DurationUnit.NANOSECONDS)) else toLong().toDuration(
        unit
    )


fun Long.toDuration(unit: DurationUnit): Duration {
    // This is the largest in-range magnitude in the caller's unit; for SECONDS, truncation gives
    // 4611686018.
    val maxNsInUnit = TimeUnitConverter.convertTo(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return if (this in -maxNsInUnit..maxNsInUnit) {
        durationOfNanos(TimeUnitConverter.convertTo(this, unit, DurationUnit.NANOSECONDS))
    } else {
        val valueInMs = TimeUnitConverter.convert2(this, unit, DurationUnit.MILLISECONDS)
        // 2^62−1 is the largest value that still fits in a Long after shl 1 plus the tag bit.
        durationOfMillis(valueInMs.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}
