/*
 * Renders a breadcrumb trail as list rows and passes the index of a tapped crumb to
 * onBreadCrumbClick. getZPlatformListData builds one row per entry in items and uses the entry's
 * index as the row's uniqueId. bindListItem reads that index back to show the translated label
 * when one exists. updateList replaces both label lists together and calls refresh on the UI
 * handler.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class BreadCrumbListBinder(c: Context, private val onBreadCrumbClick: (Int) -> Unit) : ZDPortalListBinder(c) {
    /**
     * items decides how many rows there are. translatedItems is matched to it by index and only
     * replaces the label text.
     */
    var items = ArrayList<String>()
    var translatedItems = ArrayList<String>()
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>):ArrayList<ZPlatformViewData> {
        var breadCrumb: String? = data.data as? String
        items.forEach { viewData ->
            val vd = viewData as ZPlatformViewData
            when(vd.key) {
                "breadCrumbLabel" -> {
                    // uniqueId holds the index string assigned in getZPlatformListData.
                    val index = data.uniqueId.toInt()
                    // The translated label is used only if translatedItems has an entry at this
                    // index. Otherwise the raw crumb from the row data is used, or an empty
                    // string.
                    translatedItems.takeIf {
                        it.size > index
                    }?.let {
                        var value = it[index]
                        // A single trailing colon is cut off, then whitespace is trimmed. For
                        // example, "Billing :" becomes "Billing " and then "Billing".
                        value = if(value.last() == ':'){
                            value.substring(0, value.length - 1)
                        }else{
                            value
                        }
                        vd.setData(value.trim().toString())
                    } ?: vd.setData((breadCrumb ?: "").let { crumb ->
                        if(crumb.last() == ':'){
                            crumb.substring(0, crumb.length - 1)
                        }else{
                            crumb
                        }
                    }.trim().toString())
                }
                "breadCrumbIcon" -> {
                    // Every row gets the same right-arrow icon.
                    vd.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_right))

                }
            }
        }
        return items
    }

    fun updateList(updatedList: ArrayList<String>, updatedTranslatedList: ArrayList<String>) {
        // Both lists are replaced in the same call, so their indices stay matched for
        // bindListItem.
        items = updatedList
        translatedItems = updatedTranslatedList
        uiHandler?.refresh()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "breadCurmbClick" -> {
                // The index comes from the tapped row's uniqueId, and 0 is used when no data is
                // given.
                onBreadCrumbClick.invoke(data?.uniqueId?.toInt() ?: 0);
            }
        }
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, type: String?, isPaginationAvailable: Boolean) {
        val list = arrayListOf<ZPlatformContentPatternData>()
        items.forEachIndexed { index, breadCurmb ->
            list.add(ZPlatformContentPatternData(index.toString(), breadCurmb))
        }
        onListSuccess.invoke(list)
    }

    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        // No setup is needed, so success is reported at once; the rows come from items.
        onSuccess.invoke()
    }
}
