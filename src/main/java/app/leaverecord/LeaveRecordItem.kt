package app.leaverecord

import com.ixbetor.ixbetor.domains.LeaveRecord

/**
 * One row of the parent's leave records.
 */
class LeaveRecordItem(val record: LeaveRecord)
