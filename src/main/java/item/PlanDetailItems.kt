/*
 * Shorter local names for the today screen's date and lesson row types.
 */
package item

// The rows of a lesson's detail: its date, then the lesson.
typealias DateItem = app.teacher.today.WeekdayDate
typealias PlanItem = app.teacher.today.PlanArrangementItem
