package app.teacher.today

import com.ixbetor.ixbetor.domains.PlanArrangement

/**
 * Wraps one PlanArrangement so it can be a distinct list item type.
 */
class PlanArrangementItem(val arrangement: PlanArrangement) {
    // The parent's calendar reads the arrangement as its course.
    val course get() = arrangement
}
