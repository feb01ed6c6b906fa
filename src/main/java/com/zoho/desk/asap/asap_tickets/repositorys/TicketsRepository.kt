/*
 * Fronts the portal tickets API with in-memory caches and a local tickets database. Each getter
 * first checks its cache, usually only for the first page with no search text, and answers through
 * the callback at once. Otherwise it sends an API request whose callback object is given this
 * repository. Callers must therefore handle results that arrive either synchronously or later. The
 * callback classes in this package use the shared gson to turn API models into entities and write
 * into ticketsDatabase and the cache maps, which live as long as this instance.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TicketsRepository internal constructor(context: Context) {

    /**
     * Declared nullable, so code that reads it must handle a missing instance.
     */
    val prefUtil: ZohoDeskPrefUtil? = ZohoDeskPrefUtil.getInstance(context)
    val ticketsDatabase: DeskTicketsDatabase = DeskTicketsDatabase.getInstance(context)
    /**
     * Shared by the callbacks for JSON round-trip conversion of API models into database entities.
     */
    val gson = Gson()
    /**
     * Holds the first page of accounts. getAccountsList serves it only while it is non-empty and
     * no search text is given.
     */
    @JvmField val accounts: ArrayList<Any> = ArrayList()
    /**
     * An empty list counts as not loaded, so getDepartmentsList fetches again.
     */
    var departments: ArrayList<DepartmentEntity> = ArrayList()
    var currentSearch: String? = null

    /**
     * Products keyed by department id, served only for the first page with blank search text.
     */
    val productsCache: HashMap<String, ArrayList<*>> = HashMap()

    /**
     * Maps department id, then layout id, to the first page of templates. TemplatesCacheCallback
     * fills it.
     */
    val templatesCache: HashMap<String, HashMap<String, ArrayList<*>>> = HashMap()

    val ticketDetailsCache: HashMap<String, HashMap<String, Any>> = HashMap()

    /** Layouts per department id. */
    val layoutsCache: HashMap<String, ArrayList<*>> = HashMap()

    /** The language the cached fields and forms were fetched in. */
    var cachedLanguage: String? = null

    /**
     * Maps department id, then layout id, to the ticket field list read by getTicketFields.
     */
    val ticketFieldsCache: HashMap<String, HashMap<String, ArrayList<*>>> = HashMap()

    /**
     * Keyed by layout id alone, so two departments that share a layout id share one cached form.
     */
    val ticketFormCache: HashMap<String, ArrayList<*>> = HashMap()

    val resolutionsCache: HashMap<String, Any> = HashMap()

    /**
     * Maps department id, then layout id, to rules. ValidationRulesCacheCallback replaces a
     * department's whole inner map on each download.
     */
    val validationRulesCache: HashMap<String, HashMap<String, ArrayList<ValidationRule>>> = HashMap()

    internal companion object {

        // Fetches a ticket's resolution with no caching. ResolutionDownloadListener receives both
        // lambdas, the failure handler first.
        internal fun fetchTicketResolution(
            ticketId: String?,
            onSuccess: (TicketResolution?) -> Unit,
            onFail: (ZDPortalException) -> Unit
        ) {
            ZDPortalTicketsAPI.getTicketResolution(
                ResolutionDownloadListener(onFail, onSuccess),
                ticketId,
                null
            )
        }
    }

    /**
     * The tickets screen's header. It carries no record of its own (the status pages below it hold
     * the lists), so it is ready at once.
     */
    fun getHeaderData(onSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPlatformContentPatternData) -> Unit) {
        onSuccess(ZPlatformContentPatternData("ticketsHeader", null))
    }

    fun getAccountsList(
        from: Int,
        searchText: String?,
        onCompleted: (ArrayList<*>, String?) -> Unit
    ) {
        // Page one with null or blank search text is answered from accounts when that list is
        // non-empty; otherwise 50 accounts are requested. Example: from 1 with search " " and
        // cached accounts uses the cache, while a later from with the same text sends startsWith "
        // ", because TextUtils.isEmpty only checks length.
        if (from == 1 && accounts.isNotEmpty() && searchText.isNullOrBlank()) {
            onCompleted(accounts, searchText)
        } else {
            val params: HashMap<String, String> = hashMapOf(
                "from" to from.toString(),
                "limit" to 50.toString()
            )
            if (!TextUtils.isEmpty(searchText)) {
                params["startsWith"] = searchText!!
            }
            ZDPortalAPI.getAccounts(
                AccountsDownloadListener(
                    from,
                    searchText,
                    this,
                    onCompleted
                ),
                params
            )
        }
    }

    fun getDepartmentsList(onSuccess: (ArrayList<DepartmentEntity>) -> Unit, onFail: (ZDPortalException) -> Unit) {
        // An empty department list always triggers a fetch, even if the server previously returned
        // none.
        if (departments.isNotEmpty()) {
            onSuccess(departments)
        } else {
            ZDPortalAPI.getDepartments(DepartmentsDownloadCallback(this, onSuccess, onFail), null)
        }
    }

    fun getTemplatesList(
        departmentId: String,
        layoutId: String,
        from: Int,
        onCompleted: (ArrayList<*>?) -> Unit
    ) {
        // Only the first page is looked up in templatesCache; later pages always go to the server.
        if (from == 1) {
            val viewCache = templatesCache[departmentId]
            val templates = viewCache?.get(layoutId)
            if (templates != null) {
                onCompleted(templates)
                return
            }
        }
        ZDPortalTicketsAPI.getTemplatesList(
            TemplatesCacheCallback(this, departmentId, from, layoutId, onCompleted), hashMapOf(
                "from" to from.toString(),
                "limit" to 50.toString(),
                "departmentId" to departmentId,
                "layoutId" to layoutId
            )
        )
    }

    fun getProductsList(
        departmentId: String,
        searchText: String?,
        from: Int,
        onSuccess: (ArrayList<*>, String?) -> Unit,
        onFail: (ZDPortalException?) -> Unit
    ) {
        // The cache is used only for the first page, blank search text and a non-empty product
        // list for that department.
        if (from == 1 && searchText.isNullOrBlank() && productsCache[departmentId].isNullOrEmpty().not()
        ) {
            onSuccess(productsCache[departmentId]!!, searchText)
        } else {
            val params = hashMapOf(
                "from" to from.toString(),
                "limit" to 50.toString(),
                "departmentId" to departmentId
            )
            val callback = ProductsDownloadCallback(from, searchText, this, departmentId, onSuccess, onFail)
            // Empty search text lists products. Otherwise the text goes as searchStr to the search
            // endpoint, with the same paging and department params.
            if (TextUtils.isEmpty(searchText)) {
                ZDPortalAPI.getProductsList(callback, params)
            } else {
                params["searchStr"] = searchText!!
                ZDPortalAPI.searchProducts(callback, params)
            }
        }
    }

    fun getThreadDetails(
        ticketId: String,
        threadId: String,
        onSuccess: (TicketThreadEntity) -> Unit,
        onFail: (ZDPortalException) -> Unit
    ) {
        // A stored thread is reused only if its content is non-empty. A missing row or empty
        // content triggers a download.
        val ticketEntity = ticketsDatabase.ticketThreadDAO().getTicketThread(threadId)
        if (ticketEntity?.content.isNullOrEmpty()) {
            ZDPortalTicketsAPI.getThreadDetails(ThreadDetailsDownloadCallback(this, threadId, onSuccess, onFail), ticketId, threadId, null)
        } else {
            onSuccess(ticketEntity)
        }
    }

    fun getTicketFields(deptId: String, layoutId: String, onSuccess: (ArrayList<*>) -> Unit, onFail: (ZDPortalException) -> Unit){
        // Served from the cache only when both the department map and its layout entry exist.
        if (ticketFieldsCache[deptId]?.get(layoutId) != null) {
            onSuccess(ticketFieldsCache[deptId]!![layoutId]!!)
        } else {
            ZDPortalTicketsAPI.getTicketFields(
                TicketFieldsDownloadCallback(this, deptId, layoutId, onSuccess, onFail), hashMapOf("departmentId" to deptId, "layoutId" to layoutId),
                "apiName")
        }
    }

    fun getTicketForm(departmentId: String, layoutId: String, onSuccess: (ArrayList<*>) -> Unit, onFail: (ZDPortalException) -> Unit) {
        // The form cache is looked up by layoutId alone; departmentId is used only in the request.
        ticketFormCache[layoutId]?.run {
            onSuccess(this)
        } ?: run {
            ZDPortalTicketsAPI.getTicketForm(
                TicketFormDownloadCallback(this, layoutId, onSuccess, onFail), hashMapOf(
                    "departmentId" to departmentId,
                    "layoutId" to layoutId
                ), "multiLayout,providePHIDetails,showIsNested"
            )
        }
    }
}
