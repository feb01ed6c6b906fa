/*
 * Drives the add and edit ticket form. It loads the department and layout's fields, sections,
 * templates, accounts, products, layout rules, validation rules and translations in parallel, and
 * keeps one TicketFieldData per row in patternDataMap, keyed by field API name, which bindListItem
 * renders. Every value change, whether typed, picked, prefilled or reset, passes through
 * changeValueOfTicketProp. That method redraws the row, cascades dependent picklists and re-runs
 * the layout rules that show, hide and force-mandate rows. On submit, checkAndSend validates the
 * visible rows, builds the request map with custom fields under "cf", then evaluates validation
 * rules before handing off to the send path. onListRendered must run after loading, so that
 * dependency mapping, layout rules and prefill happen in that order.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRuleAction
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.response.ValidationRuleAction
import com.zoho.desk.asap.api.response.ValidationRuleCondition
import com.zoho.desk.asap.api.response.ValidationRuleFieldCondition
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.CreateTicketResultCallback
import com.zoho.desk.asap.asap_tickets.repositorys.GuestTicketCreateCallback
import com.zoho.desk.asap.asap_tickets.repositorys.LayoutRulesDownloadCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TemplateDetailsDownloadCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketDetailsListener
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.repositorys.ValidationRulesCacheCallback
import com.zoho.desk.asap.asap_tickets.utils.TicketTranslationUtil
import com.zoho.desk.asap.asap_tickets.utils.LayoutConditionMapper
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldTranslationsCallback
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.R as CommonR
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The uiHandler, navHandler, prefUtil, error view maps and enableDisableError used below come from
 * the base edit-list binder. enableDisableError is called with a message and a success flag: true
 * clears the row's error and false shows the message.
 */
class AddEditTicketBinder(c: Context) : ZDPortalEditListBinder(c) {

    private val hostContext : Context = c
    /**
     * Becomes true only in initialize, when the bundle carries "ticketDetails". It then skips
     * template and account loading, fills rows from the existing ticket, keeps the edit-only
     * system fields out of the list and sends an update instead of a create.
     */
    internal var isTicketEdit = false
    /**
     * Both ids stay "-1" until initialize reads them from the bundle or from the edited ticket.
     * They key the rule caches, the fields-to-show and prefill maps and the API requests, and they
     * are sent as departmentId and layoutId for a new ticket.
     */
    internal var deptId = "-1"
    internal var layoutId = "-1"
    private lateinit var apiRepository: TicketsRepository
    private lateinit var validationUtil : LayoutConditionMapper
    /**
     * Maps a field id to its API name. Dependency maps refer to child fields by id, so
     * handleDependencyMapping and resetDependentItems translate through this map before looking
     * rows up in patternDataMap.
     */
    internal var fieldIdNameMap = LinkedHashMap<String, String>()
    /**
     * Row data keyed by field API name. Insertion order is the on-screen row order, which
     * checkAndSend relies on when it turns the first invalid field's key index into a scroll
     * position.
     */
    internal var patternDataMap = LinkedHashMap<String, ZPlatformContentPatternData>()
    /**
     * Field values read by the layout rule and validation condition evaluators. It also holds
     * values that have no row, such as the edit-only fields from isAllowedField, prefilled hidden
     * fields and the signed-in user's email and contactId.
     */
    internal var propertyMap = LinkedHashMap<String, TicketFieldData>()
    /**
     * Guest users fill contactName and email themselves, so those appear only in this list, while
     * signed-in users get them from preferences. getZPlatformEditListData copies one of the two
     * lists into allowedFields.
     */
    private val unauthenticatedFields = arrayListOf("subject", "uploads", "contactName", "phone", "email", "description", "productId", "classification", "priority", "customFields", "category", "subCategory", "language")
    private val authenticatedFields = arrayListOf("subject", "uploads", "phone", "description", "productId", "classification", "priority", "customFields", "customFields", "category", "subCategory" , "language")
    private var allowedFields = arrayListOf<String>()
    /**
     * Rules are walked in list order, and each rule's field conditions line up with consecutive
     * entries of the result list returned by the condition mapper.
     */
    internal var layoutRulesList : ArrayList<LayoutRule> = arrayListOf()
    internal lateinit var ticketUtil : TicketUtil
    /**
     * Snapshot of the rows visible before a layout rule pass. It is compared afterwards to detect
     * a change, and it ensures that only rows not visible before get their value reset when shown.
     */
    private val currentVisibleViews = HashMap<String, ZPlatformContentPatternData>()
    internal var currentTemplatesList = arrayListOf<TicketTemplate>()
    /**
     * Prefill entries for the current department and layout, read at the end of initialize. They
     * are looked up by field API name, and contactId can also match a "contactName" entry.
     */
    internal var preFillTicketFieldsList : List<PreFillTicketField>? = null
    /**
     * Ids of the selected account, product and template. The product and account ids overwrite the
     * display names in the request map, so rows can show names while the server receives ids.
     */
    internal var currentAccountId : String? = null
    private var currentProductId : String? = null
    private var currentTemplateId : String? = null
    private var currentProductName : String? = null
    private var currentTemplateName : String? = null
    /**
     * API name of the field whose picker was opened last. doPerform sets it before the picker
     * bundle is built, and onResultData uses it to route the picked value back to that row.
     */
    private var fieldClicked : String? = null
    /**
     * This same list instance is handed to the CC chip binder in init, so initialize clears and
     * refills it in place rather than replacing it.
     */
    private var currentContacts = arrayListOf<ASAPContact>()
    internal lateinit var chipListBinder: CcChipListBinder
    internal var isDataLoaded = false
    private val htmlConversionKeys = HashMap<String, String>()
    internal lateinit var tanslationUtil : TicketTranslationUtil
    internal var currentValidationRules : ArrayList<ValidationRule> = arrayListOf()
    internal var accountsList = arrayListOf<ASAPAccount>()
    internal var productsList = arrayListOf<Product>()

    /**
     * Holds a picked template until the user confirms the replace alert. Only then is it copied to
     * currentTemplateId and its details fetched.
     */
    private var tempTemplateId: String? = null
    internal var prevTempId: String? = null

    /**
     * Parsed from the "ticketDetails" bundle string in edit mode and used as the source of
     * existing values; null for a new ticket.
     */
    private var ticketDetails: Ticket? = null
    internal var exception: ZDPortalException? = null
    /**
     * Fields that get no row but still need prefilled values. onListRendered copies their values
     * into propertyMap for the rules, and checkAndSend adds them to the request.
     * getZPlatformEditListData empties the list on every full load.
     */
    internal var hiddenFieldsToCheckForPreFill = arrayListOf<TicketField>()

    internal var sectionsList : ArrayList<TicketSection>? = null

    internal var ccField : TicketField? = null
    internal var ticketResFromSearch : Ticket? = null

    /**
     * Both default to true and are overwritten from the bundle flags. They decide which screen
     * setResultToBinders returns to after a new ticket, and they are forwarded to the ticket
     * preview.
     */
    private var isDeptClosed = true
    private var isLayoutClosed = true

    private var isFromOrientationChange: Boolean = false

    private lateinit var descWebViewHandler: ZDPortalWebViewBinder
    /**
     * One chip binder per multiselect row, keyed by the row's uniqueId and reused on every rebind,
     * so the same bridge object stays attached to the row.
     */
    private var multiSelectValuesBridge = HashMap<String, ClearableChipListBinder>()

    /**
     * Set only by a "navigateToKBArticle" result that carries no changed text. It must be set
     * before getBundle builds a "zpRelatedArticleClicked" bundle, because reading an unset
     * lateinit property throws.
     */
    private lateinit var popupListBinderSelectedArticle: KBArticle

    /**
     * Runs at construction, before initialize or any bind call, so the repository, condition
     * mapper, translation helper and description web view binder exist before any fetch.
     */
    init {
        apiRepository = TicketUtil.getInstance().getAPIRepoInstance(hostContext)
        validationUtil = LayoutConditionMapper(hostContext)
        ticketUtil = TicketUtil.getInstance()
        // Shares the currentContacts list object with the CC chip binder and gives it an error
        // toggle bound to this binder.
        chipListBinder = CcChipListBinder(hostContext, currentContacts, true, SecondaryContactsErrorToggle(this))
        tanslationUtil = TicketTranslationUtil.getInstance(context)
        // Description edits inside the web view come back through a DescriptionChangeHandler bound
        // to this binder.
        descWebViewHandler = ZDPortalWebViewBinder(context, null, onContentChange = DescriptionChangeHandler(this))
    }

    /**
     * Shared by every multiselect chip binder that bindListItem creates, so all chip edits report
     * back to this binder.
     */
    private val multiselectOnValuesChange: (String, List<String>) -> Unit = FieldValueChangeCallback(this)

    /**
     * In edit mode these fields get no row; isAllowedField stores their current ticket values in
     * propertyMap instead.
     */
    private var editTicketFields: ArrayList<String> = arrayListOf("subject", "description", "accountId")

