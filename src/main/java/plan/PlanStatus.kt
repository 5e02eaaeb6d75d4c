/*
 * Every field of a cell is fixed at construction except selected, the only mutable one, which
 * isSelected reads back. The binding names are getters over the same values.
 */
package plan

/**
 * One day cell of the parent's month calendar: six weeks of seven cells, from the Sunday before
 * the 1st. Only the days of the shown month can be picked.
 */
class PlanStatus(
    val day: Int,
    val month: Int,
    val year: Int,
    isCurrentMonth: Boolean,
    val isToday: Boolean,
    isSelected: Boolean
) {
    val enabled = isCurrentMonth
    var selected = isSelected
    val isSelected get() = selected

    // The names the cell's binding (ItemPlanStatusBinding) reads.
    val isDevicesAvailable get() = enabled
    val isHighlighted get() = isToday
    val deviceNumber get() = day
}
