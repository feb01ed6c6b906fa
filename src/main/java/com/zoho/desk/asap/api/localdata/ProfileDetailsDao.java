package com.zoho.desk.asap.api.localdata;

import androidx.room.Dao;

/** Access to the ProfileDetails table of ASAPCoreDatabase. */
@Dao
public interface ProfileDetailsDao {
}
