package com.zoho.desk.asap.kb.localdata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.ASAPUser

/** Room type converters of DeskKBDatabase: an article's author and tags are stored as JSON text. */
class KBConverters {
    private val gson = Gson()

    fun fromAuthor(author: ASAPUser?): String? = author?.let { gson.toJson(it) }

    fun toAuthor(author: String?): ASAPUser? = author?.let { gson.fromJson(it, ASAPUser::class.java) }

    fun fromTags(tags: ArrayList<String>?): String? = tags?.let { gson.toJson(it) }

    fun toTags(tags: String?): ArrayList<String>? =
        tags?.let { gson.fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) }
}
