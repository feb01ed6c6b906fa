/*
 * Feeds a bottom-sheet pick list for one lookup field of a ticket form. initialize reads from the
 * bundle which field to list, the department and layout to filter by, and whether to add an "all"
 * row. getZPlatformListData then fetches departments, accounts, products or templates through the
 * tickets repository. Each fetch result goes through invokeSuccess, which handles empty results,
 * advances fromIdx by the 50-row page size and keeps oldListData and currentListData in step.
 * isLoadMoreCall is set before each fetch and tells invokeSuccess whether the result is an
 * appended page.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.ASAPAccount
import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.Accounts
import com.zoho.desk.asap.api.response.DepartmentsList
import com.zoho.desk.asap.api.response.Products
import com.zoho.desk.asap.api.response.Templates
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R as CommonR
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AddEditTicketLookupBottomSheetBinder(con: Context): ZDPBottomSheetPickListBinder(con) {

    var con: Context = con
    private var apiRepository: TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(this.con)
    private var fieldApiName: String = ""
    /**
     * The "-1" defaults stay in use when the bundle has no deptId or layoutId, and they are passed
     * as they are to the product and template fetches.
     */
    private var departmentId: String = "-1"
    private var layoutId: String = "-1"
    /**
     * Read from the bundle in initialize. When true, getAllIdData offers an "all" row for the
     * account and department fields.
     */
    private var showAllId = false
    private var selectedId: String? = null
    /**
     * True only when the last non-empty result had exactly 50 rows. Load-more requests are ignored
     * while it is false.
     */
    private var isLoadMoreAvail = false
    /**
     * Set before each fetch and read in invokeSuccess once the result arrives.
     */
    private var isLoadMoreCall = false

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return LookupBottomSheetDiffUtil(this)
    }

    override fun getLoadMoreOffset(): Int {
        // Kept equal to the 50-row page size that invokeSuccess compares list sizes against and
        // adds to fromIdx.
        return 50
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        bundle?.getString("fieldApiName")?.let {
            fieldApiName = it
        }
        bundle?.getString("deptId")?.let {
            departmentId = it
        }
        bundle?.getString("layoutId")?.let {
            layoutId = it
        }
        // A missing bundle or key leaves the "all" row off.
        showAllId = bundle?.getBoolean("123001", false) ?: false
        // The fields are filled first, so they are already set when the base initialize runs.
        super.initialize(bundle, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        loadMore: Boolean
    ) {
        val newData = ArrayList<ZPlatformContentPatternData>()
        // A load-more request after a short or empty page returns here without calling onSuccess
        // or onFail.
        if (loadMore && !isLoadMoreAvail) {
            return
        }
        isLoadMoreCall = loadMore
        // Any other field name starts no fetch and calls neither callback.
        when (fieldApiName) {
            "departmentId" -> {
                // The department fetch gets neither fromIdx nor searchString. Its failure callback
                // passes an empty list, so the failure ends in the no-data state unless this was a
                // load-more call.
                apiRepository.getDepartmentsList({
                    newData.clear()
                    val departmentListData: ArrayList<ZPlatformContentPatternData> = ArrayList()
                    run {
                        val data = it
                        data.let {
                            for (department in it) {
                                var selectedRes: String? = null
                                // The selected marker is set only when the department has an id
                                // that isSelected reports as chosen.
                                department.id?.let {departmentId ->
                                    if (isSelected(departmentId)) {
                                        selectedRes = "selectedCell"
                                    }
                                }
                                // A department without a name gets no row at all.
                                department.name?.let { depName ->
                                    departmentListData.add(
                                        ZPlatformContentPatternData(
                                            department.id,
                                            depName,
                                            selectedRes
                                        )
                                    )

                                }
                            }
                        }
                    }
                    // Every fetch passes true here, so fromIdx advances by 50 after each non-empty
                    // result, including the first page.
                    invokeSuccess(true, departmentListData, onSuccess, onFail)
                }, {
                    invokeSuccess(true, ArrayList(), onSuccess, onFail)
                })
            }
            "accountId" -> {
                // Accounts are paged from fromIdx with the current search text. No failure
                // callback is given here.
                apiRepository.getAccountsList(fromIdx, searchString) { it, _ ->
                    newData.clear()
                    val listData: ArrayList<ZPlatformContentPatternData> = ArrayList()
                    run {
                        // Only ASAPAccount items become rows.
                        it.filterIsInstance<ASAPAccount>().let {
                            for (account in it) {
                                val account_id = account.id
                                listData.add(ZPlatformContentPatternData(account_id, account.accountName, if (isSelected(account_id)) "selectedCell" else null))
                            }
                        }
                    }
                    invokeSuccess(true, listData, onSuccess, onFail)
                }
            }
            "productId" -> {
                // A null search is sent as an empty string.
                apiRepository.getProductsList(departmentId, searchString ?: "", fromIdx, { it, _ ->
                    newData.clear()
                    val productListData = ArrayList<ZPlatformContentPatternData>()
                    run {
                        val data = it.filterIsInstance<Product>()
                        data.let {
                            for (product in it) {
                                val productId = product.id
                                productListData.add(
                                    ZPlatformContentPatternData(
                                        productId,
                                        product.productName,
                                        if (isSelected(productId)) "selectedCell" else null
                                    )
                                )
                            }
                        }
                    }
                    invokeSuccess(true, productListData, onSuccess, onFail)
                }, {
                    invokeSuccess(true, ArrayList(), onSuccess, onFail)
                })
            }
            "template" -> {

                // The template fetch is not filtered by search. A null result becomes an empty
                // list and so ends in the no-data state.
                apiRepository.getTemplatesList(departmentId, layoutId, fromIdx, { templates ->
                    newData.clear()
                    val templateListData = ArrayList<ZPlatformContentPatternData>()
                    run {
                        templates?.filterIsInstance<TicketTemplate>()?.let {
                            for (template in it) {
                                // The numeric id is turned into a string, and that string serves
                                // both as the row data and as the key for isSelected.
                                val templateId = template.id.toString()
                                templateListData.add(ZPlatformContentPatternData(templateId, template.templateName, if (isSelected(templateId)) "selectedCell" else null))
                            }
                        }
                    }
                    invokeSuccess(true, templateListData, onSuccess, onFail)
                })
            }
            else -> {}
        }
    }

    // Extra "all" entry placed on top of the account or department list when requested
    private fun getAllIdData(): ZPlatformContentPatternData? {
        var data: ZPlatformContentPatternData? = null
        if (showAllId) {
            if (fieldApiName == "accountId") {
                // The row's id is the same key isSelected checks, so a previously chosen "all"
                // entry is shown as selected.
                data = ZPlatformContentPatternData("201", deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_all_account), if(isSelected("201")) "selectedCell" else null)
            } else if(fieldApiName == "departmentId") {
                data = ZPlatformContentPatternData("101", deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_all_dept), if(isSelected("101")) "selectedCell" else null)
            }
        }
        return data
    }

    internal fun invokeSuccess(
        loadMore: Boolean,
        list: ArrayList<ZPlatformContentPatternData>,
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // An empty load-more page only turns off load more. Any other empty page turns off load
        // more, clears both lists and reports noData instead of calling onSuccess.
        if (list.isEmpty()) {
            if (isLoadMoreCall) {
                uiHandler?.enableLoadMore(false)
                isLoadMoreAvail = false
                onSuccess(ArrayList())
                return
            }
            uiHandler?.enableLoadMore(false)
            setNoDataErrorImg(CommonR.drawable.zdp_ic_no_data)
            setNoDataErrorImgDark(CommonR.drawable.zdp_ic_no_data_night)
            setNoDataErrorRes(CommonR.string.DeskPortal_Nodatamsg_general)
            setNoDataErrorDesc("")
            if (!searchString.isNullOrEmpty()) {
                setNoDataErrorImg(CommonR.drawable.zdp_ic_error_search)
                setNoDataErrorImgDark(CommonR.drawable.zdp_ic_error_search_night)
                setNoDataErrorRes(CommonR.string.DeskPortal_errormsg_no_matching_results)
                setNoDataErrorDesc("")
            }
            setNeedToCloseOnCollapse(!searchString.isNullOrBlank())
            oldListData.clear()
            currentListData.clear()
            onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            uiHandler?.setExpanded(true)
            return
        }
        // Load more is enabled for 50 or more rows, while isLoadMoreAvail needs exactly 50: with
        // 50 rows both are true, with 30 rows both are false.
        uiHandler?.enableLoadMore(list.size >= 50)
        isLoadMoreAvail = list.size == 50

        if (loadMore) {
            // Callers always pass true, so this runs for every non-empty result.
            fromIdx += 50
        }
        val finalList: ArrayList<ZPlatformContentPatternData> = ArrayList()

        // The "all" entry goes before the fetched rows on the first page only.
        if (!isLoadMoreCall) {
            getAllIdData()?.let {
                finalList.add(it)
            }
        }
        finalList.addAll(list)

        // The snapshot is taken before appending, so oldListData holds the list as it was and
        // currentListData grows by one page per call.
        oldListData.clear()
        oldListData.addAll(currentListData)

        setNeedToCloseOnCollapse(false)
        onSuccess(finalList)
        currentListData.addAll(finalList)
        // Only decided while search is not already enabled.
        if (!isSearchEnabled) {
            // Search stays hidden while fromIdx is at most 51 and at most five rows came back. For
            // example, fromIdx 50 with 4 rows hides it, and a second page pushes fromIdx to 100
            // and shows it.
            setNeedSearch(!(fromIdx <= (50 + 1) && finalList.size <= 5))
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        }
    }
}
