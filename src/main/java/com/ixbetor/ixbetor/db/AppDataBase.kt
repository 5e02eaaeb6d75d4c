/*
 * Room database holding one table, SignRequest, at schema version 1, reached through the AppDao
 * from getDao.
 */
package com.ixbetor.ixbetor.db

import androidx.room.Database
import dao.AppDao
import request.SignRequest
import androidx.room.RoomDatabase as n0_2

@Database(entities = [SignRequest::class], version = 1, exportSchema = false)
abstract class AppDataBase : n0_2() {
    abstract fun getDao(): AppDao
}
