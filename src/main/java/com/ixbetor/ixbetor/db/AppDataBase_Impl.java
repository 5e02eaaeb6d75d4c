/*
 * Builds Room's open helper for a version-1 database with one table, SignRequest, keyed by the
 * pair of studentId and courseId. On first creation it makes the table and Room's master table
 * stamped with the identity hash. On later opens the stored hash is checked, and onValidateSchema
 * compares the table as found against the expected columns. The DAO is built lazily, once per
 * database object.
 */
package com.ixbetor.ixbetor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import dao.AppDao;
import dao.AppDao_Impl;

/**
 * AppDataBase as Room's compiler makes it from the @Database annotation (no annotation processor
 * runs in this build): one table, SignRequest.
 */
public final class AppDataBase_Impl extends AppDataBase {
    // The schema's identity (the MD5 of its one table), stored in and checked against the file.
    private static final String IDENTITY_HASH = "5274bb978e23c84c2a8434e508cc3c71";

    /**
     * volatile, so a thread that sees a non-null value in getDao's unlocked check also sees a
     * fully built AppDao_Impl.
     */
    private volatile AppDao _appDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The composite primary key makes each student-course pair unique, so a second row
                // for the same pair is a conflict; neither column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SignRequest` (`studentId` TEXT NOT NULL, `courseId` TEXT NOT NULL, PRIMARY KEY(`studentId`, `courseId`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Stamps the new file with IDENTITY_HASH so that later opens can tell whether the
                // schema has changed.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `SignRequest`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columns = new HashMap<>(2);
                _columns.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected, so a table that has any fails the
                // check.
                final TableInfo _info = new TableInfo("SignRequest", _columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existing = TableInfo.read(db, "SignRequest");
                // A false result stops the open, and the message carries both the expected and the
                // found table descriptions.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "SignRequest(request.SignRequest).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of SignRequest are told about writes to it; the two empty maps mean there are
        // no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "SignRequest");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SignRequest`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public AppDao getDao() {
        // Double-checked lock: the unlocked read covers the usual case, and the lock makes sure
        // only one AppDao_Impl is ever built for this database.
        if (_appDao != null) {
            return _appDao;
        }
        synchronized (this) {
            if (_appDao == null) {
                _appDao = new AppDao_Impl(this);
            }
            return _appDao;
        }
    }
}
