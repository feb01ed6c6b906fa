/*
 * Shows a pick list in a bottom sheet and returns the row the user taps. initialize reads the
 * options, title, selected id and search flag from the arguments. It then lets a subclass load
 * translated labels and asks for the list segment. getZPlatformListData rebuilds every row from
 * allowedValues on each call and keeps the previous rows beside the new ones. Text changes store
 * the query and refresh. Sheet state changes go to BottomSheetStateAction, and a collapse can
 * close the sheet through back navigation.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Bottom sheet pick list (the language picker and the plain pick lists). The options come as the
 * "pickListData" map (id → label) with the chosen id under BUNDLE_KEY_SELECTED_ID, as
 * ZDPCommonUtil.getBundleForPickList builds them. Choosing a row ("selectLookupItem") hands its id
 * and label back under reqKey; for the language picker it also switches the portal's language.
 * Typing in the search field filters the rows by label.
 */
open class ZDPBottomSheetPickListBinder(val context: Context) : ZDPBottomSheetBaseBinder() {

    /**
     * The rows shown now; each rebuild replaces the whole list instead of editing it.
     */
    var currentListData = arrayListOf<ZPlatformContentPatternData>()
    /**
     * The rows as they were just before the latest rebuild.
     */
    var oldListData = arrayListOf<ZPlatformContentPatternData>()
    /**
     * Reset to 1 on each new query; no paging happens here, since a load-more request returns at
     * once.
     */
    var fromIdx = 1
    var searchString: String? = null
    var isSearchEnabled = false
    var screenTitle: String? = null
    /** The options shown, id → label; a subclass may replace them (e.g. one level of a nested list). */
    var allowedValues: Map<String, String> = LinkedHashMap()
    var pickListTranslatedValues: Map<out String?, String?> = HashMap()
    private var selectedId: String? = null
    private var needDoneBtn = false
    var needSearch = false
    private var needToCloseOnCollapse = false
    private var noDataErrorImg = R.drawable.zdp_ic_no_data
    private var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    private var noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
    private var noDataErrorDesc = ""
    /** Set while the user drags the sheet; the state it settles in is then kept. */
    var isSheetDragged = false
    /**
     * Starts at 4, the same number onStateChanged treats as the collapsed state.
     */
    var currentBottomSheetState = 4

    fun setNeedDoneBtn(need: Boolean) { needDoneBtn = need }
    @JvmName("updateNeedSearch")
    fun setNeedSearch(need: Boolean) { needSearch = need }
    fun setNeedToCloseOnCollapse(close: Boolean) { needToCloseOnCollapse = close }
    fun setNoDataErrorImg(resId: Int) { noDataErrorImg = resId }
    fun setNoDataErrorImgDark(resId: Int) { noDataErrorImgDark = resId }
    fun setNoDataErrorRes(resId: Int) { noDataErrorRes = resId }
    fun setNoDataErrorDesc(desc: String) { noDataErrorDesc = desc }

    /** Labels to show instead of the given ones, by option id. */
    @JvmName("updatePickListTranslatedValues")
    fun setPickListTranslatedValues(values: HashMap<String?, String?>) {
        pickListTranslatedValues = values
    }

    /** Subclasses load translated labels here, before the rows are built. */
    open fun fetchTranslatedValues() {
    }

    /**
     * Open so a subclass can decide which rows count as selected. By default only the row whose id
     * equals the selectedId from the arguments is marked, and with no selectedId none is.
     */
    open fun isSelected(key: String): Boolean = key == selectedId

