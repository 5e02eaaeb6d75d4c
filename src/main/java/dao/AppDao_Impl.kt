/*
 * Implements AppDao directly on a RoomDatabase. Each entity adapter holds one SQL statement and
 * binds a SignRequest's two key columns in column order. The read builds a pooled query on the
 * query executor, copies the first column of every row, and always closes the cursor and returns
 * the statement. Both writes go through inTransaction, so each batch is applied whole or rolled
 * back whole.
 */
package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import request.SignRequest

/**
 * AppDao as Room's compiler makes it (no annotation processor runs in this build): reads run on
 * the database's query executor, writes in a transaction on its transaction executor.
 */
class AppDao_Impl(private val db: RoomDatabase) : AppDao {

    /**
     * One INSERT OR REPLACE statement; insert runs it once for each element of the array.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<SignRequest>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `SignRequest` (`studentId`,`courseId`) VALUES (?,?)"

        // Bind indices follow the column list: index 1 is studentId and index 2 is courseId.
        override fun bind(statement: SupportSQLiteStatement, entity: SignRequest) {
            statement.bindString(1, entity.studentId)
            statement.bindString(2, entity.courseId)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<SignRequest>(db) {
        // Deletes by the full primary key, so only the exact student and course pair is removed.
        override fun createQuery() = "DELETE FROM `SignRequest` WHERE `studentId` = ? AND `courseId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SignRequest) {
            statement.bindString(1, entity.studentId)
            statement.bindString(2, entity.courseId)
        }
    }

    override suspend fun fetchSignedStudentIds(courseId: String?): List<String> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            val statement = RoomSQLiteQuery.acquire("SELECT studentId FROM SignRequest WHERE courseId = ?", 1)
            // A null courseId binds NULL, and in SQL courseId = NULL matches no row, so the result
            // is then an empty list.
            if (courseId == null) statement.bindNull(1) else statement.bindString(1, courseId)
            val cursor = query(db, statement, false, null)
            try {
                // Reads column 0, the only selected column, from every row in cursor order.
                buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
            } finally {
                // The cursor is closed before the statement goes back to Room's pool, whether the
                // read succeeded or threw.
                cursor.close()
                statement.release()
            }
        }

    /**
     * The whole batch commits together or not at all.
     */
    override suspend fun signStudents(requests: Array<SignRequest>) = inTransaction { insertionAdapter.insert(requests) }

    override suspend fun cancelSign(requests: Array<SignRequest>) {
        // handleMultiple deletes each element in turn; a pair that is not in the table affects no
        // row and raises no error.
        inTransaction { deletionAdapter.handleMultiple(requests) }
    }

    /**
     * Switches to the transaction executor, then runInTransaction commits if block returns and
     * rolls back if it throws, passing the exception on.
     */
    private suspend fun <T> inTransaction(block: () -> T): T =
        withContext(db.transactionExecutor.asCoroutineDispatcher()) { db.runInTransaction<T> { block() } }
}
