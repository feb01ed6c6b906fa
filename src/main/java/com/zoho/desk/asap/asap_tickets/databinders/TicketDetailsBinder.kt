/*
 * Binds the detail screen of one support ticket: its header, a view pager with a conversation page
 * and an optional properties page, and the bottom action bar. initialize reads the ticket identity
 * from the extras. getZPlatformHeaderData makes sure field translations exist for the current
 * language before the ticket is fetched. onTicketFetchSucc then starts the field, form, contact
 * and resolution requests on dispatcherGrp and reports the header once all of them have finished.
 * Results from child screens come back through onResultData, which updates the shared state and
 * forwards it with navHandler.setResult. That state is ticketResponse, isClosed, secondaryContacts
 * and firstThread, and it feeds the bundles and icons built here.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationValue
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.ContactsListListener
import com.zoho.desk.asap.asap_tickets.repositorys.TicketStatusCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketTranslationUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldTranslationsCallback
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class TicketDetailsBinder(c:Context): ZDPortalDetailsBinder(c,ZDPCommonConstants.TICKETS_ID) {

    /**
     * Put into every bundle sent to child screens. Where a non-null id is required, "-1" is passed
     * instead of null.
     */
    internal var ticketId:String? = null
    /**
     * When the extras supply it, the title is set to "#<number>" in initialize and
     * onTicketFetchSucc leaves the title alone.
     */
    private var ticketNumber: String? = null
    private var ticketChannel: String? = null

    internal var ticketResponse: Ticket?=null
    internal var isOnHold:Boolean = false
    internal var isClosed:Boolean = false
    /**
     * These three preview flags come from the extras and only decide which screen onBackPressed
     * pops back to.
     */
    private var isTicketPreview = false
    private var isDeptClosed = false
    private var isLayoutClosed = false
    internal var ticketRes: TicketResolution? = null
    /**
     * Taken from the fetched ticket; when true, the close-ticket action stays hidden in the bottom
     * bar.
     */
    private var hasBluePrint:Boolean = false
    /**
     * Status strings written into ticketResponse.status when updateTheStatusToProperties flips
     * isClosed.
     */
    internal var closedStatus:String?=null
    internal var openStatus:String? = null
    /**
     * Parsed from the "firstThread" child result. When isDraft is true, the reply icon becomes an
     * edit icon and a zpReply action is sent as "editDraft".
     */
    private var firstThread: TicketThreadEntity? = null
    internal var canEnableCC: Boolean = false
    internal var apiRepository: TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(context)
    private val ticketUtil = TicketUtil.getInstance()
    /**
     * One list shared by all handlers. It is cleared and refilled in place and serialized into
     * every bundle that needs contacts.
     */
    internal var secondaryContacts: ArrayList<ASAPContact> = arrayListOf()
    internal var ticketSectionsList: ArrayList<TicketSection>? = null
    /**
     * Held from bindBottomNavigation so checkAndChangeOption can swap only this icon. It is null
     * until the bar has been bound once.
     */
    private var replyIconData : ZPlatformViewData? = null
    /**
     * Held from bindItems so the priority label can be updated after properties are edited,
     * without rebinding the header.
     */
    private var priorityView : ZPlatformViewData? = null
    /**
     * Counts outstanding requests. Every enter must be matched by a leave on both the success and
     * the failure path, or the notify action in onTicketFetchSucc never runs.
     */
    internal var dispatcherGrp: ASAPDispatcherGroup = ASAPDispatcherGroup()
    /**
     * Keyed by displayLabel, or by apiName when the label is null, in the order the API returns. A
     * field whose key is already present replaces the earlier one.
     */
    internal var ticketFieldsList: LinkedHashMap<String,TicketField> = linkedMapOf()
    /**
     * Starts at -1, so both page-specific bottom holders stay hidden until onPageSelected reports
     * page 0 or 1.
     */
    private var currentPage = -1
    private val tanslationUtil: TicketTranslationUtil = TicketTranslationUtil.getInstance(context)

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Converts the Ticket into a TicketEntity by serializing it to JSON and parsing it back,
        // so fields are matched by their JSON names. A null response gives a null entity.
        val ticketEntity: TicketEntity? = ticketResponse?.let { response ->
            Gson().let { gson ->
                gson.fromJson(gson.toJson(response), object: TypeToken<TicketEntity>(){}.type)
            }
        }
        if(ticketResponse != null) {
            for(viewData in items) {
                // Runs for every item, the priority label included; the priority text set below
                // then overwrites whatever this wrote for that item.
                TicketBinderUtil.getInstance(context).renderTicketMeta(ticketEntity,viewData,true)
                if(viewData.key == "zpPriorityLabel") {
                    priorityView = viewData
                    // Example: priority "High" with a stored translation for the current language
                    // shows the translation. With no stored row, the raw "High" is kept.
                    var priority = ticketEntity?.priority
                    // Show the translated priority value when one is stored for the current language
                    val ticketFieldTranslationValue: TicketFieldTranslationValue? = tanslationUtil.database.ticketFieldValueTranslationDao()
                        .getTicketFieldTranslationValue("priority", priority, tanslationUtil.getLanguageCode())
                    ticketFieldTranslationValue?.translatedValue?.let {
                        priority = it
                    }
                    viewData.setData(priority)
                }
            }
        }
        return items
    }

    override fun getZPlatformViewPagerData(recordId: String, fieldName: String): ArrayList<ZPlatformPageContentPatternData> {


        // Conversation is added first and properties second, so page indexes 0 and 1 match the
        // currentPage checks in bindBottomNavigation.
        val viewPagerPageData = arrayListOf<ZPlatformPageContentPatternData>()

        val bundle = Bundle().apply {
            putString("ticketId", ticketId)
            // Gson writes a null ticketRes as the text "null", so the receiving page gets a string
            // either way.
            putString("ticketResolution", gson.toJson(ticketRes))
            putString("contactsData", gson.toJson(secondaryContacts))
            putString("ticketChannel", ticketChannel)
            putBoolean("isCCEnabled",canEnableCC)
        }

        viewPagerPageData.add(ZPlatformPageContentPatternData(
            "threadList",
            "threadList",
            bundle,
            deskCommonUtil.getString(context,com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_conversaiton),
        ))

        // The properties page is left out only when the configuration explicitly returns false. A
        // missing configuration keeps it.
        if(TicketUtil.getInstance().configuration?.isTicketPropertiesAllowed() != false){
            val propertyBundle = Bundle().apply {
                putString("ticketId", ticketId)
                putString("ticketDetails", gson.toJson(ticketResponse))
                putString("contactsData", gson.toJson(secondaryContacts))
                putBoolean("isClosed",isClosed)
                putBoolean("isOnHold",isOnHold)
            }
            viewPagerPageData.add(ZPlatformPageContentPatternData(
                "propertyDetail",
                "propertyDetail",
                propertyBundle,
                deskCommonUtil.getString(context,com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_properites),
            ))
        }

        return viewPagerPageData

    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The base class binds the items first; the keys below then set icons and visibility on
        // top of that.
        super.bindBottomNavigation(items)
        for(viewData in items) {
            when(viewData.key) {
                "zpcommenticon" -> viewData.setImageData(nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_comment))
                "zpreplyicon" -> {
                    // A draft first thread shows the edit icon; anything else, including no thread
                    // yet, shows the reply icon.
                    viewData.setImageData(nativeImage = deskCommonUtil.getDrawable(context,if(firstThread?.isDraft == true) R.drawable.zdp_ic_action_edit else R.drawable.zdp_ic_reply))
                    replyIconData = viewData
                }
                "zpcloseTicketicon" -> viewData.setImageData(nativeImage = deskCommonUtil.getDrawable(context,com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_ticket_close))
                "zpeditPropertiesicon" -> viewData.setImageData(nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_edit))
                "zpeditPropertiesDesc" -> viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Options_edit))
            }
            // Permission checks use == false, so a null configuration leaves those holders
            // visible. The conversation holder shows only on page 0 and the property holder only
            // on page 1.
            when(viewData.key){
                "ZPConversationBottomHolder" -> viewData.isHide = hideBottomActions || currentPage != 0
                "zpEditTicketParentHolder" -> viewData.isHide = ticketUtil.configuration?.isTicketUpdateAllowed() == false
                "ZPPropertyBottomHolder" -> viewData.isHide = hideBottomActions || currentPage != 1
                "zpcommentParentHolder" -> viewData.isHide = ticketUtil.configuration?.isCommentAllowed() == false
                "zpreplyParentHolder" -> viewData.isHide = ticketUtil.configuration?.isReplyAllowed() == false
                "zpcloseTicketParentHolder" -> viewData.isHide = isClosed || hasBluePrint || ticketUtil.configuration?.isTicketUpdateAllowed() == false
            }
        }
        return items
    }

    override fun onPageSelected(recordId: String, fieldName: String, currentPage: Int) {
        super.onPageSelected(recordId, fieldName, currentPage)
        // Stores the page before re-rendering, because rendering calls bindBottomNavigation, which
        // reads currentPage to pick the visible holder.
        this.currentPage = currentPage
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }


    /*
    *
    * This is for navigating the user to the reply ScreenLet,
    * we need to pass the ticketId and ticket Response object
    *
    * * */
    override fun getBundle(actionKey: String): Bundle {

        // Reply, comment and draft actions return the bundle built by passDataToTicketReply, so
        // this base bundle is used only for the other keys.
        val bundle = super.getBundle(actionKey)
        bundle.putString("ticketId", ticketId)

        when(actionKey) {
            "zpReply" -> {
                // These three branches pass the same data and differ only in actionKey.
                return TicketBinderUtil.getInstance(context).passDataToTicketReply(actionKey, ticketId ?: "-1", firstThread, null, canEnableCC, secondaryContacts,ticketChannel)

            } "zpComment" -> {
                return TicketBinderUtil.getInstance(context).passDataToTicketReply(actionKey, ticketId?:"-1", firstThread, null, canEnableCC, secondaryContacts,ticketChannel)
            } "editDraft" -> {
                return TicketBinderUtil.getInstance(context).passDataToTicketReply(actionKey, ticketId ?: "-1", firstThread, null, canEnableCC, secondaryContacts,ticketChannel)
            } "zpEditProperties" -> {
                bundle.putString("contactsData", gson.toJson(secondaryContacts))
                bundle.putString("ticketDetails", gson.toJson(ticketResponse))
            } "zpCloseTicket" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Tickets_Label_close_ticket_hint))
            }
        }

        return bundle
    }

    /**
     * The parent learns through needRefresh whether the ticket changed while this screen was open.
     */
    override fun getBundleForBackPress(): Bundle {
        return Bundle().apply {
            putBoolean("needRefresh",needRefresh)
        }
    }

    /**
     * Runs only for a non-null string. It sends just the reply icon to updateSegmentItemUI; if
     * that icon has not been bound yet, an empty list is sent.
     */
    private fun checkAndChangeOption(firstThreadStr: String?) { // Check whether the first thread is draft or not to handle reply changes
        firstThreadStr?.run {
            firstThread = gson.fromJson(this, TicketThreadEntity::class.java)
            firstThread?.run {
                val bottomNav = arrayListOf<ZPlatformViewData>()
                if(isDraft) {
                    replyIconData?.run {
                        bottomNav.add(this)
                        setImageData(nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_edit))
                    }
                } else {
                    replyIconData?.run {
                        bottomNav.add(this)
                        setImageData(nativeImage = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_reply))
                    }
                }
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar,bottomNav)
            }
        }
    }

    /*
    * When the status of the Ticket has been changed, update the status in the Bottom NavigationBar
    * and pass it as a result, so the Property Details Screen can update it.
    *
    * */

    internal fun updateTheStatusToProperties(isClosed: Boolean) {
        // Status changes only when the closed state actually flips. Example: isClosed is true and
        // false comes in, so status becomes openStatus. A repeat of the current value still sends
        // the result and re-renders the bottom bar.
        if(this.isClosed && !isClosed) {
            this.isClosed = false
            this.ticketResponse?.status = openStatus
        } else  if(!this.isClosed && isClosed) {
            this.isClosed = true
            this.ticketResponse?.status = closedStatus
        }
        // The "ticketStatusUpdate" result carries the new state so the property page can show it.
        navHandler?.setResult("ticketStatusUpdate",Bundle().apply {
            putBoolean("isClosed",this@TicketDetailsBinder.isClosed)
            putString("ticketStatus",ticketResponse?.status)
        })
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun doPerform(actionKey: String, viewData: ZPlatformPatternData?) {
        super.doPerform(actionKey, viewData)
        when(actionKey) {
            "zpComment","zpReply" -> {
                // The same key, "editDraft" for a draft reply, is used for the request and the
                // bundle, so the result comes back to onResultData under that key.
                navHandler?.startNavigation(
                    ZPlatformNavigationData().setRequestKey(if(actionKey == "zpReply" && firstThread?.isDraft == true) "editDraft" else actionKey)
                        .add().passData(getBundle(if(actionKey == "zpReply" && firstThread?.isDraft == true) "editDraft" else actionKey)).build()
                )
            }
            "zpCloseTicket" -> {
                // Opens a confirmation dialog first. Its answer returns under "zpCloseTicket", and
                // only an OK answer leads to handleCloseTicket.
                navHandler?.startNavigation(
                    ZPlatformNavigationData().setRequestKey("zpCloseTicket").add().setNavigationKey("asapAlertDialogScreen")
                        .passData(getBundle("zpCloseTicket")).build()
                )
            } "zpEditProperties" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData().setRequestKey("zpEditProperties").passData(getBundle("zpEditProperties")).build()
                )
            }
        }
    }

    override fun initialize(
        extras: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Both flags are set before super.initialize so the base class sees them during its own
        // setup.
        needToPassDataOnBackPress = true
        setSearchAvailable(TicketUtil.getInstance().configuration?.isTicketDetailSearchAllowed() ?: true)
        super.initialize(extras, onSuccess, onFail, detailUIHandler, navigationHandler)
        ticketId = extras?.getString("ticketId")
        ticketNumber = extras?.getString("ticketNumber")
        ticketChannel = extras?.getString("ticketChannel")
        // Example: ticketNumber "1024" gives the title "#1024".
        ticketNumber?.also {
            screenTitle = "#$it"
        }
        // onSuccess fires before the segments render, and the preview flags below are read only
        // after that.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        // getBoolean defaults to false for a missing key; the fallback after ?: applies only when
        // extras itself is null.
        isTicketPreview = extras?.getBoolean("isPreview") ?: isTicketPreview
        isDeptClosed = extras?.getBoolean("isDeptFinished",false) ?: isDeptClosed
        isLayoutClosed = extras?.getBoolean("isLayoutFinished",false) ?: isLayoutClosed
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        if(isTicketPreview) {
            // Pops back to the first unfinished step: department, then layout, then the property
            // editor when both are finished.
            val backpresshome: String = if(!isDeptClosed) "ticketDepartmentScreen" else if(!isLayoutClosed) "ticketLayoutScreen"  else "ticketPropertyEditorScreen"
            navHandler?.setResult("regKeySideMenu", Bundle().apply { putBoolean("resumeFromBackStack", true) });
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().popUpTo(backpresshome).build());
            // In preview mode back press is reported as handled, with an empty bundle under
            // reqKey.
            return Pair(true, Pair(reqKey, Bundle()))
        }
        else{
            // Outside preview mode, the tickets widget is told whether to refresh before the
            // default back handling runs.
            navHandler?.setParentResult("ticketsWidgetRefresh", Bundle().apply { putBoolean("needRefresh",needRefresh) });
            return super.onBackPressed()
        }
    }

    private fun handleCloseTicket() {
        // The request sends the literal "Closed", while the callback gets closedStatus, or
        // "Closed" when that is null.
        val requestJSON = hashMapOf<String, Any>("status" to "Closed")
        ZDPortalTicketsAPI.updateTicket(TicketStatusCallback(apiRepository, ticketId ?: "-1", closedStatus ?: "Closed",
            CloseTicketSuccessHandler(this), TicketCloseFailureHandler(this)), ticketId, requestJSON, null)
    }

    /*
    *
    *  onResultData callback will get when someething set or any result from child
    *
    * */

    override fun onResultData(requestKey: String, responseData: Bundle?) {
        super.onResultData(requestKey, responseData)
        when(requestKey) {
            "zpReply","editDraft","zpComment" -> { // For Response if any operation related to ticket reply done

                responseData?.run {
                    // Reply results are used only when "addEditRes" is present. New contacts are
                    // forwarded under two keys, for the conversation page and for the properties
                    // page.
                    if(getString("addEditRes") != null) {
                        val contactsResponse = getString("contactsData")
                        if(contactsResponse  != null) {
                            secondaryContacts.clear()
                            secondaryContacts.addAll(gson.fromJson(contactsResponse,object : TypeToken<List<ASAPContact>>() {}.type))
                            navHandler?.setResult("contactsDataToConversation", Bundle().apply {
                                putString("contactsData", contactsResponse)
                            })
                            navHandler?.setResult("contactsData", Bundle().apply {
                                putString("contactsData", contactsResponse)
                            })
                        }
                        // convType defaults to 1, so the conversation is parsed only when 0 is
                        // sent explicitly.
                        val conversationType = getInt("convType", 1)
                        if(conversationType == 0) {
                            val conversation = getString("conversation", "")
                            val ticketThreadEntity = gson.fromJson(conversation, TicketThreadEntity::class.java)
                            // A sent reply reopens the ticket; a saved draft leaves its status as it is.
                            if (!ticketThreadEntity.isDraft) updateTheStatusToProperties(false)
                        }
                        // The whole reply result is forwarded under "ticketResolution".
                        navHandler?.setResult("ticketResolution",responseData)
                    }
                }

            } "zpCloseTicket" -> {
                if(responseData?.getString("alertRes") == "zdp_alert_ok") {
                    handleCloseTicket()
                }
            } "isClosed" -> {
                responseData?.run {
                    val isTicketClosed = getBoolean("isClosed")
                    updateTheStatusToProperties(isTicketClosed)
                }
            } "zpEditProperties" -> {
                // The edited ticket replaces ticketResponse and its contacts are fetched again. If
                // the ticket has no contact ids, the callback still runs and forwards the
                // now-empty list.
                responseData?.also { resData ->
                    resData.getString("ticketDetails")?.also {
                        ticketResponse = gson.fromJson(it,Ticket::class.java)
                        secondaryContacts.clear()
                        ticketResponse?.also {
                            checkAndFetchContacts(it,{
                                navHandler?.setResult("contactsDataToConversation", Bundle().apply {
                                    putString("contactsData", gson.toJson(secondaryContacts))
                                })
                                navHandler?.setResult("contactsData", Bundle().apply {
                                    putString("contactsData", gson.toJson(secondaryContacts))
                                })
                            })
                            priorityView?.run {
                                // A null priority is shown as "-None-".
                                setData(ticketResponse?.priority ?: "-None-")
                                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader,this)
                            }
                            navHandler?.setResult("ticketPropertiesReqKey",resData)
                        }
                        // Set only when the result included ticket details.
                        needRefresh = true
                    }
                }
            } "firstThread" -> {
                responseData?.run {
                    getString("firstThread")?.also { threadStr ->
                        checkAndChangeOption(threadStr)
                    }
                }
                // Once needRefresh is true it stays true; a result without the flag does not reset
                // it.
                needRefresh = needRefresh || responseData?.getBoolean("needRefresh",false) ?: false
            }
        }
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        val tanslationUtil = tanslationUtil
        // The header is loaded only through onFetchDone, so the ticket is fetched after the
        // translation step.
        val onFetchDone: () -> Unit = {
            TicketDetailsFetcher(this, { onHeaderSuccess(it as ZPlatformContentPatternData) }, onFail).invoke()
        }
        val languageCode = tanslationUtil.getLanguageCode()
        // Ticket field translations are fetched once per language before loading the ticket
        if(tanslationUtil.fetchedLanguages[tanslationUtil.getLanguageCode()] == true) {
            onFetchDone.invoke()
        }
        else {
            val requestJSON = hashMapOf("languageCode" to languageCode)
            ZDPortalTicketsAPI.getTicketFieldsTranslatedValues(TicketFieldTranslationsCallback(onFetchDone,tanslationUtil,languageCode), requestJSON)
        }
    }

    override fun retryAction() {
        super.retryAction()
        // After the base retry, the whole UI is refreshed, which requests header data again.
        uiHandler?.refresh()
    }

    /**
     * The callback runs with the new list on success, and with null when the ticket has no contact
     * ids. On failure it is not called and secondaryContacts is left unchanged.
     */
    private fun checkAndFetchContacts(
        ticketResponse: Ticket, callback: ((ArrayList<ASAPContact>?) -> Unit)?= null
    ) {
        val secondaryContactIds = ticketResponse.secondaryContacts
        if(!secondaryContactIds.isNullOrEmpty()) {
            dispatcherGrp.enter() // waiting for response soo enter
            // Example: ids ["11", "12"] become the "ids" parameter "11,12".
            val searchStr = TextUtils.join(",",secondaryContactIds)
            val requestParams = hashMapOf<String, String>()
            requestParams["ids"] = searchStr
            ZDPortalContactsAPI.getContactsByIds(ContactsListListener({ it: Any? ->
                secondaryContacts.clear()
                secondaryContacts.addAll(it as List<ASAPContact>)
                callback?.invoke(secondaryContacts)
                dispatcherGrp.leave() // response processing done soo leave
            }, { _: Any? ->
                dispatcherGrp.leave() // response processing weast soo leave
            }), requestParams)
        } else {
            callback?.invoke(null)

        }
    }

    /**
     * The failure path leaves the group itself; the success handler is given the group.
     */
    private fun fetchTicketForm(
        dispatchGrp: ASAPDispatcherGroup, departmentId: String, layoutId: String
    ) {
        dispatchGrp.enter()
        apiRepository.getTicketForm(departmentId, layoutId, TicketFormLambda(this, dispatchGrp), { dispatchGrp.leave() })
    }

    private fun fetchTicketFields(
        dispatchGrp: ASAPDispatcherGroup, departmentId: String, layoutId: String
    ) {
        dispatchGrp.enter()
        // The map is replaced before the request. A failed request leaves it empty, so the next
        // onTicketFetchSucc fetches the fields again.
        ticketFieldsList = linkedMapOf()
        apiRepository.getTicketFields(
            deptId = departmentId,
            layoutId = layoutId,
            onSuccess = {
                (it as ArrayList<TicketField>).forEach {
                    ticketFieldsList[it.displayLabel ?: it.apiName] = it
                }
                dispatchGrp.leave()
            },
            onFail = {
                dispatchGrp.leave()
            }
        )

    }

    /**
     * Called with the fetched ticket. Fields and form are fetched only while empty, so a later
     * fetch reuses what is already cached.
     */
    internal fun onTicketFetchSucc(
        response: Ticket, successCallbck: (ZPlatformContentPatternData) -> Unit
    ) {
        // The title comes from the response only when the extras did not supply a ticket number.
        if (ticketNumber == null) {
            screenTitle = "#" + response.ticketNumber
            screenTitleViewData?.setData(screenTitle)
            screenTitleViewData?.let {
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,it)
            }
        }

        if(ticketFieldsList.isNullOrEmpty()) {
            fetchTicketFields(dispatcherGrp,response.departmentId, response.layoutId)
        }

        if(ticketSectionsList.isNullOrEmpty()) {
            fetchTicketForm(dispatcherGrp,response.departmentId, response.layoutId)
        }

        hasBluePrint = response.hasBluePrint()

        checkAndFetchContacts(response)

        if(response.resolution != null) { // checking if ticket has resolution
            // Entered here; TicketResolutionLambda and TicketDetailsFailureCallback both receive
            // this binder.
            dispatcherGrp.enter()
            TicketsRepository.fetchTicketResolution(ticketId, TicketResolutionLambda(this), TicketDetailsFailureCallback(this))
        }

        // Runs once every request entered on dispatcherGrp has left, whether it succeeded or
        // failed. The closed and on-hold state comes from the status field's mapping; without one
        // isClosed and isOnHold keep their values. The header callback fires either way.
        dispatcherGrp.notify(TicketStatusUpdateAction(this, response, successCallbck))
    }
}
