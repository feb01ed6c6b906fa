/*
 * Converts values between entity fields and SQLite columns, storing nested objects as JSON text
 * and carrying nulls both ways.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteProgram;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Column conversions of DeskTicketsDatabase: nested server objects (users, account, attachments)
 * are stored as their JSON text; a missing column or a NULL reads as null (0 for numbers).
 */
public final class TicketConverters {

    private static final Gson GSON = new Gson();

    /**
     * A TypeToken keeps the ArrayList<ASAPAttachment> element type that Java erases at runtime, so
     * Gson can rebuild attachment objects.
     */
    public static final Type ATTACHMENTS = new TypeToken<ArrayList<ASAPAttachment>>() {}.getType();

    private TicketConverters() {
    }

    public static String toJson(Object value) {
        // Null stays null, so the column gets SQL NULL, not the JSON text "null".
        return value == null ? null : GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Type type) {
        return json == null ? null : GSON.<T>fromJson(json, type);
    }

    public static void bindText(SupportSQLiteProgram statement, int index, String value) {
        // Text placeholders of both DAOs pass through here so a null field becomes SQL NULL.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public static String readText(Cursor cursor, int index) {
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static long readLong(Cursor cursor, int index) {
        // Because NULL and missing columns give 0, a boolean flag stored in such a column reads as
        // false.
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }
}
