package app.course.choose

/**
 * The divider row that closes each course with its materials in the course chooser.
 */
class DividerItem
