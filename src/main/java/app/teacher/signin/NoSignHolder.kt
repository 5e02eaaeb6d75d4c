package app.teacher.signin

/**
 * The row that stands where the punch time goes while the teacher has not punched in yet.
 */
class NoSignHolder
