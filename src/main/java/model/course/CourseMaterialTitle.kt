package model.course

/**
 * The header row shown above a course's materials; it carries no data.
 */
class CourseMaterialTitle
