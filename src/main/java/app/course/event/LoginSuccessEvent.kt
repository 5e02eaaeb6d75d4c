package app.course.event

/**
 * Posted after a login succeeds.
 */
class LoginSuccessEvent
