/*
 * Base for knowledge-base list screens, built on the portal list binder under the KB id. It adds
 * article and language-chooser data to navigation bundles, appends language navigation, and resets
 * paging when the selected locale changes. It also picks the search category. The shared
 * ArticleCache instance is created on first use by whichever method needs it.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.utils.ArticleCache
import com.zoho.desk.asap.kb.utils.KBUtilProvider
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class KBListBinder: ZDPortalListBinder {

    /**
     * Supplies the id and title for the openArticleDetail bundle; while it is null, those keys are
     * left out.
     */
    var selectedArticle: KBArticleEntity? = null
    var c: Context
    /**
     * Locale the list was last loaded in; initialize compares it with the cache's selected values.
     */
    var latestLocale: String

    /**
     * Takes the locale from KBUtilProvider when none is given.
     */
    constructor(context: Context): this(context, KBUtilProvider.getInstance().getLocale(context))

    constructor(c: Context, latestLocale: String): super(c, ZDPCommonConstants.KB_ID) {
        this.c = c
        this.latestLocale = latestLocale
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // The side-menu flag is always added here. The article id, title and screen title (as
        // category name) are added only when an article is selected.
        if (actionKey == "openArticleDetail") {
            bundle.putBoolean("isHideSideMenu", isHideSideMenu)
            selectedArticle?.let {
                bundle.putString("articleId", it.id)
                bundle.putString("categoryName", screenTitle)
                bundle.putString("articleTitle", it.title)
            }
        } else if (actionKey == "onLangChoserClick") {
            bundle.putString("menuData", (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).getMenuData(context))
            bundle.putString("selectedValues", (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).getSelectedValues(context))
        }
        return bundle
    }

    override fun bindTopNavigation(topNavigationList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(topNavigationList)
        // Makes sure the shared cache exists before language navigation is appended to the passed
        // list, which is changed in place and returned.
        if (ArticleCache.instance == null) {
            ArticleCache.instance = ArticleCache()
        }
        ArticleCache.addTopNavigation(context, topNavigationList)
        return topNavigationList
    }

    override fun doPerform(actionKey: String, patternData: ZPlatformPatternData?) {
        // The language chooser navigates with its own bundle instead of going through the base
        // handling.
        if (actionKey == "onLangChoserClick") {
            navHandler?.startNavigation(ZPlatformNavigationData.invoke().add().passData(getBundle(actionKey)).build())
        } else {
            super.doPerform(actionKey, patternData)
        }
    }

    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Runs after base initialization. If the selected locale differs from latestLocale, it
        // stores the new locale, clears the loaded items, sets fromIdx back to 1 and sets
        // isLocaleChanged.
        if (latestLocale != (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).getSelectedValues(context)) {
            latestLocale = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).getSelectedValues(context)
            currentListData.clear()
            fromIdx = 1
            isLocaleChanged = true
        }
    }

    fun setSearchCategory(sectionCategory: String?, globalCategory: String?) {
        val kbUtil = ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }
        // A scope held in the cache wins. Otherwise the stored preference string is mapped, and
        // any value other than category or section means global.
        val prefSearchScope = kbUtil.searchScope ?: run {
            val searchScope = ZohoDeskPrefUtil.getInstance(context).getSearchScope()
            if (searchScope == "category") {
                ZDPortalKB.SearchScope.CATEGORY
            } else if (searchScope == "section") {
                ZDPortalKB.SearchScope.SECTION
            } else ZDPortalKB.SearchScope.GLOABAL
        }
        // Category scope always clears the search category. Section and global scopes set it only
        // from a non-null argument, so section scope with a null sectionCategory keeps the
        // previous value.
        when(prefSearchScope) {
            ZDPortalKB.SearchScope.CATEGORY -> currentKBSearchCategory = null
            ZDPortalKB.SearchScope.SECTION -> {
                if (sectionCategory != null) {
                    currentKBSearchCategory = sectionCategory
                }
            }
            ZDPortalKB.SearchScope.GLOABAL -> {
                if (globalCategory != null) {
                    currentKBSearchCategory = globalCategory
                }
            }
        }
    }
}
