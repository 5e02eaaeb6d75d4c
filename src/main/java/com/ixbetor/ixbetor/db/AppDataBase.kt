package com.ixbetor.ixbetor.db

import dao.AppDao
import androidx.room.RoomDatabase as n0_2

/**
 * Exposes the single DAO for this database.
 */
abstract class AppDataBase : n0_2() {
    abstract fun getDao(): AppDao
}
