/*
 * Room database type exposing the profile-details DAO, plus a public static slot for one shared
 * instance.
 */
package com.zoho.desk.asap.api.localdata;

import androidx.room.RoomDatabase;

public abstract class ASAPCoreDatabase extends RoomDatabase {

    public static ASAPCoreDatabase instance;

    public abstract ProfileDetailsDao getProfileDetailsDao();
}
