/*
 * Gson response model that holds two article lists, read from the "previousArticles" and
 * "nextArticles" keys, and both start empty.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class KBPrevNextArticlesList {
    @Expose
    @SerializedName("previousArticles")
    var previousArticles: ArrayList<KBArticle> = ArrayList<KBArticle>()

    @Expose
    @SerializedName("nextArticles")
    var nextArticles: ArrayList<KBArticle> = ArrayList<KBArticle>()
}
