package com.zoho.desk.asap.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zoho.desk.asap.entities.ZDPWidgetEntity;

import java.util.List;

/** Access to the HomeWidget table: the widgets the portal last mapped to the home screen. */
@Dao
public interface HomeWidgetStore {

    /** The stored widgets in the order they were inserted. */
    @Query("SELECT * FROM HomeWidget ORDER BY rowId")
    List<ZDPWidgetEntity> getWidgets();

    @Insert
    void insertAll(List<ZDPWidgetEntity> widgets);

    @Query("DELETE FROM HomeWidget")
    void deleteAll();
}
