package com.vallenix.android.wuniu.address.db;

import androidx.room.RoomDatabase;

import unnamed.PlaceDao;
import unnamed.YN;

public abstract class AddressDatabase extends RoomDatabase {

    public static AddressDatabase instance;

    public static final YN noopCallback = new YN() {
        @Override
        public final void a() {
        }
    };

    /**
     * Implemented in AddressDatabase_Impl, which creates at most one PlaceDaoImpl per database.
     */
    public abstract PlaceDao placeDao();
}
