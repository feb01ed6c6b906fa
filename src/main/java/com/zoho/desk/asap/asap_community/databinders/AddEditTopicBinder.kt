/*
 * Runs the community topic editor form, which creates a topic, edits one or saves or opens a
 * draft. initialize reads the launch bundle, and getZPlatformEditListData waits on two repository
 * requests before the field list is built. bindListItem caches each row's views by record id so
 * that later updates can refresh a single row. onListRendered then fills the form from an existing
 * topic or from the chosen category. Picker and menu screens report back through onResultData
 * under the request key that opened them. Sending runs sendAction, then an optional moveTopic,
 * then checkForTagRemoval and finally triggerSendApi.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityConfigManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.asap_community.R as CommunityR
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants.Companion.BUNDLE_KEY_SELECTED_ID
import com.zoho.desk.asap.common.utils.ZDPCommonConstants.Companion.BUNDLE_KEY_SELECTED_VAL
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import java.io.File

/**
 * The current* fields hold the values that are sent or previewed, and the cached views only mirror
 * them, so edits must update these fields first.
 */
class AddEditTopicBinder(var c: Context) : ZDPortalEditListBinder(c) {

    // Record ids of the editor's form fields
    val ID_TITLE = "1"
    val ID_CONTENT = "2"
    /**
     * ID_CATEGORY, ID_SUB_CATEGORY and ID_TYPE_LABEL also serve as navigation request keys:
     * doPerform("openLookup") passes the row's uniqueId, and getBundle and onResultData switch on
     * these same strings.
     */
    val ID_CATEGORY = "3"
    val ID_SUB_CATEGORY = "4"
    val ID_TAGS = "5"
    val ID_NOTIFY = "6"
    val ID_TYPE_LABEL = "7"

    private var communityUtil = CommunityConfigManager.getInstance()
    var communityRepository = CommunityAPIRepo.getInstance(c)
    /**
     * Maps category id to display name, in insertion order. checkAndUpdateCateg resolves
     * currentCategName through it, and getBundle hands it to the category picker.
     */
    var currentCateList = LinkedHashMap<String, String>()
    /**
     * Rebuilt by configureSubCategList from the children of currentCategId each time the category
     * changes.
     */
    private var currentSubCategList = LinkedHashMap<String, String>()
    private var tagsView: ZPlatformViewData? = null
    /**
     * Edit-field views keyed by record id, filled only while rows are bound, so update helpers do
     * nothing for rows that have not been bound yet.
     */
    private val typeVsView = HashMap<String, ZPlatformViewData>()
    var currentTopicId: String? = null
    var draftsCountView: ZPlatformViewData? = null
    var draftsHolder: ZPlatformViewData? = null
    private var moreOption: ZPlatformViewData? = null
    /**
     * Row containers of Label, LookUp and Boolean rows keyed by uniqueId; loadExistingTopic hides
     * the category rows through this map.
     */
    private val pickListHolderVsView = HashMap<String, ZPlatformViewData>()
    @JvmField
    var topicData: TopicEntity? = null
    /**
     * resumeFromBackStack posts this topic back as the result, but only when isTopicViewStarted is
     * also true.
     */
    var topicDataAfterSumission: CommunityTopic? = null
    var isTopicViewStarted = false
    var currentCategId: String? = null
    var currentCategName: String? = null
    var currentSubCategId: String? = null
    var currentSubCategName: String? = null
    var currentTitle: String? = null
    var currentContent: String? = null
    /**
     * Set when a draft is picked from the drafts screen. It keeps save-as-draft in the menu,
     * clears attachments before the draft's own are loaded, and selects the draft toast messages.
     */
    var isDraft = false
    /**
     * Null hides the count label; 0 hides both the count and the whole drafts holder.
     */
    var draftsCount: Int? = null
    /**
     * Read from the "reqKey" bundle entry; when it is present the launch event is not sent.
     */
    var requestFromId: String? = null
    /**
     * A key into communityTypes. It is also compared with the "DISCUSSION", "IDEA", "PROBLEM" and
     * "QUESTION" row ids to decide which type row is checked.
     */
    var currentType: String? = null

