package app.course.event

/**
 * Posted after an order's service return is accepted.
 */
class ReturnSuccessEvent
