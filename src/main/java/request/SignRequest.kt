package request

import androidx.room.Entity

/**
 * A student ticked for a class's batch check-in, kept on the device until the check-in is sent,
 * so the ticks survive leaving and reopening the screen.
 */
@Entity(primaryKeys = ["studentId", "courseId"])
data class SignRequest(val studentId: String, val courseId: String)