    /**
     * Bridge for the rich content editor. ContentChangeHandler receives its edits, and
     * checkForTagRemoval reads the final content through it before sending.
     */
    private var webViewHandler = ZDPortalWebViewBinder(context, null, false, false, null, R.string.DeskPortal_Label_content_hint, ContentChangeHandler(this))

    /**
     * Maps topic type id to label, for the type row's text and the type picker.
     */
    val communityTypes = LinkedHashMap<String, String>()
    var tagList = ArrayList<CommunityTopicTag>()
    private var tagsBinder: TopicTagsInputBinder? = null
    /**
     * uniqueId of the last opened lookup row, or "" when no pattern data was given.
     */
    private var currentField = ""
    var currentNotify = false

    /**
     * onSuccess is invoked before the bundle is read, so the screen is reported ready while the
     * fields are still being filled from the launch data.
     */
    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit, editListUIHandler: ZPlatformOnEditListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Only on a fresh start (no saved state) is isErrorShowing set, which keeps the drafts
        // holder and the more button hidden in bindTopNavigation.
        if (uiHandler?.getSavedInstanceState() == null) {
            isErrorShowing = true
        }
        onSuccess.invoke()
        requestFromId = bundle?.getString("reqKey")
        currentCategId = bundle?.getString("communityCategId")
        currentSubCategId = bundle?.getString("communitySubCategoryId")
        screenTitle = deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Community_Title_create_topic)
        bundle?.let {
            // A "topicData" entry switches the screen to edit mode. Its JSON is parsed into
            // TopicEntity and the title changes from create to edit.
            bundle.getString("topicData")?.let {
                topicData = gson.fromJson(it, object : TypeToken<TopicEntity>() {}.type)
                screenTitle = deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Community_Title_edit_topic)
            }
        }
        if (uiHandler?.getSavedInstanceState() == null) {
            // The launch event fires once per fresh start, and only when the screen was not opened
            // with a reqKey and the bundle has at least one entry.
            if (requestFromId == null && bundle != null && !bundle.isEmpty) {
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_ADD_TOPIC_LAUNCH, ZDPEvents.EventScreen.TOPIC_EDITOR)
            }
        }

        // The top bar, the list and the bottom bar are each rendered once here; the top bar is
        // rendered again later whenever the loading or draft state changes.
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)

    }

    /**
     * enter() is called once per request, and the group is passed to both success handlers. The
     * notify handler, AddEditTopicFieldsBuilder, therefore runs once the group is balanced, while
     * the error handlers get onFail instead of the group.
     */
    override fun getZPlatformEditListData(onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPUIStateType) -> Unit) {

        val asapGroup = ASAPDispatcherGroup()

        asapGroup.enter()

        communityRepository.getCreateTopicCommunityList(CreateTopicListSuccessCallback(this, asapGroup), LockedCategoryErrorHandler(this, onFail))

        asapGroup.enter()

        communityRepository.syncPreferences(TopicTypesLoadedHandler(this, asapGroup), AddEditTopicErrorHandler(this, onFail))

        asapGroup.notify(AddEditTopicFieldsBuilder(this, onSuccess))

    }

    /**
     * Views are cached by row here and given their values from the current* fields. A rebind, for
     * example after scrolling, therefore shows the latest entries rather than the original ones.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val contentData = data.data as ZDPContentData
        items.forEach {
            me -> when (me.key) {
                "Label" -> {
                    pickListHolderVsView[data.uniqueId] = me
                }
                "LookUp" -> {
                    pickListHolderVsView[data.uniqueId] = me
                }
                "Boolean" -> {
                    pickListHolderVsView[data.uniqueId] = me
                }
                "zplabel" -> {
                    me.setData(contentData.displayLabel)
                }
                "zpediticon" -> {
                    // Only lookup rows get the down-arrow icon; other field types leave the edit
                    // icon untouched.
                    if (contentData.fieldType == "LookUp") {
                        me.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_down_arrow))
                    }
                }
                "zpmandatorylabel" -> {
                    when (contentData.id) {
                        // Only the type, title and content rows show the mandatory marker,
                        // matching the checks made in isAllDataAvailable.
                        ID_TYPE_LABEL, ID_TITLE, ID_CONTENT ->  {
                            me.setHide(false)
                            me.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_madatory))
                        }
                    }
                }
                "warningHolder" -> {
                    errorViewHolderMap[data.uniqueId] = me
                }
                "zpwarning" -> {
                    errorViewMap[data.uniqueId] = me
                }
                "zpeditfield" -> {
                    me.let { viewData ->
                        typeVsView[contentData.id] = viewData
                        when (contentData.id) {
                            ID_CATEGORY -> {
                                viewData.setData(currentCategName)
                            }
                            ID_SUB_CATEGORY -> {
                                viewData.setData(currentSubCategName)
                            }
                            "DISCUSSION", "IDEA", "PROBLEM", "QUESTION" -> {
                                // The four type rows are checkable. With currentType "IDEA", for
                                // example, only the IDEA row is checked and the other three are
                                // set unchecked.
                                viewData.setData(null, null, currentType == contentData.id)
                            }
                            ID_TAGS -> {
                                tagsView = viewData
                                // A new TopicTagsInputBinder is created on each bind over the
                                // shared tagList. tagsBinder is replaced, so later tag reads and
                                // validation use the latest binder.
                                val binder = TopicTagsInputBinder(context, tagList, TopicTagsErrorCallback(this))
                                tagsBinder = binder
                                viewData.setListDataBridge(binder)
                            }
                            ID_NOTIFY -> {
                                viewData.setData(null, null, currentNotify)
                            }
                            ID_TITLE -> {
                                viewData.setData(currentTitle, deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Community_typeSubject))
                            }
                            ID_CONTENT -> {
                                // A null currentContent is passed as "", so the editor starts
                                // empty.
                                webViewHandler.updateContent(currentContent ?: "")
                                viewData.setWebViewDataBridge(webViewHandler)
                            }
                            ID_TYPE_LABEL -> {
                                viewData.setData(communityTypes[currentType])
                            }
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Stores the draft views so that later count updates can reach them, and hides the draft
     * controls while loading or while an error is showing.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach { me ->
            when (me.key) {
                "zpdraft" -> {
                    me.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_draft))
                }
                "zpdraftcount" -> {
                    draftsCountView = me
                    // The count label shows the number only when draftsCount is non-null and not
                    // 0. For example, 3 shows "3", while 0 or null hides the label.
                    draftsCount?.takeIf {
                        it != 0
                    }?.let {
                        me.setData(it.toString())
                    } ?: me.setHide(true)
                }
                "zpdraftholder" -> {
                    draftsHolder = me
                    // Drafts are offered only for new topics or drafts, once nothing is loading
                    me.setHide(isErrorShowing || isdataloading || (!isDraft && topicData != null) || draftsCount == 0)
                }
                "zpmore" -> {
                    moreOption = me
                    // The more menu stays hidden while isErrorShowing is true, as initialize sets
                    // it on a fresh start.
                    me.setHide(isErrorShowing)
                    me.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_more_verti))
                }
            }
        }
        return items
    }

    /**
     * A non-null argument first replaces currentContent, while null re-checks the stored value.
     * The stored text may be at most 50000 characters, so 50001 characters fails. A valid result
     * passes an empty message with true, which clears the content error.
     */
    internal fun isValidContent(currentContent: String?): Boolean {
        currentContent?.let {
            this.currentContent = currentContent
        }

        var result = true
        var errorMsg = ""

        this.currentContent?.let {
            if (it.length > 50000) {
                result = false
                errorMsg = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds)
            }
        }
        enableDisableError(ID_CONTENT, errorMsg, result)
        return result

    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            ID_CATEGORY -> {
                // Only a different category id is acted on. The sub category id is cleared so that
                // configureSubCategList falls back to the first child of the new category.
                bundle?.getString(BUNDLE_KEY_SELECTED_ID)?.takeIf {
                    it != currentCategId
                }?.let {
                    currentCategId = it
                    currentSubCategId = null
                    currentCategName = bundle.getString(BUNDLE_KEY_SELECTED_VAL)
                    updateListItemField(ID_CATEGORY, currentCategName)
                    configureSubCategList()
                }
            }
            ID_SUB_CATEGORY -> {
                bundle?.getString(BUNDLE_KEY_SELECTED_ID)?.takeIf {
                    it != currentSubCategId
                }?.let {
                    currentSubCategId = it
                    currentSubCategName = bundle.getString(BUNDLE_KEY_SELECTED_VAL)
                    // checkAndUpdateSubCateg then writes currentSubCategName into the row and
                    // updates the row's visibility.
                    updateListItemField(ID_SUB_CATEGORY, currentCategName)
                    checkAndUpdateSubCateg()
                }
            }
            ID_TYPE_LABEL -> {
                // The type is taken without a change check; a null bundle clears currentType.
                currentType = bundle?.getString(BUNDLE_KEY_SELECTED_ID)
                updateListItemField(ID_TYPE_LABEL, bundle?.getString(BUNDLE_KEY_SELECTED_VAL))
            }
            "onMoreClick" -> {
                when (bundle?.getString("selectedMenu")) {
                    "topicAddAttachments" -> {
                        navHandler ?: return
                        val zpNavigationData = ZPlatformNavigationData.invoke().passOn()
                            .add().setNavigationKey("asapAttachmentUploadScreen").passData(getBundle("zpUploadAttachment"))
                            .build()
                        navHandler?.startNavigation(zpNavigationData)
                    }
                    "topicSaveAsDraft" -> {
                        // The draft flag is set before checkAttachmentsAndSend so that the send
                        // and the toast messages treat this as a save as draft.
                        isSaveAsDraft = true
                        checkAttachmentsAndSend()
                    }
                    "topicPreview" -> {
                        // The preview opens only when the same checks as sending pass; otherwise
                        // the failing field shows its error.
                        if (isAllDataAvailable().not()) {
                            return
                        }
                        triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_PREVIEW, ZDPEvents.EventScreen.TOPIC_EDITOR)
                        navHandler ?: return
                        val zpNavigationData = ZPlatformNavigationData.invoke().passOn()
                            .add()
                            .setRequestKey("topicPreview")
                            .setNavigationKey("communityTopicDetailPreviewScreen")
                            .passData(getBundle("topicPreview"))
                            .build()
                        navHandler?.startNavigation(zpNavigationData)
                    }
                }
            }
            "onDraftClick" -> {
                bundle?.let {
                    // The drafts screen can ask for the count to be refreshed, for example after
                    // drafts were removed there.
                    if(bundle.getBoolean("isNeedRefreshDraftsCount")) {
                        updateDraftsCount()
                    }
                }
                bundle?.getString("topicData")?.let {
                    gson.fromJson(it, CommunityTopicEntity::class.java)?.let {
                        // isDraft and isdataloading are set before the top bar is re-rendered, so
                        // the drafts holder is hidden while the chosen draft loads.
                        isDraft = true
                        isdataloading = true
                        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
                        showLoader()
                        communityRepository.getTopic(it.id, false, TopicLoadedHandler2(this), AddEditTopicErrorHandler2(this))
                    }
                }
            }

            "topicPreview" -> {
                // Any "preivewRes" result from the preview screen continues into the same send
                // path as the menu's send action.
                bundle?.getString("preivewRes")?.let {
                    checkAttachmentsAndSend()
                }
            }
        }
    }

    override fun deleteFromServer(callback: ZDPortalCallback.AttachmentDeleteCallback, attachmentId: String?, params: HashMap<String, String>?) {
        super.deleteFromServer(callback, attachmentId, params)
        // The parent handler runs first, then the community API deletes the attachment on the
        // server and the event is logged.
        ZDPortalCommunityAPI.deleteAttachment(callback, attachmentId, params)
        triggerAnEvent(ZDPEvents.EventName.ATTACHMENT_DELETE, ZDPEvents.EventScreen.TOPIC_EDITOR)
    }

    override fun uploadToServer(callback: ZDPortalCallback.UploadAttachmentCallback, file: File?, params: HashMap<String, String>?) {
        // Unlike deleteFromServer, this does not call the parent method; the upload goes straight
        // to the community API.
        ZDPortalCommunityAPI.uploadAttachment(callback, file, params)
        triggerAnEvent(ZDPEvents.EventName.ATTACHMENT_UPLOAD, ZDPEvents.EventScreen.TOPIC_EDITOR)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onDraftClick", "onMoreClick" -> {
                // Drafts and the more menu are opened with their action key as request key, so
                // their results return to onResultData under "onDraftClick" or "onMoreClick".
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().setRequestKey(actionKey).add()
                    .passData(getBundle(actionKey)).build())
            }
            "openLookup" -> {
                currentField = data?.uniqueId ?: ""
                // The row's uniqueId is used both as request key and as getBundle key, so the
                // picker's result arrives in onResultData under that field id.
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().setRequestKey(currentField).add()
                    .passData(getBundle(currentField)).build())
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Builds on the parent bundle. Each picker gets a title, the selected id and its list as a
        // serializable map, and the more menu gets its entries as JSON.
        return super.getBundle(actionKey).apply {
            when (actionKey) {
                ID_CATEGORY -> {
                    putString("screenTitle", deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Helpcenter_section_subheading))
                    putString(BUNDLE_KEY_SELECTED_ID, currentCategId)
                    putSerializable("pickListData", currentCateList)
                }
                ID_SUB_CATEGORY -> {
                    putString("screenTitle", deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Label_sub_categ_hint))
                    putString(BUNDLE_KEY_SELECTED_ID, currentSubCategId)
                    putSerializable("pickListData", currentSubCategList)
                }
                ID_TYPE_LABEL -> {
                    putString("screenTitle", deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Community_Label_topic_type))
                    putSerializable("pickListData", communityTypes)
                    putString(BUNDLE_KEY_SELECTED_ID, currentType)
                }
                "onMoreClick" -> {
                    var ids = ArrayList<ZDPActionField>().apply {
                        // Attach appears only when uploads are enabled, and its badge shows the
                        // number of uploads unless it is 0. Save as draft appears for new topics
                        // or drafts only, and preview always appears. Editing a published topic
                        // with uploads disabled, for example, shows only preview.
                        if (DeskCommonUtil.getInstance().isAttachmentUploadEnabled) {
                            add(ZDPActionField("topicAddAttachments", R.drawable.zdp_ic_action_attach, deskCommonUtil.getString(context, R.string.DeskPortal_Label_add_atatchment), uploadedAttachment.size.takeIf {
                                it != 0
                            }?.toString()))
                        }
                        if (topicData == null || isDraft) {
                            add(ZDPActionField("topicSaveAsDraft", R.drawable.zdp_ic_draft, deskCommonUtil.getString(context, R.string.DeskPortal_Options_save_as_draft)))
                        }
                        add(ZDPActionField("topicPreview", R.drawable.zdp_ic_topic_preview, deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Community_Options_preview)))
                    }
                    putString("menuData", gson.toJson(ids))
                }
                "topicPreview" -> {
                    putBoolean("isPreview", true)
                    // The preview gets a TopicEntity built from the current form state, not the
                    // topic as it was loaded.
                    putString("topicData", gson.toJson(getTopicData()))
                }
            }
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Posts the result only after a submission has produced a topic and the topic view was
        // started.
        if (isTopicViewStarted && topicDataAfterSumission != null) {
            checkAndSetResultToPrevBinders(topicDataAfterSumission!!)
        }
    }

    /**
     * With children [a, b]: a selected "b" is kept, while a selected "x" or none becomes "a". With
     * no children, both the id and the name become null. checkAndUpdateSubCateg runs in every case
     * to refresh the row.
     */
    internal fun configureSubCategList() {
        communityRepository.getPublicCommunityChildCategories(currentCategId).takeIf {
            it.isNotEmpty()
        }?.let { categories ->
            currentSubCategList = toHashMap(categories)
            // Keep the selected sub category if it still exists, else fall back to the first one
            currentSubCategId?.let {
                categories.firstOrNull {
                    it.id == currentSubCategId
                }?.let {
                    currentSubCategId = it.id
                } ?: run {
                    currentSubCategId = categories[0].id
                }
            } ?: run {
                currentSubCategId = categories[0].id
            }
            // The non-null assertion holds because every branch above has just assigned an id from
            // the non-empty list.
            currentSubCategName = currentSubCategList[currentSubCategId!!]
        } ?: run {
            currentSubCategId = null
            currentSubCategName = null
        }
        checkAndUpdateSubCateg()
    }

    /**
     * The cast relies on associate building a LinkedHashMap, which keeps the categories' order;
     * when ids repeat, the last name wins.
     */
    internal fun toHashMap(valueList: Collection<CommunityCategoryEntity>) = valueList.associate {
        it.id to it.name
    } as LinkedHashMap<String, String>

    private fun updateListItemField(fieldId: String, value: String?) {
        // Does nothing when the row has not been bound yet, because typeVsView has no entry for
        // it.
        typeVsView[fieldId]?.let { viewData ->
            viewData.setData(value)
            uiHandler?.updateListItemUI(fieldId, viewData)
        }
    }

    override fun onTextChange(recordId: String, fieldName: String, newText: String?) {
        super.onTextChange(recordId, fieldName, newText)
        when (recordId) {
            ID_CATEGORY -> {
                currentCategName = newText
            }

            ID_SUB_CATEGORY -> {
                currentSubCategName = newText
            }

            ID_TITLE -> {
                currentTitle = newText
            }
            ID_CONTENT -> {
                // Unchanged content is skipped. Otherwise isValidContent stores the new text and
                // checks its length.
                if (currentContent == newText) {
                    return
                }
                isValidContent(newText)
            }
        }
    }

    private fun updateListItemCheckBox(fieldId: String, value: Boolean) {
        // Sets only the checked state, passing null for text and hint, then refreshes that one
        // row.
        typeVsView[fieldId]?.let { viewData ->
            viewData.setData(null, null, value)
            uiHandler?.updateListItemUI(fieldId, viewData)
        }
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        super.onCheckedChange(recordId, fieldName, isChecked)
        when (recordId) {
            ID_NOTIFY -> {
                // Only the notify checkbox is tracked; the state of the type rows comes from the
                // type picker.
                currentNotify = isChecked
            }
        }
    }

    override fun onListRendered() {
        super.onListRendered()
        // An existing topic fills the form. Otherwise the sub categories are set up from
        // currentCategId, which may have come from the launch bundle.
        topicData?.let {
            loadExistingTopic(it)
        } ?: configureSubCategList()
    }

    /**
     * Runs after the list is rendered, so the cached views exist and the row updates below take
     * effect.
     */
    internal fun loadExistingTopic(topic: TopicEntity) {
        currentTopicId = topic.id
        updateListItemField(ID_TITLE, topic.subject)
        currentTitle = topic.subject
        currentContent = topic.content
        topic.content?.let {
            webViewHandler.updateContent(it)
        }
        tagsBinder?.setTags(topic.tag)
        currentNotify = topic.notifyMe
        updateListItemCheckBox(ID_NOTIFY, currentNotify)
        if (isDraft) {
            clearAttachments()
        }
        topic.attachments?.let {
            setAttachments(it, topicData!!.id, null, 2)
        }

        currentType = topic.type
        updateListItemField(ID_TYPE_LABEL, communityTypes[topic.type])

        // For a published topic, the category rows are hidden and its categoryId is kept as the
        // sub category id. sendAction then computes the same categId, so no move is requested
        // unless the ids differ.
        if (topic.isDraft.not()) {
            currentSubCategId = topic.categoryId
            pickListHolderVsView[ID_CATEGORY]?.let {
                it.setHide(true)
                uiHandler?.updateListItemUI(ID_CATEGORY, it)
            }
            pickListHolderVsView[ID_SUB_CATEGORY]?.let {
                it.setHide(true)
                uiHandler?.updateListItemUI(ID_SUB_CATEGORY, it)
            }
        } else {
            // For a draft, the category is looked up in the local database. One with no parent is
            // a top category; otherwise its parent becomes the category and it becomes the sub
            // category. Nothing changes when the lookup finds no category.
            communityRepository.communityDatabase.deskCommunityCategoryDAO().getCategory(topic.categoryId)?.let {
                if (it.parentCategoryId.isNullOrEmpty()) {
                    currentSubCategId = null
                    currentCategId = it.id
                } else {
                    currentCategId = it.parentCategoryId
                    currentSubCategId = it.id
                }
                configureSubCategList()
                checkAndUpdateCateg()
            }
        }
    }

    private fun checkAndUpdateCateg() {
        // Becomes null when currentCategId is not in currentCateList.
        currentCategName = currentCateList[currentCategId]
        typeVsView[ID_CATEGORY]?.let {
            it.setData(currentCategName)
            uiHandler?.updateListItemUI(ID_CATEGORY, it)
        }
    }

    private fun checkAndUpdateSubCateg() {
        typeVsView[ID_SUB_CATEGORY]?.let {
            it.setData(currentSubCategName)
            uiHandler?.updateListItemUI(ID_SUB_CATEGORY, it)
        }
        // Passes true when no sub category is selected, as configureSubCategList leaves it for a
        // category without children.
        uiHandler?.updateListItemVisibility(ZPlatformContentPatternData(ID_SUB_CATEGORY), currentSubCategId == null)
    }

    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        var needToShowError = false
        var errorKey = ""
        // Only the title and content fields react to focus changes; other records return early.
        when (recordId) {

            ID_TITLE -> {
                errorKey = deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Lable_add_title)
                // true here matches the valid case in isValidContent. Focusing the field or having
                // text therefore clears the error, while leaving an empty field shows it.
                if (hasFocus || !TextUtils.isEmpty(currentTitle)) {
                    needToShowError = true
                }
            }

            ID_CONTENT -> {
                errorKey = deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Errormsg_content_empty)
                if (hasFocus || !TextUtils.isEmpty(currentContent)) {
                    needToShowError = true
                }
            }

            else -> return
        }
        enableDisableError(recordId, errorKey, needToShowError)
    }

    override fun retryAction() {
        // Retrying simply refreshes the whole screen, which reloads the field list.
        uiHandler?.refresh()
    }

    override fun sendAction() {
        super.sendAction()
        // Nothing is sent, and no loader is shown, unless the validation passes.
        if (isAllDataAvailable().not()) {
            return
        }
        val sendSuccessCallbackHandler = TopicSaveResultHandler(this)
        val saveTopicErrorHandler =
            SaveTopicErrorHandler(this)
        isdataloading = true
        showLoader()
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        // The sub category wins when one is set: sub "s1" with category "c1" gives "s1". If both
        // ids are null, the non-null assertion throws.
        val categId = currentSubCategId ?: currentCategId!!
        this.topicData?.let {
            if(it.categoryId != categId && this.currentTopicId != null) {
                // An edited topic whose category changed is moved first. TagRemovalAction receives
                // the same category and handlers, and the method returns so that the send is not
                // started twice.
                communityRepository.moveTopic(TagRemovalAction(this, categId, sendSuccessCallbackHandler, saveTopicErrorHandler), saveTopicErrorHandler, currentTopicId!!, categId)
                return
            }
        }

        checkForTagRemoval(categId, sendSuccessCallbackHandler, saveTopicErrorHandler)
    }

    internal fun checkForTagRemoval(categoryId: String, onSuccess: (CommunityTopic) -> Unit, onError: (ZDPortalException) -> Unit) {
        // Both callbacks receive the same category and result handlers; the content editor decides
        // which of them is invoked.
        webViewHandler.getContentAfterTagRemoval(ContentSendCallback(this, categoryId, onSuccess, onError), SendTopicAction(this, categoryId, onSuccess, onError))
    }

    internal fun triggerSendApi(categoryId: String, onSuccess: (CommunityTopic) -> Unit, onError: (ZDPortalException) -> Unit) {

        // Attachments queued in toDelete are deleted before the topic is sent.
        toDelete.forEach {
            deleteAttachments(it)
        }


        val attachments = ArrayList<String>()
        // Only the server response ids of the uploaded attachments are sent, together with the tag
        // names.
        this.uploadedAttachment.values.forEach {
            attachments.add(it.responseId)
        }

        val selectedTags = arrayListOf<String>()
        tagsBinder?.tags?.forEach {
            selectedTags.add(it.name)
        }

        // isAllDataAvailable checks the title and content before sendAction gets this far;
        // currentTopicId is null for a new topic.
        communityRepository.addEditTopic(onSuccess, onError, currentTopicId, currentTitle!!, currentContent!!, currentType!!, categoryId, isSaveAsDraft, selectedTags, attachments, currentNotify, isDraft)
    }

    internal fun checkAndSetResultToPrevBinders(topic: CommunityTopic) {
        // The topic is serialized under "topicData"; the same bundle is set as the "addTopicRes"
        // result and given to setResultAndFinishForm.
        val bundle = Bundle()
        val gson = this.gson
        val topicJson: String = gson.toJson(topic)
        bundle.putString("topicData", topicJson)
        val navigationHandler = navHandler
        navigationHandler?.setResult("addTopicRes", bundle)
        setResultAndFinishForm(bundle)
    }

    private fun isAllDataAvailable(): Boolean {
        // The checks run in order, and only the first failure shows its error. For example, a
        // 201-character title fails the length check and the content is not checked.
        when {
            currentTitle.isNullOrBlank() -> {
                enableDisableError( ID_TITLE, deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Lable_add_title), false)
            }
            currentTitle!!.length > 200 -> {
                enableDisableError( ID_TITLE, deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Errormsg_title_length_exceeds), false)
            }
            TextUtils.isEmpty(currentContent) -> {
                enableDisableError( ID_CONTENT, deskCommonUtil.getString(context, CommunityR.string.DeskPortal_Errormsg_content_empty), false)
            }
            else -> return isValidContent(null) && (tagsBinder?.let { it.validateTag(it.lastText, true) } ?: true)
        }
        return false
    }

    override fun needToShowAlert(): Boolean {
        // Closing is silent only when the title and content are blank after trimming and nothing
        // has been uploaded.
        if (TextUtils.isEmpty(currentTitle?.trim()?.toString()) && TextUtils.isEmpty(currentContent?.trim()?.toString()) && uploadedAttachment.size == 0) {
            return false
        }
        return true
    }

    internal fun getToastMessage(inputId: Int, createMsg: Int, saveDraftMsg: Int, editDraftMsg: Int): String {
        return deskCommonUtil.getString(context, topicData?.let {
            // When editing, a published topic gives editDraftMsg, a draft saved again gives
            // saveDraftMsg and a draft being published gives createMsg. A new topic gives inputId
            // when saved as a draft, otherwise createMsg.
            if(!isDraft) editDraftMsg else if (isSaveAsDraft) saveDraftMsg else createMsg
        } ?: if (isSaveAsDraft) inputId else createMsg)
    }

    private fun getTopicData(): TopicEntity {
        return TopicEntity().also {
            // A new topic uses "-1" as its id, and tags are set only when at least one is present.
            it.id = currentTopicId?:"-1"
            it.subject = currentTitle
            it.content = currentContent
            tagsBinder?.tags?.takeIf { tags ->
                tags.isNotEmpty()
            }?.let { tags ->
                it.tag = tags
            }
            it.attachments = uploadedAttachment.values.map {
                    attachment -> ASAPAttachment().apply {
                id = attachment.responseId
                name = attachment.name
            }
            }.let {
                ArrayList(it)
            }
            it.type = currentType
            // The creator is filled from the stored current user's id, name and photo URL, so the
            // preview shows the signed-in user as author.
            it.creator = prefUtil.let {
                prefUtil -> ASAPUser().apply {
                    id = prefUtil.getCurrentUserID()
                name = prefUtil.getCurrentUserName()
                photoURL = prefUtil.getCurrentUserPhotoURL()
            }
            }
        }
    }

    internal fun updateDraftsCount() {
        // A single DraftsCountUpdater is shared by the success and error handlers, which both also
        // receive the reset action.
        val draftTopicCheckCallback = DraftsCountUpdater(this@AddEditTopicBinder)
        val resetAction = AddEditTopicResetAction(this)
        communityRepository.getMyDraftTopics(1, DraftTopicCheckCallback(draftTopicCheckCallback, this, resetAction), TopicSaveErrorHandler(draftTopicCheckCallback, this, resetAction))
    }
}
