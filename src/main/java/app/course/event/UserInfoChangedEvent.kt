package app.course.event

/**
 * Posted after the user's info (the name) is changed.
 */
class UserInfoChangedEvent
