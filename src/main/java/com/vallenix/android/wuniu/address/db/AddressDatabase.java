package com.vallenix.android.wuniu.address.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.PlaceDao;

public abstract class AddressDatabase extends RoomDatabase {

    public static AddressDatabase instance;

    /**
     * From schema version 1 to 2 the table stays as it is; the district list refills it when its
     * version changes.
     */
    public static final Migration migration = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
        }
    };

    /**
     * Implemented in AddressDatabase_Impl, which creates at most one PlaceDaoImpl per database.
     */
    public abstract PlaceDao placeDao();
}
