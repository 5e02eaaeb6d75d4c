/*
 * Names the parent calendar's row types by aliasing existing classes, so both calendars bind one
 * set of types.
 */
package todaycoursemodel

// The rows of the parent's course calendar, the same rows as the teacher's (app.teacher.today).
typealias PlanDivider = app.teacher.today.TeacherWelneLioTop
typealias PlanStatus = plan.PlanStatus
typealias PlanSummary = app.teacher.today.WeekdayDate
typealias PlanCourse = app.teacher.today.PlanArrangementItem
