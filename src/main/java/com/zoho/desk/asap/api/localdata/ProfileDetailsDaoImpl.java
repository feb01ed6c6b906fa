/*
 * Keeps the RoomDatabase given to it at construction and declares no queries, matching
 * ProfileDetailsDao, which declares none.
 */
package com.zoho.desk.asap.api.localdata;

import androidx.room.RoomDatabase;

/** Room implementation of ProfileDetailsDao. */
public final class ProfileDetailsDaoImpl implements ProfileDetailsDao {

    private final RoomDatabase __db;

    public ProfileDetailsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
