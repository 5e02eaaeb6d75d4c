package app.time

object TimeUnitConverter {
    /**
     * TimeUnit.convert truncates toward zero and saturates at Long bounds on overflow.
     */
    fun convert2(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toJavaTimeUnit().convert(sourceDuration, sourceUnit.toJavaTimeUnit())
    }

    fun convertTo(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toJavaTimeUnit().convert(sourceDuration, sourceUnit.toJavaTimeUnit())
    }
}
