package com.vallenix.android.wuniu.address.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PlaceDao;
import unnamed.PlaceDaoImpl;
import unnamed.VC;
import unnamed.YN;
import unnamed.Yc0;
import unnamed.be0;
import unnamed.i7;
import unnamed.tw;
import unnamed.uw;

public final class AddressDatabase_Impl extends AddressDatabase {
    public volatile PlaceDaoImpl placeDaoInstance;

    @Override
    public final VC c() {
        return new VC(this, new HashMap(0), new HashMap(0), "place");
    }

    @Override
    public final Yc0 d(androidx.room.a configuration) {
        androidx.room.b openHelperCallback = new androidx.room.b(configuration, new androidx.room.b.a() {
            @Override
            public final androidx.room.b.b_2 a(tw db) {
                HashMap hashMap = new HashMap(3);
                // Only id is part of the primary key, at position 1; a pk value of 0 means a
                // column is outside the key.
                hashMap.put("id", new be0.a("id", "INTEGER", false, 1, null, 1));
                hashMap.put("name", new be0.a("name", "TEXT", false, 0, null, 1));
                hashMap.put("type", new be0.a("type", "INTEGER", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                be0 expected = new be0(hashMap, hashSet, hashSet2);
                Cursor tableInfoCursor = db.d("PRAGMA table_info(`place`)");
                HashMap hashMap2 = new HashMap();
                try {
                    // A cursor with no columns leaves hashMap2 empty, so the final comparison
                    // reports a mismatch instead of reading with -1 indices.
                    if (tableInfoCursor.getColumnCount() > 0) {
                        int columnIndex = tableInfoCursor.getColumnIndex("name");
                        int columnIndex2 = tableInfoCursor.getColumnIndex("type");
                        int columnIndex3 = tableInfoCursor.getColumnIndex("notnull");
                        int columnIndex4 = tableInfoCursor.getColumnIndex("pk");
                        int columnIndex5 = tableInfoCursor.getColumnIndex("dflt_value");
                        while (tableInfoCursor.moveToNext()) {
                            String string = tableInfoCursor.getString(columnIndex);
                            hashMap2.put(string, new be0.a(string, tableInfoCursor.getString(columnIndex2), tableInfoCursor.getInt(columnIndex3) != 0, tableInfoCursor.getInt(columnIndex4), tableInfoCursor.getString(columnIndex5), 2));
                        }
                    }
                } finally {
                    // Closed in finally so a failed read does not leak the cursor.
                    tableInfoCursor.close();
                }
                HashSet hashSet3 = new HashSet();
                Cursor foreignKeyCursor = db.d("PRAGMA foreign_key_list(`place`)");
                try {
                    int columnIndex6 = foreignKeyCursor.getColumnIndex("id");
                    int columnIndex7 = foreignKeyCursor.getColumnIndex("seq");
                    int columnIndex8 = foreignKeyCursor.getColumnIndex("table");
                    int columnIndex9 = foreignKeyCursor.getColumnIndex("on_delete");
                    int columnIndex10 = foreignKeyCursor.getColumnIndex("on_update");
                    List<be0.c> foreignKeys = be0.a(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int i = 0; i < count; i++) {
                        foreignKeyCursor.moveToPosition(i);
                        // SQLite returns one row per column of each foreign key. The seq 0 row
                        // starts a key, and all columns sharing its id are collected from
                        // foreignKeys. The expected schema has no foreign keys, so any key found
                        // fails validation.
                        if (foreignKeyCursor.getInt(columnIndex7) == 0) {
                            int id = foreignKeyCursor.getInt(columnIndex6);
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            for (be0.c foreignKey : foreignKeys) {
                                if (foreignKey.a == id) {
                                    arrayList.add(foreignKey.c);
                                    arrayList2.add(foreignKey.d);
                                }
                            }
                            hashSet3.add(new be0.b(foreignKeyCursor.getString(columnIndex8), foreignKeyCursor.getString(columnIndex9), arrayList, foreignKeyCursor.getString(columnIndex10), arrayList2));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }
                Cursor indexCursor = db.d("PRAGMA index_list(`place`)");
                // Stays null when the index list cannot be read completely
                HashSet hashSet4 = null;
                try {
                    int columnIndex11 = indexCursor.getColumnIndex("name");
                    int columnIndex12 = indexCursor.getColumnIndex("origin");
                    int columnIndex13 = indexCursor.getColumnIndex("unique");
                    if (columnIndex11 != -1 && columnIndex12 != -1 && columnIndex13 != -1) {
                        hashSet4 = new HashSet();
                        while (indexCursor.moveToNext()) {
                            // Origin "c" marks indexes made by CREATE INDEX. Indexes SQLite builds
                            // for UNIQUE or PRIMARY KEY constraints are skipped.
                            if ("c".equals(indexCursor.getString(columnIndex12))) {
                                be0.d index = be0.b(db, indexCursor.getString(columnIndex11), indexCursor.getInt(columnIndex13) == 1);
                                if (index == null) {
                                    hashSet4 = null;
                                    break;
                                }
                                hashSet4.add(index);
                            }
                        }
                    }
                } finally {
                    indexCursor.close();
                }
                be0 found = new be0(hashMap2, hashSet3, hashSet4);
                if (!expected.equals(found)) {
                    return new androidx.room.b.b_2(false, "place(com.vallenix.android.wuniu.address.db.Place).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new androidx.room.b.b_2(true, null);
            }
        });
        Context context = configuration.b;
        // Checked after the callback is built but before uw is created, so a null context throws
        // before any database is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new uw(context, configuration.c, openHelperCallback, false);
    }

    @Override
    public final List e() {
        return Arrays.asList(new YN[0]);
    }

    @Override
    public final Set<Class<? extends i7>> f() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        hashMap.put(PlaceDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PlaceDao placeDao() {
        PlaceDaoImpl dao;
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
