/*
 * Gives one shared holder whose Room database, a file named app.db opened with the app's context,
 * is built the first time signService is called and reused after that.
 */
package service

import androidx.room.Room
import com.blankj.utilcode.util.Utils
import com.ixbetor.ixbetor.db.AppDataBase
import dao.AppDao

/**
 * Holds the app's local database, opened on first use.
 */
class ServiceHolder private constructor() {

    private val database: AppDataBase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Room.databaseBuilder(Utils.getApp(), AppDataBase::class.java, "app.db").build()
    }

    fun signService(): AppDao = database.getDao()

    companion object {
        // The holder itself is created once, on the first getInstance, under a lock.
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::ServiceHolder)

        fun getInstance() = holder
    }
}
