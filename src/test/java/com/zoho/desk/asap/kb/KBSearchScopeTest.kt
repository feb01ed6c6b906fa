package com.zoho.desk.asap.kb

import com.zoho.desk.asap.kb.databinders.ArticlesListBinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which category a search from a KB list looks in, by the search scope the host app set. */
@RunWith(RobolectricTestRunner::class)
class KBSearchScopeTest {

    @After
    fun reset() = ZDPortalKB.setSearchScope(null)

    private fun searchCategory(scope: ZDPortalKB.SearchScope?): String? {
        ZDPortalKB.setSearchScope(scope)
        val binder = ArticlesListBinder(RuntimeEnvironment.getApplication())
        binder.currentKBSearchCategory = "earlier"
        binder.setSearchCategory("1403", "1402")
        return binder.getBundle("zpsearch").getString("kbSearchCategoryId")
    }

    @Test
    fun scopeDecidesTheCategorySearched() {
        assertEquals(null, searchCategory(ZDPortalKB.SearchScope.CATEGORY))
        assertEquals("1403", searchCategory(ZDPortalKB.SearchScope.SECTION))
        assertEquals("1402", searchCategory(ZDPortalKB.SearchScope.GLOABAL))
        // no scope set and no help-centre preference: the whole help centre (global)
        assertEquals("1402", searchCategory(null))
    }
}