    /**
     * Fills one row's views. Each view is first rendered generically by TicketBinderUtil, then
     * adjusted by its key. Rows whose data is not TicketFieldData still pass through, with a null
     * model and field.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val model = data.data as? TicketFieldData
        val field = model?.field
        val sectionName = model?.sectionName
        // A missing or non-positive maxLength yields null, meaning no character limit. For
        // example, 255 stays 255 while 0 becomes null.
        val maxLen = if((field?.maxLength?:0) > 0) field?.maxLength else null
        for (viewData in items) {
            TicketBinderUtil.getInstance(context).renderTicketField(viewData, model)
            val key = viewData.key
            when(key) {
                "zpmandatorylabel" -> {
                    // The label stays visible when the field or model is missing, when the field
                    // is mandatory, or when a layout rule forced it mandatory. It is hidden only
                    // for an optional, unforced field.
                    viewData.setHide(!(field == null || field.isMandatory || model == null || model.forceMandatory))
                    viewData.setData(deskCommonUtil.getString(context, CommonR.string.DeskPortal_Label_madatory), null, null)
                }
                "zpsection" -> {
                    // The two fixed English section names map to translation keys. Any other name
                    // is looked up as it is, and the raw name is shown when no translation exists.
                    val actualField = when(sectionName) {
                        "Case Information" -> "ticketInformation"
                        "Additional Information" -> "additionalInformation"
                        else -> sectionName
                    }
                    viewData.setData(tanslationUtil.translateSection(actualField)?:sectionName, null, null)
                }
                "zpediticon"->{
                    // Pickers get a down arrow and date fields a calendar icon; other types keep
                    // whatever the generic render set.
                    when(field?.type) {
                        "Picklist", "LookUp", "Multiselect" -> {
                            viewData.setImageData(null,
                                deskCommonUtil.getDrawable(context, CommonR.drawable.zdp_ic_down_arrow), null, null
                            )
                        }
                        "Date", "DateTime" -> {
                            viewData.setImageData(null,
                                deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_date_field), null, null
                            )
                        }
                    }
                    // Rows switched to a disabled holder by checkAndDisableField lose the icon, so
                    // a locked field offers no picker cue.
                    viewData.setHide(data.patternKey == "DisableHolder" || data.patternKey == "DisableChipHolder")
                }
                "zpeditfield" -> {
                    viewData.setMaxCharacter(maxLen)
                    when (data.patternKey) {
                        "Picklist" -> {
                            // Nested picklists translate through the translation helper. Flat ones
                            // query the value translation table for the current language and fall
                            // back to the stored value when no row is found.
                            if (field?.isNested == true) {
                                viewData.setData(tanslationUtil.translateFieldValue(field.apiName, model.value), null, null)
                            } else {
                                var pickValue = model?.value
                                tanslationUtil.database.ticketFieldValueTranslationDao()
                                    .getTicketFieldTranslationValue(field?.apiName, pickValue, tanslationUtil.getLanguageCode())
                                    ?.translatedValue?.let { pickValue = it }
                                viewData.setData(pickValue, null, null)
                            }
                        }
                        "Date" -> {
                            // The Calendar raw data lets the picker open on the stored date; an
                            // empty or unparsable value leaves it on the current time.
                            viewData.setData(model?.value, null, getRawDataForDate(model?.value))
                        }
                        "DateTime" -> {
                            viewData.setData(model?.value, null, getRawDataForDateTime(model?.value))
                        }
                        "DisableSwitchHolder", "Boolean" -> {
                            // The switch is on when either the stored value or the field default
                            // reads as "true", which toBoolean matches case-insensitively.
                            viewData.setData(null,null, model?.value?.toBoolean() == true || field?.defaultValue?.toBoolean() == true)
                        }
                        "DisableChipHolder", "Multiselect" -> {
                            // The bridge is created once per row and reused, so rebinding the same
                            // row does not attach a new chip binder.
                            if(multiSelectValuesBridge[data.uniqueId] == null) {
                                multiSelectValuesBridge[data.uniqueId] = ClearableChipListBinder(context, data.uniqueId, null, multiselectOnValuesChange)
                            }

                            viewData.setListDataBridge(multiSelectValuesBridge[data.uniqueId], null)

                            // Values are stored comma-joined by changeValueOfTicketProp and split
                            // back into chips here; an empty value yields no chips.
                            multiSelectValuesBridge[data.uniqueId]?.replaceTags(if (TextUtils.isEmpty(model?.value)) arrayListOf() else model?.value?.split(","))
                        }
                        "Textarea" -> {
                            viewData.setData(model?.value, null, false)
                        }
                        else -> {
                            viewData.setData(model?.value, null, null)
                        }
                    }
                    // The secondary contacts row additionally gets the shared CC chip list.
                    if("secondaryContacts" == field?.apiName) {
                        viewData.setListDataBridge(chipListBinder, null)
                    }
                    // When a knowledge base is available, the subject row gets a new
                    // related-articles binder for the current department each time it binds.
                    if("subject" == field?.apiName && zdpCommonUtil.isKBAvailable()){
                        viewData.setListDataBridge(TicketRelatedArticlesBinder(context, deptId), null)
                    }
                    // The description is edited in a web view. The stored value is pushed in on
                    // every bind, with null or empty sent as an empty string.
                    if("description".equals(field?.apiName, true)) {
                        viewData.setWebViewDataBridge(descWebViewHandler)
                        descWebViewHandler.updateContent(if (model?.value.isNullOrEmpty()) "" else
                            model?.value!!)
                    }
                }
                "ccLabel" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_ccs), null, null)
                }
                "warningHolder" ->{
                    // Warning views are registered by field API name so later enableDisableError
                    // calls can find them. Views of rows without a field are skipped and never
                    // registered.
                    if(field == null)
                        continue
                    errorViewHolderMap[field.apiName] = viewData
                }
                "zpwarning" ->{
                    if(field == null)
                        continue
                    errorViewMap[field.apiName] = viewData
                }
            }
        }
        return items
    }

    /**
     * Decides whether a field gets a row. In edit mode, subject, description and accountId stay
     * out of the list and their current ticket values go into propertyMap, so rule conditions can
     * still read them. Otherwise custom fields always qualify, and system fields only when listed
     * in allowedFields.
     */
    internal fun isAllowedField(field: TicketField) : Boolean {
        return if (isTicketEdit && editTicketFields.contains(field.apiName)) {
            val editTicketPropValue = TicketBinderUtil.getInstance(context).getTicketPropValueFromTicketResponse(field.apiName, ticketDetails)
            propertyMap[field.apiName] = TicketFieldData(field, editTicketPropValue, null, false)

            false
        } else {
            field.isCustomField || allowedFields.contains(field.apiName)
        }
    }

    /**
     * Filters only new tickets whose department and layout have a fields-to-show list. A field
     * missing from that list is hidden, except a mandatory field with no prefill entry, which is
     * logged and kept visible. Example: a list of ["subject"] hides an optional "priority" but
     * keeps a mandatory "phone" that has no prefill.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun isHiddenField(field: TicketField) : Boolean {
        val deptLayoutVsFieldsToShow = ticketUtil.getFieldsToShowMap()[deptId] as HashMap<String, Any?>?
        if(!isTicketEdit && deptLayoutVsFieldsToShow?.containsKey(layoutId) == true) {
            val fieldsToShow = deptLayoutVsFieldsToShow[layoutId] as List<String>
            if(!fieldsToShow.contains(field.apiName)) {
                if(field.isMandatory && isAvailableInPreFillTicketFields(field.apiName) == -1) {
                    ZohoDeskPortalSDK.Logger.checkAndLogMessage("'${field.displayLabel}' Field will be shown. Because it is a mandatory field and the value is also not set.")
                } else {
                    return true
                }
            }
        }
        return false
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The base navigation items are bound first; this loop only adds the attachment icon and
        // the send label.
        super.bindTopNavigation(items)
        for(viewData in items) {
            val key = viewData.key
            when {
                "zpattachment" == key ->
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context, CommonR.drawable.zdp_ic_action_attach), null, null)
                "zpsend" == key ->
                    viewData.setData(deskCommonUtil.getString(context, CommonR.string.DeskPortal_Options_send), null, null)

            }
        }
        return items
    }

    /**
     * Runs the base handling first, then reacts to submit, checkbox label taps and picker
     * openings.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey) {
            "submitTicket" -> {
                checkAndSend()
            }
            "onCheckBoxLabel" -> {
                // Tapping a checkbox label flips the stored boolean. "true" becomes "false", and
                // anything else, including null, becomes "true". Passing isFromUser false makes
                // the change redraw the row.
                val model = patternDataMap[data?.uniqueId]?.data as? TicketFieldData
                if(model != null) {
                    val isChecked = model.value?.toBoolean() == true
                    changeValueOfTicketProp(data?.uniqueId, if (isChecked) "false" else "true", isFromUser = false, isFromResult = false)
                }
            }
            "openMultiPickList", "openLookup", "openPickList"-> {
                val patternData = data as? ZPlatformContentPatternData
                val model = patternData?.data as? TicketFieldData
                val field = model?.field
                // Recorded before getBundle runs, because getBundle reads fieldClicked to pick the
                // field, its choices and its label.
                fieldClicked = field?.apiName
                if(field != null) {
                    // Nested picklists open a dedicated screen keyed "ticketNestedPickListScreen";
                    // other pickers navigate with only the request key and the bundle.
                    if(field.isNested) navHandler?.startNavigation(ZPlatformNavigationData.invoke().setNavigationKey("ticketNestedPickListScreen").setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
                    else navHandler?.startNavigation(ZPlatformNavigationData.invoke().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
                }
            }
        }
    }

    /**
     * Runs once the rows exist. A restored instance only re-applies layout rules, so restored
     * values are not overwritten by prefill. Otherwise the steps run in this order: copy prefill
     * values of hidden fields into propertyMap, narrow each picklist's dependents, apply layout
     * rules, then fill values from the edited ticket or from the client prefill list.
     */
    override fun onListRendered() {
        super.onListRendered()

        if(uiHandler?.getSavedInstanceState() != null) {
            checkAndApplyLayoutRules()
            return

        }

        // Hidden fields have no row, so their prefill values go only into propertyMap, with dates
        // converted to server format, where layout and validation conditions can read them.
        if (hiddenFieldsToCheckForPreFill.isNotEmpty()) {
            preFillTicketFieldsList?.let { preFillTicketFiledValues ->
                hiddenFieldsToCheckForPreFill.forEach { field ->
                    val availIdx = isAvailableInPreFillTicketFields(field.apiName)
                    if (availIdx != -1) {
                        val value = getValueOfTicketFieldValue(preFillTicketFiledValues[availIdx].fieldValue, "DateTime".equals(field.type, true), "Date".equals(field.type, true))
                        propertyMap[field.apiName] = TicketFieldData(field, value, null, false)
                    }
                }
            }
        }

        // Each parent picklist or multiselect sets its children's allowed values and first choice
        // from its current value before the rules are evaluated.
        for (key in patternDataMap.keys) {
            val model = patternDataMap[key]?.data as? TicketFieldData
            if (model?.field?.type == "Picklist" || model?.field?.type == "Multiselect") {
                handleDependencyMapping(patternDataMap[key]?.data as TicketFieldData, false)
            }
        }

        checkAndApplyLayoutRules()

        if(isTicketEdit)
            preFillTheExistingTicketValues()
        else
            preFillValuesFromClient()
    }

