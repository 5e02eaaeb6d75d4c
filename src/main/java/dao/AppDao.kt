/*
 * Room access for batch check-in ticks: it lists the student ids ticked for one course, and adds
 * or removes SignRequest rows as whole batches.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import request.SignRequest

/**
 * The ticked students of the batch check-ins.
 */
@Dao
interface AppDao {
    @Query("SELECT studentId FROM SignRequest WHERE courseId = :courseId")
    suspend fun fetchSignedStudentIds(courseId: String?): List<String>

    /**
     * If a pair is ticked twice, the existing row is replaced, so a batch never fails on the
     * primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun signStudents(requests: Array<SignRequest>)

    @Delete
    suspend fun cancelSign(requests: Array<SignRequest>)
}
