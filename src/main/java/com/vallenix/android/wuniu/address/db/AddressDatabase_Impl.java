/*
 * Implements the address database over one `place` table. The open helper creates that table plus
 * a master table that holds the identity hash. On open it compares the table on disk with the
 * expected columns, then hands the opened database to the invalidation tracker. clearAllTables
 * empties the table inside a transaction, then checkpoints and vacuums. The DAO is built lazily,
 * once per database object, through double-checked locking on a volatile field.
 */
package com.vallenix.android.wuniu.address.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PlaceDao;
import unnamed.PlaceDaoImpl;

public final class AddressDatabase_Impl extends AddressDatabase {
    /**
     * Volatile so that a thread reading it outside the lock in placeDao sees a fully built
     * instance.
     */
    public volatile PlaceDaoImpl placeDaoInstance;

    /** The schema version; identity hash of the schema, kept in room_master_table. */
    static final int VERSION = 2;
    static final String IDENTITY_HASH = "5f0c3b0d2d7e4b1f9a6c8e2b4d1a7c30";

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Only `place` is watched for changes, and the two empty maps give it no shadow-table or
        // view mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "place");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls on the main thread unless the configuration allows main-thread queries,
        // since the delete and vacuum below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `place`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends before the checkpoint so the delete is committed first; VACUUM
            // cannot run inside a transaction, so it is skipped while an outer transaction is
            // still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // No column is NOT NULL, which is why each expected column in onValidateSchema has
                // notNull false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`id` INTEGER, `name` TEXT, `type` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so running creation again
                // overwrites the hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `place`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker is initialised, because the tracker
                // works on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(3);
                // Arguments are name, type, notNull, primary-key position, default and origin;
                // `id` is key position 1, and `name` and `type` are 0, so not part of the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("place", hashMap, hashSet, hashSet2);
                // The table as the database has it: its columns, foreign keys and indices.
                TableInfo found = TableInfo.read(db, "place");
                // Any difference in columns, foreign keys or indices fails validation with both
                // descriptions in the message, and opening then fails.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "place(com.vallenix.android.wuniu.address.db.Place).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        Context context = configuration.context;
        // Checked after the callback is built but before the helper is created, so a null context
        // throws before any database is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory builds the real helper with the configured file name and the
        // callback above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name).callback(openHelperCallback).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // No automatic migrations, so version upgrades rely only on the migrations given in the
        // configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // PlaceDao declares no type converters.
        hashMap.put(PlaceDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PlaceDao placeDao() {
        PlaceDaoImpl dao;
        // Fast path without locking; the second check inside the lock stops two racing threads
        // from each creating a DAO.
        if (this.placeDaoInstance != null) {
            return this.placeDaoInstance;
        }
        synchronized (this) {
            if (this.placeDaoInstance == null) {
                this.placeDaoInstance = new PlaceDaoImpl(this);
            }
            dao = this.placeDaoInstance;
        }
        return dao;
    }
}