    /**
     * With isFromOutSide false, only rows named in preFillTicketFields are touched. With true,
     * every row is set, taking the value from that list, else from preFillTicketFieldsList, else
     * null. Hidden rows and the template row are always skipped, and each touched row is locked
     * when its entry is not editable.
     */
    fun preFillValues(preFillTicketFields: List<PreFillTicketField>, isFromOutSide:Boolean) {
        for (key in patternDataMap.keys) {
            val patternData = patternDataMap[key] ?: continue
            val model = patternData.data as? TicketFieldData ?: continue
            val apiName = model.field?.apiName ?: continue
            val indexFromFilterTicket = isAvailableInPreFillTicketFields(preFillTicketFields, apiName)
            val indexFromTicketProp = if(isFromOutSide) isAvailableInPreFillTicketFields(apiName) else -1
            val isExternalFilterTicketAvailable = (!isFromOutSide && indexFromFilterTicket == -1)
            if(isExternalFilterTicketAvailable || model.fieldHidden || model.sectionHidden || "template" == apiName)
                continue
            var value: Any? = null
            var isEditable = true

            // The given list takes precedence over the stored list, and only the given list can
            // mark a row read-only.
            if (indexFromFilterTicket != -1) {
                value = preFillTicketFields[indexFromFilterTicket].fieldValue
                isEditable = preFillTicketFields[indexFromFilterTicket].isEditable
            } else if (indexFromTicketProp != -1) {
                value = preFillTicketFieldsList?.get(indexFromTicketProp)?.fieldValue
            }

            // Date strings are reparsed from server format only when they came from the given list
            // in outside mode. DateTime strings are always reparsed for display.
            if("Date" == model.field?.type) {
                if((value is String) && indexFromFilterTicket != -1 && isFromOutSide) {
                    value = ticketUtil.parseServerDate(value.toString())
                }
            } else if("DateTime" == model.field?.type){
                if((value is String)) value = ticketUtil.parseServerDateTime(context, value)
            }

            changeValueOfTicketProp(apiName, value, isFromUser = false, isFromResult = false)
            checkAndDisableField(isEditable, patternData)
        }
    }

    /**
     * Writes the edited ticket's value, or null, into every row through the normal setter, so
     * dependencies and layout rules react as if the values had been chosen.
     */
    private fun preFillTheExistingTicketValues() {
        for (key in patternDataMap.keys) {
            val patternData = patternDataMap[key]?.data as? TicketFieldData?
            val field = patternData?.field
            field?.apiName?.let { apiName ->
                changeValueOfTicketProp(apiName, getFieldVal(patternData, apiName), isFromUser = false, isFromResult = false)
            }
        }
    }

    /**
     * Returns the index of the first entry for apiName in the given list, or -1 for no match or a
     * null list. For "contactId" it looks only for a "contactName" entry.
     */
    private fun isAvailableInPreFillTicketFields(preFillTicketFields: List<PreFillTicketField>?, apiName:String):Int {
        val filterList = preFillTicketFields?.filter { it.fieldApiName == if("contactId".equals(apiName, true)) "contactName" else apiName }
        return if(!filterList.isNullOrEmpty()) preFillTicketFields!!.indexOf(filterList.first()) else -1
    }

    /**
     * Same lookup against preFillTicketFieldsList, except that "contactId" matches an entry named
     * either "contactId" or "contactName".
     */
    private fun isAvailableInPreFillTicketFields(apiName:String):Int {
        preFillTicketFieldsList?.forEachIndexed { index, preFillTicketField ->
            if (preFillTicketField.fieldApiName == apiName ||
                ("contactId".equals(apiName, true) && "contactName" == preFillTicketField.fieldApiName)) {
                return index
            }
        }
        return -1
    }

    /**
     * Single path for every value change. isFromUser true means the view already shows the value,
     * so the row is not redrawn. isFromResult true means the change comes from inside a layout
     * rule pass, so rules are not re-run. Unknown keys and rows without TicketFieldData are
     * ignored.
     */
    fun changeValueOfTicketProp(
        propName: String?,
        value: Any?,
        isFromUser: Boolean,
        isFromResult: Boolean
    ) {

        val patternData = patternDataMap[propName] ?: return
        val model = patternData.data as? TicketFieldData ?: return
        val field = model.field
        val curVal: String? = model.value
        val defaultValue = field?.defaultValue

        if ("LookUp" == field?.type) {
            // The product lookup receives either a display name or a numeric id. Non-numeric text,
            // or text equal to the last picked product name, is stored as is. A digits-only value
            // is treated as an id: it is remembered in currentProductId and replaced by the
            // matching product's name from productsList, or by "" if none matches. Example: "42",
            // with product 42 named "Phones", stores "Phones".
            if ("productId" == propName) {
                val propVal = value as? String
                if (propVal == null || !TextUtils.isDigitsOnly(propVal) || value == currentProductName) {
                    if (propVal != null) {
                        model.value = propVal
                    }
                } else {
                    currentProductId = propVal
                    val list = ArrayList<Product>()
                    for (product: Product in productsList) {
                        if (product.id == currentProductId) {
                            list.add(product)
                        }
                    }
                    val productName =
                        (if (list.isNotEmpty()) list else null)?.firstOrNull()?.productName
                    model.value = productName ?: ""
                }
            } else {
                model.value = (value as? String) ?: model.value
            }
        } else if ("Multiselect" == field?.type) {
            // Multiselect values are normalised to a comma-joined string. A list is joined as it
            // is, a string is split on ";" first, and a null value falls back to the default.
            // Example: "a;b" becomes "a,b"; with no value and no default the result is "".
            var pickValuesList = ArrayList<Any?>()
            if(value is List<*>) {
                pickValuesList.addAll(value)
            } else if (value is String) {
                pickValuesList = ArrayList(value.split(";".toRegex()))
            } else if (defaultValue != null) {
                pickValuesList = ArrayList(defaultValue.split(";".toRegex()))
            }
            model.value = pickValuesList.joinToString(",")
        } else {
            // Other types store the value's text, else the default, else "".
            model.value = (value ?: defaultValue ?: "").toString()
        }
        // Follow-up work runs only when the stored text actually changed. This also ends the
        // recursion caused by dependency resets and rule resets calling back into this method.
        if (curVal != model.value) {
            // When the duplicate check takes over, its search callback continues the work later,
            // so the rule chain is skipped here.
            if(propName != null && checkForTNAppDuplicateTicket(model.value, propName, isFromUser, patternData, model, isFromResult)){
                return
            }
            doLayoutRuleOnPropChange(isFromUser, patternData, model, isFromResult)
        }
    }

    /**
     * Collects every child field id mentioned under any parent value, once each, into
     * dependentFieldIds. handleDependencyMapping later resets the children that the current value
     * does not cover. Example: {A: {f1}, B: {f1, f2}} gives [f1, f2]. A null model is returned as
     * null.
     */
    internal fun checkAndFillDependencyFieldIds(model: TicketFieldData?): TicketFieldData? {
        model?.field?.dependancyMappingResponseMap?.let { dependencyMap ->
            val dependentIds = ArrayList<String>()
            for (key in dependencyMap.keys) {
                for (childId in dependencyMap[key]!!.keys) {
                    if (!dependentIds.contains(childId)) {
                        dependentIds.add(childId)
                    }
                }
            }
            model.dependentFieldIds = dependentIds
        }
        return model
    }

