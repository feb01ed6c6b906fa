/*
 * Base for searchable ticket list screens, built on ZDPortalListBinder for the submit-ticket
 * module. It binds the search bar and top navigation from its own flags. It also drives search
 * mode through doPerform and onTextChange: entering search renders the search segment, typing
 * stores the query and reloads from index 1, and back or clear returns to the top navigation bar.
 * Subclasses set the flags that decide what the navigation shows and whether the screen closes on
 * resume.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class SearchableTicketListBinder(var c: Context) :
    ZDPortalListBinder(c, ZDPCommonConstants.SUBMIT_TICKET_ID) {

    var chooseTitle = ""
    /**
     * Until this is true, the menu, the choose title and the language holder stay hidden in the
     * top navigation.
     */
    var isDataLoaded = false
    var searchAllowed: Boolean = false
    /**
     * When this is set, returning to this screen from the back stack closes it at once.
     */
    var needToCloseForm: Boolean = false
    var totalList = ArrayList<ZPlatformContentPatternData>()


    /**
     * Puts the current searchString back into the edit field, so the query survives a rebind of
     * the search bar.
     */
    override fun bindSearch(patternDataList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        patternDataList.forEach {
            when (it.key) {
                "zpback" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back)
                    )
                }

                "zpclearicon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close)
                    )
                }

                "zpsearcheditfield" -> {
                    it.setData(searchString)
                }
            }
        }
        return patternDataList
    }

    override fun bindTopNavigation(patternDataList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(patternDataList)
        patternDataList.forEach {
            when (it.key) {
                "zpsearchicon" -> {
                    it.setHide(!searchAllowed)
                }
                "zpMenu" -> {
                    it.setHide(isHideSideMenu || !deskCommonUtil.isSideMenuEnabled() || !isDataLoaded)
                }
                "zpChooseTitle" -> {
                    it.setData(chooseTitle).setHide(!isDataLoaded)
                }
                "zpLanguageHolder" -> {
                    it.setHide(!deskCommonUtil.isLangChooserEnabled(context) || !isDataLoaded)
                }
            }
        }
        return patternDataList
    }

    override fun doPerform(id: String, patternData: ZPlatformPatternData?) {
        when (id) {
            "zpsearch" -> {
                isSearchEnabled = true
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
            }
            "clearSearch" -> {
                // Clearing an empty query leaves search mode for the top bar. Clearing typed text
                // keeps the search bar and refreshes from index 1. The test reads the query before
                // it is emptied below.
                fromIdx = 1
                if (searchString == null || searchString!!.isEmpty()) {
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    isSearchEnabled = false
                }else{
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
                    uiHandler?.refresh()
                }
                searchString = ""
            }
            "backPress" -> {
                // Outside search mode, back leaves the screen. Inside it, back only ends the
                // search, clears the query and refreshes.
                if (!isSearchEnabled) {
                    navHandler?.onBackPressed()
                    return
                }
                isSearchEnabled = false
                searchString = ""
                uiHandler?.refresh()
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            }

            else -> {
                super.doPerform(id, patternData)
            }
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return ConversationDiffCallback(this)
    }

    override fun onTextChange(id: String, key: String, value: String?) {
        super.onTextChange(id, key, value)
        // Only search field edits with a non-null value restart the list, resetting paging to
        // fromIdx 1 so the refresh reloads with the new query.
        if (key == "zpsearcheditfield" && value != null) {
            fromIdx = 1
            searchString = value
            uiHandler?.refresh()
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Checked after the base resume runs, so a subclass that set the flag closes the screen
        // instead of showing it again.
        if(needToCloseForm){
            navHandler?.onBackPressed()
        }
    }

}
