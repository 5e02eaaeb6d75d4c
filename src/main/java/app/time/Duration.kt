package app.time

/**
 * A time span stored as one Long: the value shifted left by one, the lowest bit giving its unit
 * (0 for nanoseconds, 1 for milliseconds), as DurationKt builds it.
 */
@JvmInline
value class Duration internal constructor(private val rawValue: Long)