    /**
     * Applies only to one organisation id and one custom field, and only to a real choice rather
     * than "-None-". It shows the loader and searches open tickets with the same custom field
     * value, limited to the stored department when one is set. Returning true tells
     * changeValueOfTicketProp that DuplicateTicketCallback will continue.
     */
    private fun checkForTNAppDuplicateTicket(
        propVal: String?,
        propName: String,
        isFromUser: Boolean,
        patternData: ZPlatformContentPatternData,
        model: TicketFieldData,
        isFromResult: Boolean,
    ):Boolean {
        if (60006847101L == prefUtil.orgId && "cf_grievance_sub_type_tunai_kurai_vakaipatu" == propName && "-None-" != propVal) {

            uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, true, null)
            val paramMap = HashMap<String, String>()
            paramMap["status"] = "\${OPEN}"
            paramMap["customField1"] = "$propName:$propVal"
            if(!TextUtils.isEmpty(prefUtil.departmentId)) {
                paramMap["departmentId"] = prefUtil.departmentId
            }
            ZDPortalTicketsAPI.searchTickets(DuplicateTicketCallback(this, isFromUser, patternData, model, isFromResult), paramMap)

            return true
        }
        return false
    }

    /**
     * Programmatic changes redraw the row, since user edits are already on screen. Dependencies
     * are always re-evaluated, while the full rule pass is skipped for changes made inside a rule
     * pass.
     */
    internal fun doLayoutRuleOnPropChange(isFromUser: Boolean, patternData: ZPlatformContentPatternData, model: TicketFieldData, isFromResult: Boolean) {
        if (!isFromUser)
            uiHandler?.updateData(patternData)
        handleDependencyMapping(model, isFromResult)
        if (!isFromResult)
            checkAndApplyLayoutRules()
    }

    /**
     * Runs every layout rule and repeats until the set of visible rows stops changing, because
     * showing or hiding rows can change which conditions hold. It ends by hiding section headers
     * that have no visible rows.
     */
    private fun checkAndApplyLayoutRules() {
        currentVisibleViews.clear()
        currentVisibleViews.putAll(TicketBinderUtil.getInstance(context).getCurrentVisibleViewsIntheForm(patternDataMap))
        var isRuleChanged = false

        val list =
            validationUtil.getLayoutRuleConditionResults(layoutRulesList, propertyMap)

        // The first pass handles conditions that evaluate false, the second those that evaluate
        // true. A row shown by a matching rule therefore stays shown even if another rule's unmet
        // condition hid it. Rules with no field conditions are skipped without consuming a result
        // slot.
        var index = 0
        for (layoutRule in layoutRulesList) {
            for (fieldCondition in layoutRule.fieldConditions ?: continue) {
                applyLayoutRules(fieldCondition.pattern!!, list[index], fieldCondition.actions, true)
                index++
            }
        }

        index = 0
        for (layoutRule in layoutRulesList) {
            for (fieldCondition in layoutRule.fieldConditions ?: continue) {
                applyLayoutRules(fieldCondition.pattern!!, list[index], fieldCondition.actions, false)
                index++
            }
        }

        // A row that appeared or disappeared triggers another full pass.
        val finalVisibleViews = TicketBinderUtil.getInstance(context).getCurrentVisibleViewsIntheForm(patternDataMap)
        for (key in  currentVisibleViews.keys) {
            if (!finalVisibleViews.containsKey(key)) {
                isRuleChanged = true
                break
            }
        }

        for (key in finalVisibleViews.keys) {
            if (!currentVisibleViews.containsKey(key)) {
                isRuleChanged = true
                break
            }
        }

        if (isRuleChanged) {
            checkAndApplyLayoutRules()
        }

        checkAndShowHideSection()
    }

    /**
     * Hides each section header whose following rows, up to the next header, are all hidden by
     * field or section flags. A header followed by at least one visible row is left untouched, and
     * this method never shows a header.
     */
    private fun checkAndShowHideSection() {
        var sectionViewData: ZPlatformContentPatternData? = null
        var isAllHidden = false
        for (key in patternDataMap.keys) {
            val patternData = patternDataMap[key]
            val model = patternData?.data as? TicketFieldData?
            if(model?.isSectionHeader == true && sectionViewData != patternData) {
                if(!isAllHidden && sectionViewData != null) {
                    uiHandler?.updateListItemVisibility(sectionViewData, true)
                }
                isAllHidden = false
                sectionViewData = patternData
            }
            if(model?.isSectionHeader == true || model?.fieldHidden == true || model?.sectionHidden == true)
                continue
            isAllHidden = true
        }
        if(!isAllHidden && sectionViewData != null) {
            uiHandler?.updateListItemVisibility(sectionViewData, true)
        }
    }

    /**
     * Applies one field condition's actions. With isShowSections true it acts only when the
     * condition is false, otherwise only when it is true. Listed fields and sections get
     * fieldHidden or sectionHidden set to the negated condition, and listed optional fields get
     * forceMandatory set to the condition.
     */
    private fun applyLayoutRules(conditionKey: String?, conditionResults: ArrayList<Int>?, actions: LayoutRuleAction?, isShowSections: Boolean) {
        actions ?: return
        val fieldsToShow = actions.showFields?: arrayListOf()
        val sectionToShow = actions.showSections ?: arrayListOf()
        val fieldsToMakeEditable = actions.setMandatoryFields ?: arrayListOf()
        var section: TicketFieldData? = null
        val condition = ticketUtil.evaluateCondition(conditionKey, conditionResults)
        if (isShowSections) {
            if(condition)
                return
        } else {
            if(!condition)
                return
        }

        for(key in patternDataMap.keys){
            val viewData = patternDataMap[key]?: continue
            val model = viewData.data as? TicketFieldData? ?: continue
            // The field lists hold API names, matched against patternDataMap keys; sections are
            // matched by the row's section name.
            val isFieldVisible = fieldsToShow.indexOf(key)
            val sectionVisible = sectionToShow.indexOf(model.sectionName)
            val fieldEditable = fieldsToMakeEditable.indexOf(key)

            val wasHidden = model.fieldHidden || model.sectionHidden

            if(isFieldVisible != -1)
                model.fieldHidden = !(condition)
            if(sectionVisible != -1)
                model.sectionHidden = !(condition)

            if(isFieldVisible != -1 || sectionVisible != -1) {
                if (!model.isSectionHeader) {
                    // A listed field is shown only when the condition holds and the latest section
                    // header seen so far is not hidden, since rows follow their header in map
                    // order. A row matched by its section is shown when the condition holds and
                    // the field itself is not hidden. updateListItemVisibility takes true to hide.
                    val targetVisiblility = if(isFieldVisible != -1) (condition && section?.sectionHidden != true) else{
                        if(sectionVisible != -1) condition && (!model.fieldHidden) else condition
                    }
                    uiHandler?.updateListItemVisibility(viewData, !targetVisiblility)
                    // A row that becomes visible and was not visible before this pass gets its
                    // prefill or default value back, flagged as coming from a rule pass.
                    if(wasHidden && targetVisiblility && currentVisibleViews[key] == null)
                        checkLayoutTypeAndResetValues(key, model, true)
                } else {
                    uiHandler?.updateListItemVisibility(viewData, !condition)
                }
            }

            if (fieldEditable != -1) {
                val isMandatory = model.field?.isMandatory ?: false
                // Fields that are mandatory by definition are left alone; only optional ones can
                // be forced mandatory or released.
                if (!isMandatory) {
                    model.forceMandatory = condition
                    uiHandler?.updateData(viewData)
                }
            }

            // Remembered so the following rows' visibility test can check their section.
            if(model.isSectionHeader)
                section = model
        }
    }

    /**
     * Restores a row that a layout rule has just revealed. When editing, it takes the ticket's own
     * value. For a new ticket it takes the prefill entry, whose editable flag also applies, else
     * the field default. Picklists and multiselects keep a current value they already hold, and
     * DateTime values are parsed for display. The row is locked afterwards when the entry is not
     * editable.
     */
    private fun checkLayoutTypeAndResetValues(propName: String, model: TicketFieldData?, isFromResult: Boolean) {
        model ?: return
        val field = model.field
        var isEnable = true
        var curval = ""
        if (isTicketEdit) {
            getFieldVal(model, propName)?.let { curval = it }
        } else {
            val index = isAvailableInPreFillTicketFields(field!!.apiName)
            var preFillTicketField: PreFillTicketField? = null

            if(index != -1) {
                preFillTicketField = preFillTicketFieldsList!![index]
                isEnable = preFillTicketField.isEditable
            } else {
                isEnable = true
            }
            // A list value becomes its toString form, such as "[a, b]"; a string value is used
            // directly; with neither, the field default is used.
            val mulValues = preFillTicketField?.fieldValue as? List<*>
            val value: String? = mulValues?.toString()
                ?: (preFillTicketField?.fieldValue as? String ?: field.defaultValue)

            if (value != null) {
                curval = value
            }

            when(field.type) {
                "DateTime" -> {
                    curval = ticketUtil.parseServerDateTime(context, curval) ?: curval
                }
                "Picklist", "Multiselect" -> {
                    // Picklist and multiselect rows keep a value they already hold, which may come
                    // from dependency mapping.
                    model.value?.let { curval = it }
                }
            }

            if("DateTime" == field.type) {
                curval = ticketUtil.parseServerDateTime(context, curval.toString()) ?: curval
            }
        }

        changeValueOfTicketProp(propName, curval, isFromUser = false, isFromResult = isFromResult)

        patternDataMap[propName]?.let { viewData -> checkAndDisableField(isEnable, viewData) }
    }

    /**
     * Validates the visible rows and builds the request map, normalising each row's value in
     * place. Every failing row shows its error and the first one is scrolled to. Only a form that
     * passes every local check proceeds to the validation rules.
     */
    @Suppress("UNCHECKED_CAST")
    private fun checkAndSend() {
        var invalidModel: TicketFieldData? = null
        val data: HashMap<String, Any> = HashMap<String, Any>()
        val customFieldObj = JsonObject()
        var isValidated = true
        if(!isTicketEdit) {
            // New tickets carry their department and layout; edits do not send them.
            data["departmentId"] = deptId
            data["layoutId"] = layoutId
        }

        patternDataMap.forEach { (_, pd) ->
            val model = pd.data as? TicketFieldData
            val field = model?.field
            // Hidden rows and the template picker are neither validated nor sent.
            if (field != null && field.apiName != null && "template" != field.apiName && model?.fieldHidden == false && model?.sectionHidden == false) {

                model.value = model.value ?: ""

                if("description" == field.apiName) {
                    val description = model.value
                    // Description text longer than the field's maxLength fails; for example, 300
                    // characters against a maxLength of 255.
                    if (description != null && description.length > field.maxLength) {
                        if (invalidModel == null)
                            invalidModel = model
                        enableDisableError(field.apiName, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_field_invalid, field.displayLabel), false)
                        isValidated = false
                    }
                }

                // Dates are converted to server format before the format checks below. The
                // "-None-" placeholder counts as empty, so a mandatory picklist left on it fails
                // the mandatory check.
                when(field.type) {
                    "Date" -> {
                        model.value = validationUtil.convertDateForServer(model.value!!)
                    }
                    "DateTime" -> {
                        model.value =  validationUtil.convertDateTimeForServer(model.value!!)
                    }
                    "Multiselect", "Picklist" -> {
                        if("-None-" == model.value)
                            model.value = ""
                    }
                    "Boolean" -> {
                        // A mandatory checkbox must be ticked; any value other than "true" fails.
                        if(field.isMandatory && model.value?.toBoolean() != true) {
                            enableDisableError(field.apiName, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_custom_filed_empty, field.displayLabel), false)
                            if(invalidModel == null)
                                invalidModel = model
                            isValidated = false
                        }
                    }
                }
                if(field.isMandatory || model.forceMandatory) {
                    if(model.value.isNullOrBlank()) {
                        enableDisableError(field.apiName, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_custom_filed_empty, field.displayLabel), false)
                        if(invalidModel == null)
                            invalidModel = model
                        isValidated = false
                    }
                }

                // Format checks apply only to non-blank values, and types without a check pass.
                // Percent accepts digits with an optional decimal part and an optional trailing
                // "%", such as "12.5%" or "7", but not "12.%". Decimal and Currency values are
                // checked against the field's decimal places.
                if (!model.value.isNullOrBlank()) {
                    val patternValidation = when (field.type) {
                        "Phone" -> Patterns.PHONE.matcher(model.value!!).matches()
                        "Number" -> TextUtils.isDigitsOnly(model.value)
                        "Email" -> validationUtil.isValidEmail(model.value)
                        "Url" -> Patterns.WEB_URL.matcher(model.value!!).matches()
                        "DateTime" -> try {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(model.value)
                            true
                        } catch (e: ParseException) {
                            false
                        }
                        "Date" -> try {
                            SimpleDateFormat("dd-MM-yyyy").parse(model.value)
                            true
                        } catch (e: ParseException) {
                            false
                        }
                        "Percent" -> Regex("^\\d+(\\.\\d+)?(%)?$").matches(model.value!!)

                        else -> null
                    }

                    val isInvalid: Boolean = when {
                        patternValidation != null -> !patternValidation
                        field.type == "Decimal" || field.type == "Currency" -> !validationUtil.isValidDecimal(
                            model.value!!,
                            field.decimalPlaces
                        )

                        else -> false
                    }

                    if (isInvalid) {
                        if (invalidModel == null)
                            invalidModel = model
                        enableDisableError(field.apiName, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_field_invalid, field.displayLabel), false)
                        isValidated = false
                    }
                }

                // Custom fields go into the JSON object later sent as "cf"; system fields become
                // top-level entries.
                if (field.isCustomField) customFieldObj.addProperty(field.apiName, model.value!!)
                else data[field.apiName] = model.value!!
            }
        }

        // The ids picked or derived earlier replace the display names collected from the product
        // and account rows.
        if (currentProductId != null)
            data["productId"] = currentProductId!!

        if (currentAccountId != null)
            data["accountId"] = currentAccountId!!

        // For new tickets, fields without a row still send their prefill values for this
        // department and layout, with dates converted for the server.
        if(!isTicketEdit && hiddenFieldsToCheckForPreFill.isNotEmpty()) {
            val deptLayoutVsPreFillTicketFields = ticketUtil.preFillTicketFieldsByDept[deptId] as HashMap<String, Any?>?
            if(deptLayoutVsPreFillTicketFields != null && deptLayoutVsPreFillTicketFields.containsKey(layoutId)) {
                val list = deptLayoutVsPreFillTicketFields[layoutId] as List<PreFillTicketField>?
                list?.let { preFillList ->
                    hiddenFieldsToCheckForPreFill.forEach { field ->
                        val index = isAvailableInPreFillTicketFields(preFillList, field.apiName)
                        if(index != -1) {
                            val value = getValueOfTicketFieldValue(preFillList[index].fieldValue, "DateTime".equals(field.type, true), "Date".equals(field.type, true))
                            if(field.isCustomField)
                                customFieldObj.addProperty(field.apiName, value)
                            else
                                data[field.apiName] = value
                        }
                    }
                }
            }
        }

        // "cf" is left out when no custom field was collected.
        if (customFieldObj.size() > 0) data["cf"] = customFieldObj

        // Scrolls to the first invalid row's position in row order. Nothing scrolls when no row
        // failed, because the key lookup then yields -1.
        if (patternDataMap.keys.indexOf(invalidModel?.field?.apiName) != -1) uiHandler?.scrollToPosition(patternDataMap.keys.indexOf(invalidModel?.field?.apiName), true)

        if(isValidated)
            // The payload and the custom field object reach the submit lambda inside Ref.ObjectRef
            // holders. The lambda receives three things: whether any rule failed, whether failures
            // occurred with no error shown, and the last field that showed an error.
            isValidationRuleAppliedNew(patternDataMap, AddTicketSubmitLambda(this, kotlin.jvm.internal.Ref.ObjectRef<HashMap<String, Any>>().also { it.element = data }, kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = customFieldObj }))
    }

    /**
     * Converts a prefill value to its server text: DateTime and Date values go through the
     * mapper's converters, anything else through toString.
     */
    private fun getValueOfTicketFieldValue(value: Any, isDateTime: Boolean, isDate: Boolean): String {
        return "" + if(isDateTime) validationUtil.convertDateTimeForServer(value.toString()) else if (isDate) validationUtil.convertDateForServer(value.toString()) else value.toString()
    }

    /**
     * Flattens a template's properties into prefill entries, all marked editable. A nested object
     * is recursed into and also added under its own key as the object itself, and a primitive is
     * added as its string. A value that cannot be read as either, such as JSON null, is skipped,
     * as are the keys email, contactId, accountId and secondaryContacts in any case.
     * propertiesObject must not be null.
     */
    internal fun getPreFillTicketFiledsListForTemplate(
        propertiesObject: JsonObject?,
        preFillTicketFields: ArrayList<PreFillTicketField>
    ) : ArrayList<PreFillTicketField> {
        for (key in propertiesObject!!.keySet()) {
            val prop = propertiesObject.get(key)
            var value: Any? = null
            try {
                val childObject = prop.asJsonObject
                value = childObject
                getPreFillTicketFiledsListForTemplate(
                    childObject,
                    preFillTicketFields
                )
            } catch (e: Exception) {
            }
            try {
                value = prop.asString
            } catch (e: Exception) {
            }
            if (value != null && !("email".equals(key, true) || "contactId".equals(key, true) || "accountId".equals(key, true) || "secondaryContacts".equals(key, true)))
                preFillTicketFields.add(PreFillTicketField(key, value, true))
        }
        return preFillTicketFields
    }

    /**
     * Returns "validationFailed", true when the rule matched and has actions for a known field.
     * When it matched, the map also holds "errorEnabled", true when the error was shown on a
     * visible row. Any previous error on the field is cleared first, and a matched rule must carry
     * a non-null alert.
     */
    private fun validateAndEnableError(
        pattern: ZPlatformContentPatternData?,
        isRuleMatched: Boolean,
        actions: ValidationRuleAction?
    ):HashMap<String, Boolean> {
        val result = HashMap<String, Boolean> ()
        if(actions == null || (pattern?.data as? TicketFieldData?)?.field == null){
            result["validationFailed"] = false

            return result
        }
        val data = pattern.data as? TicketFieldData?
        data?.field?.apiName?.let { enableDisableError(it, null, true) }
        result["validationFailed"] = isRuleMatched

        if (isRuleMatched) {
            result["errorEnabled"] = checkVisibilityAndEnableError(
                data, actions.alert!!
            )
        }

        return result
    }

    /**
     * Shows the alert only on a visible row and reports whether it did; a hidden row fails without
     * showing anything.
     */
    private fun checkVisibilityAndEnableError(field: TicketFieldData?, errorMsg: String): Boolean {
        return if (field != null && field.field != null && !field.sectionHidden && !field.fieldHidden) {
            enableDisableError(field.field?.apiName!!, errorMsg, false)
            true
        } else {
            false
        }
    }

    /**
     * Evaluates every validation rule's conditions against propertyMap. A copy of the rows gets
     * hidden email and contactId entries for signed-in users, so rules targeting them can match
     * without adding rows. A rule whose target row exists shows its alert there, and the first
     * shown alert skips only that rule's remaining conditions. A matching condition whose target
     * has no row counts as a failure with no error shown.
     */
    private fun isValidationRuleAppliedNew(
        propertyMap: HashMap<String, ZPlatformContentPatternData>,
        onResult: (Boolean, Boolean, TicketFieldData?) -> Unit
    ) {
        val viewPropertyMap = HashMap<String, ZPlatformContentPatternData>()
        viewPropertyMap.putAll(propertyMap)
        if (prefUtil.isUserSignedIn) {
            val emailField = TicketField()
            emailField.apiName = "email"
            emailField.type = "Email"
            val emailVal = TicketFieldData(emailField, prefUtil.currentUserEmailID, null, false)
            emailVal.fieldHidden = true
            viewPropertyMap["email"] =
                ZPlatformContentPatternData("email", emailVal, "Email")

            val contactIdField = TicketField()
            contactIdField.apiName = "contactId"
            contactIdField.type = "LookUp"
            val contactIdVal = TicketFieldData(contactIdField, prefUtil.currentUserName, null, false)
            contactIdVal.fieldHidden = true
            viewPropertyMap["contactId"] =
                ZPlatformContentPatternData("contactId", contactIdVal, "LookUp")
        }
        var finalVailidatedField: TicketFieldData? = null

        var hasValidationFailed = false
        // -1: not evaluated yet, 1: a rule failed without showing an error, 0: an error was shown
        var errorEnabled = -1
        for (validationRule:ValidationRule in currentValidationRules) {
            for (fieldCondition: ValidationRuleFieldCondition in validationRule.fieldConditions ?: continue) {
                val conditions: ArrayList<ValidationRuleCondition>? = fieldCondition.conditions
                val constraints =
                    if (conditions != null) getConditionResultListForValidationRule(conditions) else ArrayList<Int>()
                val patternResult = ticketUtil.evaluateCondition(fieldCondition.pattern, constraints)
                if (viewPropertyMap[validationRule.fieldName] != null) {
                    val validationAlertLogs: HashMap<String, Boolean> =
                        validateAndEnableError(viewPropertyMap[validationRule.fieldName], patternResult, fieldCondition.actions)
                    val isFailed = validationAlertLogs["validationFailed"] == true
                    val isErrorShown = validationAlertLogs["errorEnabled"] == true

                    if(!hasValidationFailed)
                        hasValidationFailed = isFailed

                    // Once an error has been shown the flag stays 0. For example, a silent failure
                    // followed by a shown error ends at 0, so the second callback argument is true
                    // only when failures occurred and none showed an error.
                    if(errorEnabled != 0 && isFailed)
                        errorEnabled = if (isErrorShown) 0 else 1

                    if (isErrorShown) {
                        // Overwritten by each later rule that shows an error, so the last one
                        // wins.
                        finalVailidatedField = viewPropertyMap[validationRule.fieldName]?.data as? TicketFieldData
                        break
                    }
                    continue
                }
                if(!hasValidationFailed)
                    hasValidationFailed = patternResult

                if(errorEnabled != 0 && patternResult)
                    errorEnabled = 1
            }
        }
        onResult(hasValidationFailed, errorEnabled == 1, finalVailidatedField)
    }

    /**
     * Produces one result per condition, in order, evaluated against propertyMap; each condition
     * must have a field name and an operator.
     */
    private fun getConditionResultListForValidationRule(
        conditions: ArrayList<ValidationRuleCondition>
    ): ArrayList<Int> {
        val constraints = ArrayList<Int>()
        for (validationRuleCondition: ValidationRuleCondition in conditions) {
            constraints.add(
                validationUtil.getConditionResult(
                    validationRuleCondition.value,
                    validationRuleCondition.fieldName!!,
                    validationRuleCondition.condition!!,
                    propertyMap
                )
            )
        }
        return constraints
    }

    /**
     * Called from initialize. It maps the four characters that need escaping in HTML to their
     * entities, and repeated calls just overwrite the same keys.
     */
    private fun intHTMLParse() {
        htmlConversionKeys["\""] = "&quot;"
        htmlConversionKeys["'"] = "&#39;"
        htmlConversionKeys["<"] = "&lt;"
        htmlConversionKeys[">"] = "&gt;"
    }

    /**
     * After the first load, the cached rows are returned at once. Otherwise every fetch enters the
     * dispatcher group and AddEditFieldsLoader is registered to run once the group is notified
     * complete. Editing skips templates and accounts.
     */
    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        if(patternDataMap.isNotEmpty()) {
            onSuccess.invoke(ArrayList(patternDataMap.values))
            return
        }
        allowedFields = unauthenticatedFields
        // Signed-in users have email and contactId from preferences as rule inputs without rows.
        if(prefUtil.isUserSignedIn) {
            allowedFields = authenticatedFields
            val emailField = TicketField()
            emailField.apiName = "email"
            emailField.id = "email"
            emailField.type = "Email"
            val emailVal = TicketFieldData(emailField, prefUtil.currentUserEmailID, null, false)
            val contactIdField = TicketField()
            contactIdField.apiName = "contactId"
            contactIdField.id = "contactId"
            contactIdField.type = "LookUp"
            val contactIdVal =
                TicketFieldData(contactIdField, prefUtil.currentUserName, null, false)
            propertyMap["email"] = emailVal
            propertyMap["contactId"] = contactIdVal
        }
        val deptFormGroup = ASAPDispatcherGroup()
        val repository = TicketUtil.getInstance().repository
        val language = DeskCommonUtil.getInstance().language
        // A language change empties the field and form caches so they are fetched again in the new
        // language.
        if (language != repository.cachedLanguage) {
            repository.ticketFieldsCache.clear()
            repository.ticketFormCache.clear()
            repository.cachedLanguage = language
        }
        fetchTicketFields(deptFormGroup)
        if(!isTicketEdit)
            fetchTicketTemplates(deptFormGroup)
        if(!isTicketEdit)
            fetchAccounts(deptFormGroup)
        fetchProducts(deptFormGroup)
        fetchLayoutRulesList(deptFormGroup)
        fetchTicketForm(deptFormGroup)
        fetchValidationRulesList(deptFormGroup)
        fetchTicketFieldsTranslation(deptFormGroup)

        hiddenFieldsToCheckForPreFill.clear()

        deptFormGroup.notify(AddEditFieldsLoader(this, onSuccess, onFail))
    }

    private fun fetchTicketFieldsTranslation(
        deptFormGroup: ASAPDispatcherGroup
    ) {
        // Entered before any path that can leave at once, so an immediate leave always follows its
        // enter. A language already fetched leaves immediately without a request.
        deptFormGroup.enter()
        val onFetchDone = DispatcherLeaveAction(deptFormGroup)
        val languageCode = tanslationUtil.getLanguageCode()
        if (tanslationUtil.fetchedLanguages[tanslationUtil.getLanguageCode()] == true) {
            onFetchDone.invoke()
        } else {
            val params = HashMap<String, String>()
            params["languageCode"] = languageCode
            ZDPortalTicketsAPI.getTicketFieldsTranslatedValues(
                TicketFieldTranslationsCallback(onFetchDone, tanslationUtil, languageCode), params
            )
        }
    }

    /**
     * Requests the department's products, first page, with a success appender and an error handler
     * both bound to the group.
     */
    private fun fetchProducts(deptFormGroup: ASAPDispatcherGroup) {
        deptFormGroup.enter()
        apiRepository.getProductsList(
            deptId,
            null,
            1,
            ProductsListAppender(this, deptFormGroup) as (ArrayList<*>, String?) -> Unit,
            GroupLeaveOnErrorHandler(deptFormGroup)
        )
    }

    /**
     * Requests the first page of accounts; only a success lambda bound to the group is passed
     * here.
     */
    private fun fetchAccounts(deptFormGroup: ASAPDispatcherGroup) {
        deptFormGroup.enter()
        apiRepository.getAccountsList(1, null, AccountsListLambda(this, deptFormGroup) as (ArrayList<*>, String?) -> Unit)
    }

    /**
     * Requests the fields for the department and layout, with success and error handlers bound to
     * the group.
     */
    private fun fetchTicketFields(deptFormGroup: ASAPDispatcherGroup) {
        deptFormGroup.enter()
        apiRepository.getTicketFields(
            deptId,
            layoutId,
            ContactFieldsLambda(deptFormGroup, this) as (ArrayList<*>) -> Unit,
            ErrorGroupLeaveHandler(deptFormGroup)
        )
    }

    /**
     * Rules come from the repository cache, keyed by department and then layout. On a miss they
     * are requested with both ids, and the repository and ids are handed to the callback along
     * with the completion action.
     */
    private fun fetchValidationRulesList(deptFormGroup: ASAPDispatcherGroup) {
        deptFormGroup.enter()
        val onCompleted = ValidationRulesCallback(this, deptFormGroup)
        val cachedRules = apiRepository.validationRulesCache[deptId]?.get(layoutId)
        if (cachedRules != null) {
            onCompleted.invoke(cachedRules)
            return
        }
        val params = HashMap<String, String>()
        params["departmentId"] = deptId
        params["layoutId"] = layoutId
        ZDPortalTicketsAPI.getValidationRules(
            ValidationRulesCacheCallback(apiRepository, layoutId, deptId, onCompleted), params
        )
    }

    /**
     * Layout rules use the same cache-or-request scheme, with the repository's ticketDetailsCache
     * as the cache.
     */
    private fun fetchLayoutRulesList(deptFormGroup: ASAPDispatcherGroup) {
        deptFormGroup.enter()
        val onCompleted = LayoutRulesSuccessCallback(this, deptFormGroup)
        val cachedRules = apiRepository.ticketDetailsCache[deptId]?.get(layoutId)
        if (cachedRules != null) {
            onCompleted.invoke(cachedRules as ArrayList<LayoutRule>)
            return
        }
        val params = HashMap<String, String>()
        params["departmentId"] = deptId
        params["layoutId"] = layoutId
        ZDPortalTicketsAPI.getLayoutRules(
            LayoutRulesDownloadCallback(apiRepository, layoutId, deptId, onCompleted as (Any?) -> Unit), params
        )
    }

    /**
     * Requests the form sections; SectionsLoadedHandler takes success and
     * AddEditTicketErrorHandler takes failure, both bound to the group.
     */
    private fun fetchTicketForm(deptFormGroup: ASAPDispatcherGroup) {
        deptFormGroup.enter()
        apiRepository.getTicketForm(
            deptId,
            layoutId,
            SectionsLoadedHandler(this, deptFormGroup) as (ArrayList<*>) -> Unit,
            AddEditTicketErrorHandler(this, deptFormGroup)
        )
    }

    /**
     * Templates are listed only for new tickets, first page.
     */
    private fun fetchTicketTemplates(deptFormGroup: ASAPDispatcherGroup) {
        deptFormGroup.enter()
        apiRepository.getTemplatesList(
            deptId,
            layoutId,
            1,
            TemplatesListCallback(
                this,
                deptFormGroup
            )
        )
    }

    /**
     * Shows the loader while a confirmed template's details load. TemplatePrefillHandler receives
     * them, and the failure handler is bound to this binder.
     */
    private fun fetchTemplateAndFillFields(templateId: String) {
        showLoader()
        val onCompleted = TemplatePrefillHandler(this, templateId)
        val onFail = LoaderHideErrorHandler(this)
        ZDPortalTicketsAPI.getTemplateDetails(
            TemplateDetailsDownloadCallback(apiRepository, onCompleted, onFail), templateId, null
        )
    }

    /**
     * Opens the given ticket in preview mode, forwarding its id, number and channel together with
     * the department and layout flags.
     */
    internal fun navigateToTicketDetails(ticket: Ticket) {
        navHandler?.let {
            val bundle = Bundle().apply {
                this.putBoolean("isPreview", true)
                this.putString("ticketId", ticket.id)
                this.putString("ticketNumber", ticket.ticketNumber)
                this.putString("ticketChannel", ticket.channel)
                this.putBoolean("isDeptFinished", isDeptClosed)
                this.putBoolean("isLayoutFinished", isLayoutClosed)
            }
            it.startNavigation(ZPlatformNavigationData.Builder().add().passOn().passData(bundle).setNavigationKey("ticketDetailPreviewScreen").build())
        }
    }

    /**
     * Editing updates the current ticket by id. A new ticket goes through the signed-in create
     * call or the guest create call, depending on sign-in.
     */
    internal fun triggerSendAPI(
        data: HashMap<String, Any>,
        successCallback: (Ticket) -> Unit,
        errorCallback: (ZDPortalException) -> Unit
    ) {
        if (isTicketEdit) {
            ZDPortalTicketsAPI.updateTicket(TicketDetailsListener(errorCallback as (Any?) -> Unit, successCallback as (Any?) -> Unit), ticketDetails?.id, data, null)
        }
        else {
            if(prefUtil.isUserSignedIn)
                ZDPortalTicketsAPI.createTicket(CreateTicketResultCallback(successCallback, errorCallback), data, null)
            else
                ZDPortalTicketsAPI.createGuestTicket(GuestTicketCreateCallback(successCallback as (Any?) -> Unit, errorCallback as (Any?) -> Unit), data, null)
        }
    }

    // Copies custom field values and extracts the codes given in parentheses for one specific portal form.
    internal fun checkAndPopulateExtraInfoForTNAppTickets(customFieldMap: JsonObject, ticketData: HashMap<String, Any>) {
        // Applies only to one organisation, department and layout. Codes come from the text
        // between the first "(" and the first ")": "North (12)" gives "12", while ")x(" yields
        // nothing because the bounds are out of order. The updated object replaces "cf" in the
        // request.
        if (60006847101L == prefUtil.orgId && "35665000000010772" == deptId && "35665000000011350" == layoutId) {
            if (customFieldMap.get("cf_revenue_village_varuvay_kiramam") != null) {
                customFieldMap.add("cf_revenue_village_1", customFieldMap.get("cf_revenue_village_varuvay_kiramam"))
            }
            if (customFieldMap.get("cf_village_panchayat_1") != null) {
                customFieldMap.add("cf_village_panchayat_2", customFieldMap.get("cf_village_panchayat_1"))
            }
            if (customFieldMap.get("cf_government_department_kurai_totarputaiya_aracu_tur") != null
                && customFieldMap.get("cf_government_department_kurai_totarputaiya_aracu_tur").asString != null) {
                if (customFieldMap.get("cf_government_department_kurai_totarputaiya_aracu_tur").asString.contains("(")
                    && customFieldMap.get("cf_government_department_kurai_totarputaiya_aracu_tur").asString.contains(")")) {
                    val deptWithCode: String = customFieldMap.get("cf_government_department_kurai_totarputaiya_aracu_tur").asString
                    val startIndex = deptWithCode.indexOf('(') + 1
                    val endIndex = deptWithCode.indexOf(")")
                    if (startIndex < endIndex) {
                        customFieldMap.addProperty("cf_department_code", deptWithCode.substring(startIndex, endIndex))
                    }
                }
            }
            if (customFieldMap.get("cf_district_1") != null && customFieldMap.get("cf_district_1").asString != null) {
                if (customFieldMap.get("cf_district_1").asString.contains("(")
                    && customFieldMap.get("cf_district_1").asString.contains(")")) {
                    val distWithCode: String = customFieldMap.get("cf_district_1").asString
                    val startIndex = distWithCode.indexOf('(') + 1
                    val endIndex = distWithCode.indexOf(")")
                    if (startIndex < endIndex) {
                        customFieldMap.addProperty("cf_district_code", distWithCode.substring(startIndex, endIndex))
                    }
                }
            }
            ticketData["cf"] = customFieldMap
        }
    }

    /**
     * A non-blank description goes through the web view binder's tag-removal step, with two
     * handlers that both carry the payload and the callbacks. A null or blank description is sent
     * at once.
     */
    internal fun checkForDescriptionExtraClass(
        data: HashMap<String, Any>,
        successCallback: (Ticket) -> Unit,
        errorCallback: (ZDPortalException) -> Unit
    ) {
        val description = (patternDataMap["description"]?.data as? TicketFieldData)?.value
        if (description != null && description.isNotBlank()) {
            descWebViewHandler.getContentAfterTagRemoval(
                TicketDescriptionSubmitHandler(this, data, successCallback as (Any?) -> Unit, errorCallback as (Any?) -> Unit),
                TriggerSendApiAction(this, data, successCallback as (Any?) -> Unit, errorCallback as (Any?) -> Unit)
            )
        } else {
            triggerSendAPI(data, successCallback, errorCallback)
        }
    }

    /**
     * Parses a stored dd-MM-yyyy value into a Calendar for the date picker; null or unparsable
     * text leaves the current time.
     */
    private fun getRawDataForDate(value: String?):Calendar {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("dd-MM-yyyy")
        value?.let {
            try {
                val date = format.parse(value)
                calendar.timeInMillis = date!!.time
            } catch (e: Exception) {
            }
        }

        return calendar
    }

    /**
     * Uses the same 12- or 24-hour pattern that formatTimeFromPlatform writes, so stored values
     * parse back. Text that does not match leaves the current time.
     */
    private fun getRawDataForDateTime(value: String?): Calendar {
        val calendar =  Calendar.getInstance()
        var format = SimpleDateFormat("dd-MM-yyyy hh:mm a")
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            format = SimpleDateFormat("dd-MM-yyyy HH:mm")
        }

        value?.let {
            try {
                val date = format.parse(value)
                calendar.timeInMillis = date!!.time
            } catch (e: Exception) {
            }
        }
        return calendar
    }

    /**
     * Reads a field's value from the edited ticket: custom fields come from its customFields map,
     * others through TicketBinderUtil. For productId it also sets currentProductId, so the request
     * sends the id while the row shows the name. Date and DateTime values are parsed into display
     * format.
     */
    private fun getFieldVal(model: TicketFieldData?, apiName: String?): String? {
        val field = model?.field
        var fieldVal: String? = if (model != null && field != null && field.isCustomField) {
            ticketDetails?.customFields?.get(model.field?.apiName)?.toString()
        } else {
            if("productId" == apiName) {
                currentProductId = ticketDetails?.productId
            }
            TicketBinderUtil.getInstance(context).getTicketPropValueFromTicketResponse(apiName, ticketDetails)
        }

        when(model?.field?.type) {
            "Date" -> {
                if (fieldVal != null) fieldVal = ticketUtil.parseServerDate(fieldVal.toString())
            }
            "DateTime" -> {
               if (fieldVal != null) fieldVal = ticketUtil.parseServerDateTime(context, fieldVal)
            }
        }
        return fieldVal
    }

    /**
     * Maps the parent's current value to child field ids and their allowed values. Each listed
     * child gets those values as its choices, with the first one selected, and every other known
     * child is reset. Example: value "A" mapping child f1 to ["x","y"] limits f1 to x and y and
     * selects x, while a value with no entry resets all children. Child changes go through
     * changeValueOfTicketProp, so the cascade reaches grandchildren.
     */
    private fun handleDependencyMapping(model: TicketFieldData, isFromResult: Boolean) {
        var isProcessed = false
        val field = model.field ?: return

        val dependencies = field.dependancyMappingResponseMap

        dependencies[model.value]?.let { depDetails ->
            val handledDependencies = mutableListOf<String>()
            for (key in depDetails.keys) {
                val data = patternDataMap[fieldIdNameMap[key]]
                val dependentModel = data?.data as? TicketFieldData
                if(dependentModel != null) {
                    dependentModel.dependentValues = depDetails[key]
                    if(!dependentModel.dependentValues.isNullOrEmpty()) {
                        changeValueOfTicketProp(fieldIdNameMap[key], dependentModel.dependentValues!![0], isFromUser = false, isFromResult = isFromResult)
                    }
                }
                handledDependencies.add(key)
            }

            model.dependentFieldIds.forEach { dependencyId ->
                if (!handledDependencies.contains(dependencyId)) {
                    resetDependentItems(dependencyId, isFromResult)
                }
            }
            isProcessed = true
        }
        if (!isProcessed) {
            model.dependentFieldIds.forEach { dependencyId -> resetDependentItems(dependencyId, isFromResult) }
        }
    }

    /**
     * Clears a child's restricted choices and puts its default back; ids without a row are
     * ignored.
     */
    private fun resetDependentItems(pickListId: String, isFromResult: Boolean) {
        val patternData = patternDataMap[fieldIdNameMap[pickListId]] ?: return
        val model = patternData.data as? TicketFieldData ?: return
        val field = model.field ?: return
        model.dependentValues = null
        changeValueOfTicketProp(fieldIdNameMap[pickListId], field.defaultValue, isFromUser = false, isFromResult = isFromResult)

    }

    /**
     * Switch changes arrive as booleans and are stored as "true" or "false".
     */
    override fun onCheckedChange(recordId: String, fieldName: String, value: Boolean) {
        super.onCheckedChange(recordId, fieldName, value)
        changePropValAndApplyLR(recordId, value.toString(), true)
    }

    /**
     * Platform pickers send hyphen-separated numbers. Three parts (year, month, day) become
     * dd-MM-yyyy, and five parts add hour and minute as a time. A non-numeric part counts as 0,
     * and any other number of parts clears the value. Nothing happens when the model is missing or
     * the text is unchanged.
     */
    internal fun changePropValAndApplyLR(
        propName: String?,
        changedTxt: String?,
        isFromUser: Boolean
    ) {
        val patternData = patternDataMap[propName]
        val model = patternData?.data as? TicketFieldData?
        val field = model?.field
        val curVal: String? = model?.value
        var newVal: String? = changedTxt
        if (model != null && curVal != newVal) {
            if ("Date" == field?.type || "DateTime" == field?.type) {
                val dateArr = newVal?.split("-")?.map { it.toIntOrNull() }
                val year: Int
                val month: Int
                val date: Int
                when (dateArr?.size) {
                    3 -> {
                        year = dateArr[0] ?: 0
                        month = dateArr[1] ?: 0
                        date = dateArr[2] ?: 0
                        newVal = formatDateFromPlatform(year, month, date)
                    }
                    5 -> {
                        year = dateArr[0] ?: 0
                        month = dateArr[1] ?: 0
                        date = dateArr[2] ?: 0
                        val hourOfDay: Int = dateArr[3] ?: 0
                        val minute: Int = dateArr[4] ?: 0
                        newVal = formatDateFromPlatform(year, month, date)
                        newVal += " ${formatTimeFromPlatform(hourOfDay, minute)}"
                    }
                    else -> {
                        newVal = ""
                    }
                }
            }

            changeValueOfTicketProp(propName, newVal, isFromUser, false)
        }
    }

    /**
     * Platform months start at 1 while Calendar months start at 0, hence month - 1. Calendar's
     * default leniency rolls overflowing days into the next month, and the app's locale is used
     * when set.
     */
    private fun formatDateFromPlatform(year: Int, month: Int, day: Int): String {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", deskCommonUtil.locale ?: Locale.getDefault())
        val dateCalendar = Calendar.getInstance()
        dateCalendar[Calendar.YEAR] = year
        dateCalendar[Calendar.MONTH] = month - 1
        dateCalendar[Calendar.DAY_OF_MONTH] = day
        return simpleDateFormat.format(dateCalendar.time)
    }

    /**
     * Only the hour and minute of the Date matter, since only the time is formatted. Hour 14 and
     * minute 5 give "02:05 PM" in an English locale on a 12-hour device and "14:05" on a 24-hour
     * one.
     */
    private fun formatTimeFromPlatform(hour: Int, minute: Int): String {
        val hourMinSDF = SimpleDateFormat("hh:mm a")
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            hourMinSDF.applyPattern("HH:mm")
        }
        val calendar = Date()
        calendar.hours = hour
        calendar.minutes = minute
        return hourMinSDF.format(calendar)
    }

    override fun needToShowAlert(): Boolean {
        return isDataLoaded
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when(requestKey) {
            "navigateToKBArticle" -> {
                // The subject's error is cleared, then shown again only when no non-blank text
                // came back and the subject is mandatory. Returned text becomes the subject;
                // otherwise the bundle's selected article JSON is kept for the related-article
                // action.
                val model = patternDataMap["subject"]?.data as? TicketFieldData
                val field = model?.field
                enableDisableError("subject", "", true)
                enableDisableError("subject", deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_custom_filed_empty, field?.displayLabel), (bundle?.getString("changedTxt")?.isNotBlank() == true) || (field?.isMandatory != true))
                bundle?.getString("changedTxt")?.let { changePropValAndApplyLR("subject", it, true) } ?: run {
                    popupListBinderSelectedArticle = Gson().fromJson(bundle?.getString("selectedArticle"), object : TypeToken<KBArticle>() {}.type)
                }
            }
            "openMultiPickList", "openLookup", "openPickList" -> {
                // The template's display name is applied only after the replace alert is
                // confirmed, while other pickers apply the picked text at once. A picked product
                // name is remembered, so changeValueOfTicketProp keeps it as text instead of
                // treating it as an id.
                if("template" != fieldClicked) {
                    bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let { selectedVal ->
                        fieldClicked?.let {
                            if ("productId" == it) {
                                currentProductName = selectedVal
                            }
                            changeValueOfTicketProp(it, selectedVal, false, false)
                        }
                    }
                }

                // Picked ids are kept for the payload. Choosing a template opens a confirmation
                // alert instead of applying it.
                bundle?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let { selectedValue ->
                    fieldClicked?.let {
                        when (it) {
                            "productId" -> {
                                currentProductId = selectedValue
                            }
                            "accountId" -> {
                                currentAccountId = selectedValue
                            }
                            "template" -> {
                                tempTemplateId = selectedValue
                                currentTemplateName =
                                    bundle.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)
                                navHandler?.startNavigation(ZPlatformNavigationData.invoke().passOn().add().setRequestKey("templateAlert").setNavigationKey("asapAlertDialogScreen").passData(getBundle("templateAlert")).build())
                            }
                        }
                    }
                }

                // Multiselect pickers return a list, which changeValueOfTicketProp stores
                // comma-joined.
                bundle?.getStringArrayList("selectedValues")?.let { selectedList ->
                    fieldClicked?.let { changeValueOfTicketProp(it, selectedList, false, false) }
                }
            }
            "templateAlert" ->{
                // On OK, the pending template becomes current, its details are fetched, and the
                // template row shows its name. Any other answer leaves everything unchanged.
                bundle ?: return
                val alertRes = bundle.getString("alertRes")
                if (alertRes != null && alertRes == "zdp_alert_ok") {
                    tempTemplateId?.let {
                        currentTemplateId = it
                        fetchTemplateAndFillFields(it)
                    }
                    fieldClicked?.let { changeValueOfTicketProp(it, currentTemplateName, false, false) }
                }
            }
            "duplicateTicketFound" -> {
                // On OK with a found ticket, the preview opens on the main thread. Because launch
                // never returns null, the elvis branch runs only when no ticket was stored, and it
                // just hides the loader. Any other answer also hides the loader.
                val alertRes = bundle?.getString("alertRes")
                if (alertRes != null && alertRes == "zdp_alert_ok") {
                    ticketResFromSearch?.let { ticket ->
                        CoroutineScope(Dispatchers.Main).launch { navigateToTicketDetails(ticket) }
                    } ?: CoroutineScope(Dispatchers.Main).launch {
                        uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false, null)
                    }
                    return
                }
                CoroutineScope(Dispatchers.Main).launch {
                    uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false, null)
                }
            }
        }
    }

    /**
     * Adds the clicked field's API name, label and request key to the base bundle. For pickers a
     * separate bundle is built and returned instead, so "currentAction" is set only for the other
     * actions.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        val model = patternDataMap[fieldClicked]?.data as? TicketFieldData?
        val field = model?.field
        bundle.putString("fieldApiName", field?.apiName)
        bundle.putString("reqKey", actionKey)
        bundle.putString("fieldLabel", field?.displayLabel)
        // Choices narrowed by a parent picklist take precedence over the field's full list.
        val tempList = model?.dependentValues ?: field?.allowedValues
        when(actionKey) {
            "openMultiPickList", "openLookup", "openPickList" -> {
                // Each choice maps to itself in its original order. The label is the translated
                // label when one exists, else the field label, else the screen title.
                val pickListValues = LinkedHashMap(tempList?.associateWith { it })
                var translationUtil = TicketTranslationUtil.instance
                if (translationUtil == null) {
                    translationUtil = TicketTranslationUtil(context)
                    TicketTranslationUtil.instance = translationUtil
                }
                var displayLabel = field?.displayLabel
                translationUtil.database.ticketFieldLabelTranslationDao()
                    .getTicketFieldTranslationValue(field?.apiName, translationUtil.getLanguageCode())
                    ?.translatedLabel?.let { displayLabel = it }

                val dialogData = zdpCommonUtil.getBundleForPickList(pickListValues, displayLabel ?: screenTitle, model?.value)
                dialogData.putString("reqKey", actionKey)
                dialogData.putString("fieldType", field?.type)
                dialogData.putBoolean("isNested", field?.isNested == true)
                dialogData.putString("fieldApiName", field?.apiName)
                // Lookups, and the account and template pickers whatever their action, get the
                // current id plus the department and layout ids.
                if("openLookup" == actionKey || ("accountId" == fieldClicked || "template" == fieldClicked)) {
                    fieldClicked?.let {
                        when (it) {
                            "accountId" -> {
                                dialogData.putString("selectedId", currentAccountId)
                            }
                            "productId" -> {
                                dialogData.putString("selectedId", currentProductId)
                            }
                            "template" -> {
                                dialogData.putString("selectedId", currentTemplateId)
                            }
                        }
                    }
                    dialogData.putBoolean("isLookup", true)
                    dialogData.putString("deptId", deptId)
                    dialogData.putString("layoutId", layoutId)
                }
                return dialogData
            }
            "templateAlert" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context, CommonR.string.DeskPortal_Label_template_alert_msg))
            }
            "duplicateTicketFound" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context, R.string.DeskPortal_Label_tn_app_nav_to_ticket_title))
                bundle.putString("alertTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Label_tn_app_nav_to_ticket))
                bundle.putString("alertPositiveButton", deskCommonUtil.getString(context, R.string.DeskPortal_Label_tn_app_nav_to_ticket_btn))
            }
            "zpUploadAttachment" -> {
                bundle.putParcelableArrayList("existingAttachments", ArrayList(uploadedAttachment.values))
            }
            "zpRelatedArticleClicked" -> {
                bundle.putString("articleId", popupListBinderSelectedArticle.id)
                bundle.putString("categoryName", screenTitle)
            }
        }
        bundle.putString("currentAction", actionKey)
        return bundle
    }

    /**
     * Date rows are marked as not coming from the user, so the reformatted value is drawn back
     * into the row.
     */
    override fun onTextChange(recordId: String, fieldName: String, value: String?) {
        super.onTextChange(recordId, fieldName, value)
        val patternData = patternDataMap[recordId]
        val model = patternData?.data as? TicketFieldData?
        val field = model?.field
        changePropValAndApplyLR(recordId, value, !("Date" == field?.type || "DateTime" == field?.type))
    }

    /**
     * Swaps the row to a read-only pattern: multiselects keep their chips, booleans keep a switch,
     * and the rest become plain holders. Passing true changes nothing, so this method never
     * unlocks a row.
     */
    private fun checkAndDisableField(isEnable: Boolean, data: ZPlatformContentPatternData) {
        if(!isEnable) {
            data.patternKey = when(data.patternKey) {
                "Multiselect" -> "DisableChipHolder"
                "Boolean" -> "DisableSwitchHolder"
                else -> "DisableHolder"
            }
            uiHandler?.updateData(data)
        }
    }

    /**
     * On focus loss, an empty mandatory field shows the empty-field error and an invalid email
     * shows the email error. Every other case, including gaining focus, clears the error.
     */
    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        val patternData = patternDataMap[recordId]
        val model = patternData?.data as? TicketFieldData?
        val field = model?.field

        field?.let {
            var success = false
            val errorMessage: String
            if (!hasFocus && field.isMandatory && TextUtils.isEmpty(model?.value)) {
                errorMessage = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_custom_filed_empty, field.displayLabel)
            } else if (!hasFocus && "email".equals(field.type, true) && !TextUtils.isEmpty(model?.value)) {
                if (!validationUtil.isValidEmail(model?.value)) {
                    errorMessage = deskCommonUtil.getString(context, CommonR.string.DeskPortal_Errormsg_invalid_email)
                } else {
                    errorMessage = ""
                    success = true
                }
            } else {
                errorMessage = ""
                success = true
            }
            enableDisableError(field.apiName, errorMessage, success)
        }
    }

    /**
     * Sets refresh results for the tickets widget and for the add-ticket caller. After a new
     * ticket, it pops back to the department screen when isDeptClosed is false, finishes the form
     * when both flags are true, and otherwise pops back to the layout screen.
     */
    internal fun setResultToBinders(asapAddTicketRes: Boolean = false) {

        val bundle = Bundle()
        bundle.putBoolean("needRefresh", true)
        navHandler?.setResult("ticketsWidgetRefresh", bundle)
        navHandler?.setResult("addTicketRes", bundle)

        if(asapAddTicketRes) {
            if (!isDeptClosed)
                navHandler?.startNavigation(ZPlatformNavigationData.Builder().popUpTo("ticketDepartmentScreen").build())
            else if (isLayoutClosed) {
                setResultAndFinishForm(Bundle())
            } else
                navHandler?.startNavigation(ZPlatformNavigationData.Builder().popUpTo("ticketLayoutScreen").build())
        }
    }

    /**
     * Client prefill touches only the rows it names.
     */
    private fun preFillValuesFromClient() {
        preFillTicketFieldsList?.let {
            preFillValues(it, false)
        }
    }

    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        metaDataMap: HashMap<String, String>?
    ) {
        ZDPortalTicketsAPI.uploadAttachment(callback, file, metaDataMap)
    }

    /**
     * The base class handles the deletion first, then the tickets API is called with the same
     * callback.
     */
    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String?,
        metaDataMap: HashMap<String, String>?
    ) {
        super.deleteFromServer(callback, fileId, metaDataMap)
        ZDPortalTicketsAPI.deleteAttachment(callback, fileId, metaDataMap)
    }

    /**
     * Reads setup from the bundle before any data load. For an edit, the parsed ticket supplies
     * the department and layout ids, which then take precedence over the separate id keys, along
     * with its contacts. The prefill list lookup must come last, because it depends on the final
     * department and layout ids.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, editListUIHandler, navigationHandler)

        fileSizeAllowed = 40_000_000L
        isFromOrientationChange = uiHandler?.getSavedInstanceState() != null
        intHTMLParse()

        bundle?.getString("departmentId")?.let {
            deptId = it
        }
        bundle?.getString("layoutId")?.let {
            layoutId = it
        }
        bundle?.getString("ticketDetails")?.let {
            val details = gson.fromJson(it, Ticket::class.java)
            ticketDetails = details
            deptId = details?.departmentId.toString()
            layoutId = ticketDetails?.layoutId.toString()
            currentContacts.clear()
            bundle.getString("contactsData")?.let { contactsData ->
                currentContacts.addAll(gson.fromJson<ArrayList<ASAPContact>>(
                    contactsData,
                    object : TypeToken<ArrayList<ASAPContact>>() {}.type
                ))
            }
            hasAttachPerm = false
            isTicketEdit = true
        }
        // Missing flags default to true.
        isDeptClosed = bundle?.getBoolean("isDeptFinished", true) ?: isDeptClosed
        isLayoutClosed = bundle?.getBoolean("isLayoutFinished", true) ?: isLayoutClosed
        navHandler?.subscribeForResult("navigateToKBArticle")
        screenTitle = if(!isTicketEdit) deskCommonUtil.getString(context,
            CommonR.string.DeskPortal_Dashboard_addticket_title
        ) else "#${ticketDetails?.ticketNumber}"
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        val map =
            ticketUtil.getPreFillFieldsMap()[deptId] as HashMap<String, Any?>?
        preFillTicketFieldsList = map?.get(layoutId) as List<PreFillTicketField>?
    }

    /**
     * After the base retry handling, the whole UI is refreshed.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
}
