package teacher.home.item

/**
 * The title row above the teacher's classes of today.
 */
class WeekPlanHeaderItem

// One class of today, shown as in the course calendar.
typealias WeekPlanItem = app.teacher.today.PlanArrangementItem
