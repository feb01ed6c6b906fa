package com.zoho.desk.asap.localdata;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zoho.desk.asap.entities.ZDPWidgetEntity;

/**
 * The home screen's store of widgets, built once by ZDPHomeDatabaseProvider; Room builds it as
 * ZDPHomeDatabase_Impl.
 */
@Database(entities = {ZDPWidgetEntity.class}, version = 1, exportSchema = false)
public abstract class ZDPHomeDatabase extends RoomDatabase {

    /** The database ZDPHomeDatabaseProvider built; null until then. */
    public static ZDPHomeDatabase instance;

    public abstract HomeWidgetStore homeWidgetStore();
}
