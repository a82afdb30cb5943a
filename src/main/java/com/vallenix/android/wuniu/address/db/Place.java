package com.vallenix.android.wuniu.address.db;

/**
 * One row of the district list (table place): a province (type 1), city (2) or county (3) under
 * its code.
 */
public final class Place {
    public Integer id;
    public String name;
    public Integer type;

    public Place(Integer id, String name, Integer type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
