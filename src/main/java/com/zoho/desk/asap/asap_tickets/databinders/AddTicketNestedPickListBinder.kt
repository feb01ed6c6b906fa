/*
 * Shows a multi-level pick list in which each stored value is a path of segments joined by "::",
 * and the user drills down one level at a time. On first load, initialize splits every bundle
 * value into per-level option trees, builds matching translated trees from the translation
 * database, and then restores any saved path. checkAndChangeValues works out the current level's
 * options from nextIndex and the parent segment, refreshes the breadcrumb header and hands
 * allowedValues to the base list. doPerform either descends into a parent or, on a leaf, rebuilds
 * the full path and returns it. currentSelectedArray and its translated twin hold the breadcrumb
 * trail, starting with the screen title.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketTranslationUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList

/**
 *
 * `AddTicketNestedPickListBinder` is for showing the Nested TicketField Dropdown
 *
 * */
class AddTicketNestedPickListBinder(con: Context) : ZDPTicketFieldPickListBaseBinder(con) {

    /**
     * Maps a depth to a map from parent segment to child segments. Leaf segments carry a trailing
     * ':'. For "A::B::C", level 0 holds A to [A], level 1 holds A to [B] and level 2 holds B to
     * ["C:"]. A single-segment value "X" becomes level 0 "X:" to ["X:"].
     */
    private var optionsTreeMap = LinkedHashMap<Int, LinkedHashMap<String, LinkedList<String>>>()
    /**
     * Uses the same depths and untranslated keys as optionsTreeMap, but its lists hold translated
     * children. Lookups at deeper levels pair entries by position.
     */
    private var translatedOptionsTreeMap = LinkedHashMap<Int, LinkedHashMap<String, LinkedList<String>>>()
    private var breadCrumbListView: ZPlatformViewData? = null
    /**
     * Segments of the previously saved value, with empty segments removed; "A::B::C" gives [A, B,
     * C].
     */
    internal var selectedValuesArr = ArrayList<String>()
    /**
     * Maps each raw path string to its segments, so that a completed drill-down can be matched
     * back to the original value.
     */
    private var valuesListMap = HashMap<String, ArrayList<String>>()
    private var translatedValuesListMap = HashMap<String, ArrayList<String>>()
    private val breadCrumbListDataBridge = BreadCrumbListBinder(
        context,
        NestedPickListSelectionCallback(this)
    ) //To handle the BreadCrumb Click Listener Callback
    internal val currentSelectedArray =
        ArrayList<String>() // Array which keeps the result const selected value
    private val currentSelecteTranslatedArray =
        ArrayList<String>() // Translated value of currentSelectedArray
    /**
     * False once the user descends into a branch that differs from the saved path at that depth;
     * isSelected then highlights nothing.
     */
    internal var hasSelectedValue = true
    /**
     * The depth of the list being shown, plus one: 1 means top level. hasNested looks one level
     * deeper, at optionsTreeMap[nextIndex].
     */
    internal var nextIndex = 0
    var con: Context = con

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // When saved state exists, the option trees are not rebuilt. The code then relies on the
        // fields still holding their earlier contents.
        val screenIsRecreated = bottomSheetUIHandler.getSavedInstanceState() != null
        super.initialize(bundle, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
        if (!screenIsRecreated) {
            var translatedValueArr = ArrayList<String>()
            // A missing selected id becomes an empty path, so selectedValuesArr ends up empty and
            // nothing is highlighted.
            val selectedId = bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID) ?: ""
            val tempSelectedValueArr = TicketBinderUtil.getInstance(context)
                .removeEmptyStrings(selectedId.split("::"))
            // Set Selected values list
            selectedValuesArr = tempSelectedValueArr
            //Initial nextIndex Set
            nextIndex = 1
            if (bundle != null) {
                val hashmapData =
                    bundle.getSerializable("pickListData")
                if (hashmapData != null) {
                    // Reuses the shared translation helper, or creates and stores one if none
                    // exists yet.
                    var translationUtil = TicketTranslationUtil.instance
                    if (translationUtil == null) {
                        translationUtil = TicketTranslationUtil(context)
                        TicketTranslationUtil.instance = translationUtil
                    }
                    // Maps a raw pick list key to its translated string for this field and the
                    // current language code.
                    val tempTransArrMap = HashMap<String?, String?>()
                    translationUtil.database.ticketFieldValueTranslationDao()
                        .getTicketFieldTranslationValues(fieldAPIName, translationUtil.getLanguageCode())
                        ?.forEach { tempTransArrMap[it?.value] = it?.translatedValue }
                    // The saved value's translation is looked up by the whole id and split into
                    // segments the same way as the raw id.
                    val translatedValue = tempTransArrMap[selectedId]?.split("::")
                        ?: arrayListOf()
                    translatedValueArr = TicketBinderUtil.getInstance(context)
                        .removeEmptyStrings(translatedValue)
                    // Build the option trees from every pick list value
                    for ((key, value) in (hashmapData as HashMap<String, String?>)) {
                        if (value != null) {
                            // Entries without a translation fall back to their raw value, so the
                            // translated tree is always filled.
                            var translatedValuedVal = tempTransArrMap[key]
                            if (translatedValuedVal == null) {
                                translatedValuedVal = value
                            }
                            splitTheValues(value, translatedValuedVal)
                        }
                    }
                }
            }
            //Highlights and populates the valid values
            if (selectedValuesArr.size > 1) {
                // Restores the saved path. For [A, B, C], nextIndex becomes 3, the breadcrumb
                // becomes [title, A, B], and the list shows optionsTreeMap[2]["B"], the parent of
                // the saved leaf.
                clearCurrentSelectedValues()
                nextIndex = selectedValuesArr.size
                currentValuesInitialLoad(
                    screenTitle ?: "",
                    selectedValuesArr,
                    translatedValueArr
                )
                checkAndChangeValues(selectedValuesArr[selectedValuesArr.size - 2])
            } else {
                // With nextIndex at 1, the key is ignored and the top-level options are shown.
                checkAndChangeValues(null)
            }
        } else {
            // The last breadcrumb entry is the parent of the current level, because every nested
            // click appends its parent there. Only the title, or nothing, means top level.
            checkAndChangeValues(if (currentSelectedArray.size > 1) currentSelectedArray[currentSelectedArray.size - 1] else null)
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listHeader)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val actualVal = data.data as? String
        for (element in items) {
            when (element.key) {
                "zpItemLabel" -> {
                    val translatedValue = pickListTranslatedValues[actualVal]
                    // Prefers the translated label and strips the leaf marker ':' before trimming,
                    // so "C:" displays as "C".
                    val finalValue = translatedValue?.let {
                        (if (it.last() == ':') it.substring(0, it.length - 1) else it).trim()
                    } ?: actualVal?.let {
                        (if (it.last() == ':') it.substring(0, it.length - 1) else it).trim()
                    }
                    ZDPCommonUtil.getInstance(context)
                        .bindSearchResult(element, searchString, finalValue)
                }
                "zpTickIcon" -> {
                    element.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(
                            context,
                            com.zoho.desk.asap.common.R.drawable.zdp_ic_select
                        )
                    ).apply { hide = false }
                }
                "zpNestedIcon" -> {
                    element.setImageData(
                        nativeImage = deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_arrow_right
                        )
                    ).apply {
                        // The arrow shows only when the item is a key in the next level, meaning
                        // it has children.
                        hide = !hasNested(actualVal)
                    }
                }
            }
        }
        return items
    }

    override fun isSelected(key: String): Boolean {
        var selcectKey = key
        if (!hasSelectedValue) {
            return false
        }
        // Highlights only at the depth of the saved leaf. For [A, B, C], only when nextIndex is 3
        // and the key is "C" or "C:". An empty saved path never matches, since nextIndex starts at
        // 1.
        if (nextIndex != selectedValuesArr.size) {
            return false
        }
        val selectedValue = selectedValuesArr[nextIndex - 1]
        // Leaf keys end in ':' while saved segments do not, so the marker is dropped before
        // comparing.
        if (key.last() == ':') {
            selcectKey = key.dropLast(1)
        }
        return selectedValue == selcectKey
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        if (actionKey == "onItemClick" || actionKey == "selectLookupItem") {
            val selectedValue = (data as? ZPlatformContentPatternData)?.data as? String
            if (selectedValue != null) {
                if (hasNested(selectedValue)) {
                    // Compares the clicked parent with the saved segment at this depth. When the
                    // saved path is shorter, nothing stays highlighted further down.
                    hasSelectedValue =
                        if (selectedValuesArr.size >= nextIndex) selectedValuesArr[nextIndex - 1] == selectedValue else false
                    val translatedValue =
                        pickListTranslatedValues[selectedValue] ?: selectedValue
                    // Records the parent before nextIndex moves, so the breadcrumb's last entry is
                    // the key used for the child lookup.
                    checkAndAddValueToCurrentSelectedValues(selectedValue, translatedValue)
                    nextIndex++
                    uiHandler?.setExpanded(true)
                    checkAndChangeValues(selectedValue)
                    uiHandler?.refresh()
                } else {
                    val pickListResultBundle = Bundle()
                    // An empty breadcrumb means a top-level leaf, whose value is the segment
                    // itself without its ':' marker.
                    if (currentSelectedArray.isEmpty()) {
                        val finalResultKey = if (selectedValue.last() == ':')
                            selectedValue.substring(0, selectedValue.length - 1) else selectedValue
                        pickListResultBundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL, finalResultKey)
                    } else {
                        // Index 0 of the breadcrumb is the screen title, so the path starts at
                        // index 1.
                        val removeIndex = 1
                        val finalResultKey = if (selectedValue.last() == ':')
                            selectedValue.substring(0, selectedValue.length - 1) else selectedValue
                        currentSelectedArray.add(finalResultKey)
                        // For breadcrumb [title, A, B] and leaf "C:", the path is [A, B, C], which
                        // matches the entry stored under "A::B::C".
                        val selectedDataIds =
                            currentSelectedArray.subList(removeIndex, currentSelectedArray.size)
                        // Lists are compared element by element. If no stored path matches, the
                        // bundle carries no selected value. If several match, the last one found
                        // wins.
                        for ((key, value) in valuesListMap) {
                            if (value == selectedDataIds) {
                                pickListResultBundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL, key)
                            }
                        }
                    }
                    navHandler?.setResultAndFinish(reqKey, pickListResultBundle)
                }
            }
        } else {
            super.doPerform(actionKey, data)
        }
    }

    private fun hasNested(actualVal: String?): Boolean {
        // Looks one level below the list being shown. A value is nested when it appears there as a
        // parent key.
        return optionsTreeMap[nextIndex]?.containsKey(actualVal) ?: false
    }

    internal fun checkAndChangeValues(key: String? = null) {
        val curvalTreeMap: Map<String, String>
        val translatedCurValTreeMap: MutableMap<String, String>
        // At the top level every parent key of level 0 is an option. Its label is the last
        // translated entry that differs from the raw segment, or the raw segment if none differs.
        if (nextIndex == 1) {
            val treeMap = optionsTreeMap.ifEmpty { null }
            curvalTreeMap = treeMap?.get(0)?.keys?.associateWith { it } ?: mapOf()
            val translatedTreeMap = translatedOptionsTreeMap[0] ?: mapOf()
            translatedCurValTreeMap = curvalTreeMap.keys.mapIndexed { _, value ->
                val translatedValues = translatedTreeMap[value]
                value to (translatedValues?.lastOrNull { translatedValue ->
                    translatedValue != value
                } ?: value)
            }.toMap().toMutableMap()
        } else {
            if (key != null) {
                // Below the top level, the options are the children of the given parent at the
                // level just above nextIndex. The nth child is labelled with the nth translated
                // entry, falling back to the raw value when the list is shorter.
                curvalTreeMap =
                    optionsTreeMap[nextIndex - 1]?.get(key)?.associateWith { it } ?: emptyMap()
                val translatedValuesList = translatedOptionsTreeMap[nextIndex - 1]?.get(key) ?: listOf()
                translatedCurValTreeMap = curvalTreeMap.keys.mapIndexed { index, value ->
                    value to (translatedValuesList.getOrNull(index) ?: value)
                }.toMap().toMutableMap()
            } else {
                // A deeper level with no parent key shows an empty list.
                curvalTreeMap = mapOf()
                translatedCurValTreeMap = mutableMapOf()
            }
        }
        breadCrumbListDataBridge.updateList(currentSelectedArray, currentSelecteTranslatedArray)
        // Updated only after bindItems has captured the breadcrumb view. Before that, only the
        // data bridge changes.
        breadCrumbListView?.let {
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.listHeader,
                it
            )
        }
        allowedValues = curvalTreeMap
        pickListTranslatedValues = (translatedCurValTreeMap)
        // The search field is offered only when more than five options are shown.
        needSearch = allowedValues.size > 5
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
    }

    private fun checkAndAddValueToCurrentSelectedValues(value: String, translatedValue: String) {
        // The screen title is always the first entry of both breadcrumb arrays, added on the first
        // descent.
        if (currentSelectedArray.isEmpty()) {
            currentSelectedArray.add(screenTitle ?: "")
        }
        currentSelectedArray.add(value)
        if (currentSelecteTranslatedArray.isEmpty()) {
            currentSelecteTranslatedArray.add(screenTitle ?: "")
        }
        currentSelecteTranslatedArray.add(translatedValue)
    }

    /**
     * Builds both option trees for one path. Each consecutive pair of segments becomes a
     * parent-to-child link at the child's depth, and the final segment is marked as a leaf.
     */
    private fun splitTheValues(value: String, translatedValue: String) {
        val splittedValue = value.split("::")
        val validValuesList =
            TicketBinderUtil.getInstance(context).removeEmptyStrings(splittedValue)
        val valueId = translatedValue.split("::")
        val translatedValueIds = TicketBinderUtil.getInstance(context).removeEmptyStrings(valueId)
        translatedValuesListMap[translatedValue] = translatedValueIds
        valuesListMap[value] = validValuesList
        // A value made only of empty segments adds nothing to the trees.
        if (validValuesList.size < 1) {
            return
        }
        // First level of the tree
        val parentVal = validValuesList[0]
        // Level 0 links the first segment to itself, so the top-level list can read its options
        // from the keys of level 0.
        var selectedVal = validValuesList[0]
        val translatedSelectedVal =
            if (translatedValueIds.size > 0) translatedValueIds[0] else validValuesList[0]
        checkAndPopulateOptionsTreeMap(
            0,
            parentVal,
            selectedVal,
            translatedSelectedVal,
            validValuesList.size == 1
        )
        //Populating value in treeMap if nested values are present
        for (listIndex in 1 until validValuesList.size) {
            val childVal = validValuesList[listIndex]
            val translatedChildVal =
                if (translatedValueIds.size > listIndex) translatedValueIds[listIndex] else validValuesList[listIndex]
            checkAndPopulateOptionsTreeMap(
                listIndex,
                selectedVal,
                childVal,
                translatedChildVal,
                validValuesList.size == listIndex + 1
            )
            // Each child becomes the parent for the next level.
            selectedVal = childVal
        }
    }

    private fun checkAndPopulateOptionsTreeMap(
        currentIndex: Int,
        parentVal: String,
        childVal: String,
        translatedChildVal: String,
        isLeaf: Boolean
    ) {
        var key = parentVal
        // A single-segment value is both root and leaf. Its key then gets the ':' marker too, so a
        // top-level leaf is told apart from a top-level parent with the same text.
        if (key == childVal && isLeaf) {
            key = "$key:"
        }
        var keyTree = optionsTreeMap[currentIndex]
        if (keyTree == null) {
            keyTree = LinkedHashMap()
        }
        var valList = keyTree[key]
        if (valList == null) {
            valList = LinkedList()
        }
        var tempChild = childVal
        if (isLeaf) {
            tempChild = "$tempChild:"
        }
        // Shared prefixes, such as "A::B::C" and "A::B::D", reach the same link more than once, so
        // duplicates are skipped.
        val isExist = valList.contains(tempChild)
        if (isExist.not()) {
            valList.add(tempChild)
        }
        keyTree[key] = valList
        optionsTreeMap[currentIndex] = keyTree


        // Translation TreeMap
        var translatedKeyTree =
            translatedOptionsTreeMap[currentIndex]
        if (translatedKeyTree == null) {
            translatedKeyTree = LinkedHashMap()
        }
        var translatedTempVal = translatedKeyTree[key]
        if (translatedTempVal == null) {
            translatedTempVal = LinkedList()
        }
        var tempTranslatedChildVal = translatedChildVal
        if (isLeaf) {
            tempTranslatedChildVal = "$tempTranslatedChildVal:"
        }

        // When a child already exists without its translation, for example "B" added untranslated
        // before a later path supplied "Bt", the raw entry is replaced in place. This keeps the
        // translated list aligned by position with the raw one.
        if (isExist && childVal != translatedChildVal && !translatedTempVal.contains(
                tempTranslatedChildVal
            )
        ) {
            val replaceIndex = translatedTempVal.indexOf(tempChild)
            if (replaceIndex >= 0) {
                translatedTempVal[replaceIndex] = tempTranslatedChildVal
            } else {
                translatedTempVal.add(tempTranslatedChildVal)
            }
        } else if (!translatedTempVal.contains(tempTranslatedChildVal)) {
            translatedTempVal.add(tempTranslatedChildVal)
        }
        translatedKeyTree[key] = translatedTempVal
        translatedOptionsTreeMap[currentIndex] = translatedKeyTree
    }

    /**
     * Both arrays grow together during nested clicks and the initial load, so the same index trims
     * them to the same depth. The index must not exceed either size.
     */
    internal fun removeSubCurrentValuesSublist(removeIndex: Int) {
        // The sublist is a view backed by the list, so clearing it removes only the tail entries.
        val valToRemove: MutableList<String> =
            currentSelectedArray.subList(removeIndex, currentSelectedArray.size)
        valToRemove.clear()
        val translatedValToRemove =
            currentSelecteTranslatedArray.subList(removeIndex, currentSelecteTranslatedArray.size)
        translatedValToRemove.clear()
    }

    internal fun clearCurrentSelectedValues() {
        currentSelectedArray.clear()
        currentSelecteTranslatedArray.clear()
    }

    private fun currentValuesInitialLoad(
        parentName: String,
        selectedValuesArr: ArrayList<String>,
        translatedValueArr: ArrayList<String>
    ) {
        currentSelectedArray.add(parentName)
        // The last saved segment is left out of the breadcrumb because it is the leaf shown in the
        // list. The translated breadcrumb leaves it out as well.
        currentSelectedArray.addAll(ArrayList(selectedValuesArr.subList(0, selectedValuesArr.size - 1)))
        currentSelecteTranslatedArray.add(parentName)
        var transIndex = 0
        selectedValuesArr.subList(0, selectedValuesArr.size - 1).forEach {
            val isReplaceStr = translatedValueArr.size > transIndex
            val replacedStr =
                if (isReplaceStr) translatedValueArr[transIndex] else it
            currentSelecteTranslatedArray.add(replacedStr)
            transIndex++
        }
    }


    /**
     * Keeps the breadcrumb view and attaches its data bridge, so that checkAndChangeValues can
     * push later breadcrumb updates to the header.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach { viewData ->
            if (viewData.key == "breadCrumbsList") {
                breadCrumbListView = viewData
                viewData.setListDataBridge(breadCrumbListDataBridge)
            }
        }
        return items
    }

    override fun fetchTranslatedValues() {
        // Translated values are loaded in initialize, so nothing is fetched here.
    }
}
