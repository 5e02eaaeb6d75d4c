/*
 * Aliases only: each name is the same type as its todaycoursemodel class, so the two names are
 * interchangeable.
 */
package courseitems

// The names the parent's calendar ViewModel gives the rows of todaycoursemodel.
typealias DateHeader = todaycoursemodel.PlanDivider
typealias PlanStatus = todaycoursemodel.PlanStatus
typealias TodayInfo = todaycoursemodel.PlanSummary
typealias PlanItem = todaycoursemodel.PlanCourse
