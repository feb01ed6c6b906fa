package com.zoho.desk.asap.kb.entities

import com.google.gson.annotations.SerializedName

/**
 * An article shown in a home-screen widget (WidgetArticles table), tagged with the widget type it
 * was fetched for ("MOST_VIEWED_ARTICLES", "MOST_LIKED_ARTICLES", "RECENT_ARTICLES").
 */
class KBWidgetsArticleEntity : KBArticleEntity() {
    @SerializedName("widgetType")
    private var type: String? = null

    fun getWidgetType(): String? = type

    fun setWidgetType(widgetType: String?) {
        type = widgetType
    }
}
