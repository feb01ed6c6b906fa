package com.zoho.desk.asap.kb.utils

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * The knowledge base's shared state for the process (one instance, kept in [instance]): the locale
 * KB requests use, the host app's KB configuration and search scope (set through ZDPortalKB), and
 * the short article lists (popular, recent, most viewed) already fetched, keyed by category id.
 * The lists belong to one language: when the portal language changes they are dropped.
 */
class ArticleCache {

    var config: ZDPKBConfiguration? = null

    var searchScope: ZDPortalKB.SearchScope? = null

    /** Popular articles by category id. */
    val popularArticlesCache get() = lists("popular")

    /** Recent articles by category id. */
    val recentArticlesCache get() = lists("recent")

    /** Most viewed articles by category id. */
    val mostViewedCache get() = lists("mostViewed")

    private val articleLists = HashMap<String, HashMap<String?, List<KBArticleEntity>>>()

    private var listsLanguage: String? = null

    /** One kind of article list; all are dropped once the portal language is no longer theirs. */
    private fun lists(kind: String): HashMap<String?, List<KBArticleEntity>> {
        val language = DeskCommonUtil.getInstance().language
        if (language != listsLanguage) {
            articleLists.clear()
            listsLanguage = language
        }
        return articleLists.getOrPut(kind) { HashMap() }
    }

    /**
     * The locale of KB requests: the help centre's locale for the portal language, else the
     * language itself (the server then has no content in it).
     */
    fun getLocale(context: Context): String {
        val commonUtil = DeskCommonUtil.getInstance()
        return commonUtil.getKBLocaleToSend(context) ?: commonUtil.language
    }

    /** The language picker's selected entry: the current KB locale. */
    fun getSelectedValues(context: Context): String = getLocale(context)

    /** The help centre's languages as the language picker's entries (id: locale, label: its name), in JSON. */
    fun getMenuData(context: Context): String =
        Gson().toJson(ZohoDeskPrefUtil.getInstance(context).locales.map { ZDPActionField(it.locale, null, it.name) })

    companion object {
        @JvmStatic
        var instance: ArticleCache? = null

        /** The stylesheet KB content (articles, comments) is shown with: images fit the width, text in the theme's colour. */
        @JvmStatic
        fun getWebStyle(context: Context): String {
            val textColor = if (DeskCommonUtil.getInstance().isDarkTheme) "#ECECEC" else "#212121"
            return "data:text/css," + Uri.encode("body{color:$textColor;word-wrap:break-word} img{max-width:100%;height:auto}")
        }

        /** KB screens name the help centre's language of their content (the KB locale) in the top bar. */
        @JvmStatic
        fun addTopNavigation(context: Context, items: ArrayList<ZPlatformViewData>) {
            val locale = KBUtilProvider.getArticleCache().getLocale(context)
            val name = ZDPCommonUtil.getInstance(context).getLanguageFromLocale(locale)
            items.filter { it.key == "zpLanguage" && name.isNotEmpty() }.forEach { it.setData(name) }
        }
    }
}