    override fun initialize(
        args: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        super.initialize(args, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
        args?.let {
            // A missing key, or a value that is not a Map, leaves allowedValues as it was, for
            // example set by a subclass. Copying into a LinkedHashMap keeps the iteration order of
            // the given map.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            (it.getSerializable("pickListData") as? Map<String, String>)?.let { data ->
                allowedValues = LinkedHashMap(data)
            }
            screenTitle = it.getString("screenTitle")
            selectedId = it.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)
            isSearchEnabled = it.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH)
        }
        // Runs before onSuccess and the list render, so translated labels are in place when the
        // rows are first built.
        fetchTranslatedValues()
        onSuccess()
        bottomSheetUIHandler.renderSegmentUI(ZPSegmentType.listItem)
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onError: (ZPUIStateType) -> Unit,
        loadMore: Boolean
    ) {
        // All options are built in one pass, so there is never a further page to add.
        if (loadMore) {
            return
        }
        // Trimmed, so a query of only spaces counts as empty and lists every option.
        val query = searchString?.trim()
        // A copy of the rows before they are rebuilt.
        oldListData = ArrayList(currentListData)
        // Follows allowedValues' order. Each row's uniqueId is the option id and its data is the
        // shown label, and the selected row gets the "selectedCell" pattern. Example:
        // {"en"→"English", "fr"→"French"} with the query "fr" leaves one row, "fr"/"French",
        // because "English" has no "fr".
        currentListData = allowedValues.mapNotNull { (id, label) ->
            val shownLabel = pickListTranslatedValues[id] ?: label
            // Matches the label shown, which is the translated one when present, ignoring case;
            // the option id itself is never searched.
            if (query.isNullOrEmpty() || shownLabel.contains(query, true)) {
                ZPlatformContentPatternData(id, shownLabel, if (isSelected(id)) "selectedCell" else null)
            } else null
        }.toCollection(arrayListOf())
        // No options at all, or a query that matches none, is reported through onError as noData
        // rather than as an empty list.
        if (currentListData.isEmpty()) {
            onError(ZPUIStateType.noData)
        } else {
            onSuccess(currentListData)
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The tick icon is hidden on every row except the selected one, and keys not named here
        // are left untouched.
        items.forEach {
            when (it.key) {
                "zpItemLabel" -> it.setData(data.data as? String)
                "zpTickIcon" -> it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select))
                    .setHide(!isSelected(data.uniqueId))
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpscreentitle" -> it.setData(screenTitle)
                "zpDoneLabel" -> it.setHide(!needDoneBtn)
                    .setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
            }
        }
        return items
    }

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            if (it.key == "zpsearcheditfield") {
                it.setData(searchString)
            }
        }
        return items
    }

    override fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Uses this sheet's own no-data text, description and light or dark image, changed through
        // the setters above, together with the general server-error texts.
        return ZDPCommonUtil.getInstance(context).bindErrorData(
            uiStateType, items,
            R.string.DeskPortal_Errormsg_server_error_general,
            deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc),
            deskCommonUtil.getString(context, noDataErrorRes),
            noDataErrorDesc = noDataErrorDesc,
            noDataTitle = if (deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg
        )
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? = PickListDiffCallback(this)

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        // Skips the refresh when nothing changed, counting null and empty as the same, for example
        // when an already empty field is cleared.
        if (text == searchString || (text.isNullOrEmpty() && searchString.isNullOrEmpty())) {
            return
        }
        // Stores the query that the next getZPlatformListData filters by, and restarts from the
        // first index.
        searchString = text
        fromIdx = 1
        uiHandler?.refresh()
    }

    /**
     * Dragging only sets the flag; every other state goes to BottomSheetStateAction with this
     * binder. The collapse check below runs for every state, so with needToCloseOnCollapse set,
     * settling collapsed backs out of the sheet.
     */
    override fun onStateChanged(newState: Int) {
        // 1 is BottomSheetBehavior.STATE_DRAGGING
        if (newState == 1) isSheetDragged = true else BottomSheetStateAction(this, newState).invoke()
        // 4 is BottomSheetBehavior.STATE_COLLAPSED
        if (needToCloseOnCollapse && newState == 4) {
            navHandler?.onBackPressed()
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "selectLookupItem" -> {
                // A tap whose data is not a content row is ignored.
                val selected = data as? ZPlatformContentPatternData ?: return
                // Only when reqKey is "onLangChoserClick", the key the detail screens open the
                // language picker with, is the portal's language switched to the chosen id before
                // returning.
                if (reqKey == "onLangChoserClick") {
                    deskCommonUtil.setLanguage(selected.uniqueId)
                }
                // The id and shown label go back under reqKey, and the navigation handler finishes
                // this sheet.
                navHandler?.setResultAndFinish(reqKey, Bundle().apply {
                    putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID, selected.uniqueId)
                    putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL, selected.data as? String)
                })
            }
            "backPress" -> navHandler?.onBackPressed()
        }
    }
}
