package com.zoho.desk.asap.kb.entities

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPUser

/**
 * A KB article as stored in the SolutionDetails table of DeskKBDatabase. The Gson names are the
 * server's (KBArticle), so a KBArticle turned to JSON reads back as an entity; the column names are
 * the table's (see ArticleDAOImpl). likeOrDislike is this user's vote: 0 none, 1 like, 2 dislike.
 */
open class KBArticleEntity {
    /** The table's own row id (`_id`). */
    var rowId: Int = 0

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("answer")
    var answer: String? = null

    @SerializedName("locale")
    var locale: String? = null

    @SerializedName("permalink")
    var permalink: String? = null

    @SerializedName("webUrl")
    var webUrl: String? = null

    @SerializedName("categoryId")
    var categoryId: String? = null

    @SerializedName("rootCategoryId")
    var rootCategoryId: String? = null

    var categoryName: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("likeCount")
    var likeCount: Int = 0

    @SerializedName("dislikeCount")
    var dislikeCount: Int = 0

    var likeOrDislike: Int = 0

    @SerializedName("author")
    var author: ASAPUser? = null

    @SerializedName("tags")
    var tags: ArrayList<String>? = null
}
