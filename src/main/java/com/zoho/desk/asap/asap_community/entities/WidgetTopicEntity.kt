package com.zoho.desk.asap.asap_community.entities

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/** A topic cached for one of the home screen's community widgets (its widgetType). */
@Entity(tableName = "DeskWidgetTopic", primaryKeys = ["rowId"])
class WidgetTopicEntity : TopicBaseEntity() {
    @SerializedName("widgetType")
    private var widgetType: String? = null

    fun getWidgetType(): String? = widgetType

    fun setWidgetType(widgetType: String?) {
        this.widgetType = widgetType
    }
}
