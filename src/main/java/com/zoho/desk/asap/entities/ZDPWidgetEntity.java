package com.zoho.desk.asap.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A home-screen widget as the portal maps it to the app (api.response.ASAPWidget, read through a
 * JSON round trip): its id, name, type and the type's configuration. A custom widget's HTML
 * content and whether its name is shown stand in the configuration. Rows keep the portal's order
 * through rowId.
 */
@Entity(tableName = "HomeWidget")
public class ZDPWidgetEntity {

    @PrimaryKey(autoGenerate = true)
    private int rowId;

    @SerializedName("id")
    private String widgetId;

    private String name;

    private String type;

    private JsonObject configuration;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JsonObject getConfiguration() {
        return configuration;
    }

    public void setConfiguration(JsonObject configuration) {
        this.configuration = configuration;
    }

    /** The configuration's showName; null when the configuration does not say. */
    public Boolean getShowName() {
        JsonElement value = configValue("showName");
        return value == null ? null : value.getAsBoolean();
    }

    /** The configuration's content: a custom widget's HTML. */
    public String getContent() {
        JsonElement value = configValue("content");
        return value == null ? null : value.getAsString();
    }

    private JsonElement configValue(@NonNull String key) {
        JsonElement value = configuration == null ? null : configuration.get(key);
        return value == null || value.isJsonNull() ? null : value;
    }
}
