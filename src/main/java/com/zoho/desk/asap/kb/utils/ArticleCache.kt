package com.zoho.desk.asap.kb.utils

import android.content.Context
import com.google.gson.Gson
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity

/**
 * The knowledge base's shared state for the process (one instance, kept in [instance]): the locale
 * KB requests use, the host app's KB configuration and search scope (set through ZDPortalKB), and
 * the short article lists (popular, recent, most viewed) already fetched, keyed by category id.
 * The lists belong to one locale: when the locale changes they are dropped.
 */
class ArticleCache {

    var config: ZDPKBConfiguration? = null

    var searchScope: ZDPortalKB.SearchScope? = null

    val popularArticlesCache = HashMap<String?, List<KBArticleEntity>>()

    val recentArticlesCache = HashMap<String?, List<KBArticleEntity>>()

    val mostViewedCache = HashMap<String?, List<KBArticleEntity>>()

    private var cachedLocale: String? = null

    /**
     * The locale of KB requests: the help centre's locale for the portal language, else the
     * language itself (the server then has no content in it).
     */
    fun getLocale(context: Context): String {
        val commonUtil = DeskCommonUtil.getInstance()
        val locale = commonUtil.getKBLocaleToSend(context) ?: commonUtil.language
        if (locale != cachedLocale) {
            popularArticlesCache.clear()
            recentArticlesCache.clear()
            mostViewedCache.clear()
            cachedLocale = locale
        }
        return locale
    }

    /** The language picker's selected entry: the current KB locale. */
    fun getSelectedValues(context: Context): String = getLocale(context)

    /** The help centre's languages as the language picker's entries (id: locale, label: its name), in JSON. */
    fun getMenuData(context: Context): String =
        Gson().toJson(ZohoDeskPrefUtil.getInstance(context).locales.map { ZDPActionField(it.locale, null, it.name) })

    companion object {
        @JvmStatic
        var instance: ArticleCache? = null
    }
}
