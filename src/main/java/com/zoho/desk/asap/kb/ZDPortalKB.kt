package com.zoho.desk.asap.kb

import com.zoho.desk.asap.kb.utils.KBUtilProvider
import com.zoho.desk.asap.kb.utils.ZDPKBConfiguration

/**
 * The knowledge base module's entry for host apps; its presence is how the portal knows the module
 * is there. The settings apply to the KB screens opened afterwards.
 */
object ZDPortalKB {

    /**
     * Where a search from a KB screen looks: the current category, the current section, or the
     * whole help centre. When none is set, the help centre's own preference decides.
     */
    enum class SearchScope { CATEGORY, SECTION, GLOABAL }

    @JvmStatic
    fun setSearchScope(searchScope: SearchScope?) {
        KBUtilProvider.getArticleCache().searchScope = searchScope
    }

    @JvmStatic
    fun setConfiguration(configuration: ZDPKBConfiguration?) {
        KBUtilProvider.getArticleCache().config = configuration
    }
}
