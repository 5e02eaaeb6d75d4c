package app.course.event

/**
 * Posted after an order is paid.
 */
class PaySuccessEvent
