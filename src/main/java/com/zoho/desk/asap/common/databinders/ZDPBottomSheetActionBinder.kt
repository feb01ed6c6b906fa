/*
 * Drives a bottom-sheet menu: initialize decodes a JSON list of action fields from the "menuData"
 * argument, getZPlatformListData turns each field into a row keyed by its id, and bindListItem
 * fills each row's label, icon and count views. A "zpSelection" action sends the chosen field's id
 * back under the request key that the base class reads from the arguments, then closes the sheet.
 * The rows come from actionFields, so they reflect whatever initialize last stored there.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ZDPBottomSheetActionBinder(private val context: Context) : ZDPBottomSheetBaseBinder() {

    /**
     * Menu entries from the latest menuData; they are replaced as a whole each time menuData is
     * present and kept as they are otherwise.
     */
    private val actionFields = arrayListOf<ZDPActionField>()

    private val gson = Gson()

    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?
    ) {
        super.doPerform(actionKey, data)
        // This is null when data is missing or holds something other than an action field, and the
        // selection result then carries a null selectedMenu.
        val actionField = (data as? ZPlatformContentPatternData)?.data as? ZDPActionField
        when(actionKey) {
            "zpSelection" -> {
                val selectedMenuBundle = Bundle().apply { putString("selectedMenu", actionField?.id) }
                navHandler?.setResultAndFinish(reqKey, selectedMenuBundle)
            }
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val actionField = data.data as? ZDPActionField
        items.forEach {
            when(it.key) {
                "zpitemlabel" -> {
                    it.setData(actionField?.label)
                }
                "zpitemicon" -> {
                    // The icon value is turned into an Int resource id and resolved to a drawable;
                    // when there is no icon, the view is hidden instead.
                    actionField?.icon?.toInt()?.let { it1 ->
                        it.setImageData(
                            nativeImage = deskCommonUtil.getDrawable(
                                context,
                                it1
                            )
                        )
                    } ?: it.setHide(true)
                }
                "zpItemIconCount" -> {
                    // The count badge is visible only when iconMessage is non-null.
                    it.setHide(actionField?.iconMessage == null)
                    it.setData(actionField?.iconMessage)
                }
            }
        }
        return items
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        isFromSearch: Boolean
    ) {
        val data = actionFields.map {
            // Each field becomes one row in menu order, keyed by its id, with a null id falling
            // back to an empty key.
            ZPlatformContentPatternData(it.id ?: "", it)
        }.toCollection(arrayListOf())
        onSuccess.invoke(data)
    }

    override fun initialize(
        args: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(args, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
        // Without menuData the earlier entries stay, and the sheet still reports success and
        // renders.
        args?.getString("menuData")?.let {
            actionFields.clear()
            // The TypeToken keeps the generic element type, so Gson builds ZDPActionField objects
            // rather than plain maps.
            val type = object : TypeToken<ArrayList<ZDPActionField>>() {}.type
            val menuData = gson.fromJson<ArrayList<ZDPActionField>>(it, type)
            actionFields.addAll(menuData)
        }
        onSuccess.invoke()
        // The list segment is rendered after onSuccess has reported the screen ready.
        bottomSheetUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        // super.initialize already stored this handler, so this assignment leaves the same value.
        this.navHandler = navigationHandler
    }
}
