/*
 * Lazily builds the home Room database once and keeps it in ZDPHomeDatabase.instance. It opens
 * ASAPHome.db through a SQLCipher open-helper factory, so the file is encrypted, and allows
 * queries on the main thread.
 */
package com.zoho.desk.asap.localdata

import android.content.Context

import androidx.room.Room

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

object ZDPHomeDatabaseProvider {
    fun getDatabase(context: Context): ZDPHomeDatabase {
        if (ZDPHomeDatabase.instance == null) {
            ZDPHomeDatabase.instance = Room.databaseBuilder(context.applicationContext,
                ZDPHomeDatabase::class.java, "ASAPHome.db")
                .allowMainThreadQueries()
                .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(
                    "YOUR_DATABASE_PASSPHRASE".toCharArray()
                )))
                .build()
        }
        // Non-null here, since the branch above sets the instance when it is missing.
        return ZDPHomeDatabase.instance!!
    }
}
