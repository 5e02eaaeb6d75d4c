/*
 * Gives the leave record row type a name in this package.
 */
package leaveitem

typealias LeaveRecordItem = app.leaverecord.LeaveRecordItem
