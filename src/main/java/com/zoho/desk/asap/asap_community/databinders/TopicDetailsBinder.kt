/*
 * Drives the detail screen for one community topic on a platform-rendered layout. initialize reads
 * the navigation bundle into flags. getZPlatformHeaderData either reuses topicData or asks
 * CommunityAPIRepo for the topic, and invokeSuccess stores the result and works out the lock,
 * vote, ticket and status flags. bindItems, bindTopNavigation and bindBottomNavigation then fill
 * each view by its key and keep some views in fields so later actions can change them in place.
 * doPerform turns user actions into repository calls or navigation with bundles built by
 * getBundle, and onResultData applies what those screens return. All text-to-speech and in-article
 * search state and behaviour is forwarded to one TextToSpeechImpl.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityConfigManager
import com.zoho.desk.asap.asap_community.utils.CommunityConstants
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.SpeechRate
import com.zoho.desk.asap.common.utils.TextToSpeechImpl
import com.zoho.desk.asap.common.utils.TextToSpeechInterface
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPTextToSpeechUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Detail binder for the community module. It passes COMMUNITY_ID to the shared details binder and
 * meets TextToSpeechInterface by forwarding every member of that interface to ttsDelegate, so this
 * class keeps only topic, permission and view state.
 */
class TopicDetailsBinder(c: Context) : ZDPortalDetailsBinder(c, ZDPCommonConstants.COMMUNITY_ID), TextToSpeechInterface {

    /**
     * Starts as "-1". It is overwritten by the "communityTopicId" bundle entry in initialize and
     * again by invokeSuccess with the loaded topic's id. Vote, follow, delete, comment-count and
     * getBundle calls all send whatever value it holds at that moment.
     */
    private var topicId : String = "-1"
    /**
     * Filled from the bundle's "topicData" JSON only while still null, replaced by invokeSuccess
     * and by an edit result. getBundle serializes it, so a null value is written to the bundle as
     * the JSON text "null".
     */
    var topicData : TopicEntity? = null
    /**
     * Lock flag passed in by the caller. If the bundle has no "isLocked" entry, or there is no
     * bundle, initialize sets isNeedToFetchCategory instead. Every lock check also ORs in
     * isTopicLocked.
     */
    var isLocked : Boolean = false
    /**
     * Lock state taken from the loaded topic in invokeSuccess, kept apart from the caller-supplied
     * isLocked.
     */
    private var isTopicLocked : Boolean = false
    /**
     * Hidden when first bound and kept here, so that code holding a reference to this binder can
     * change the related-articles section later.
     */
    var relatedArticlesView : ZPlatformViewData? = null
    /**
     * Defaults to true when the bundle has no "communityPermission" entry. It is echoed back in
     * every getBundle under that same key.
     */
    var hasPermToRespond : Boolean = true
    private var isUserSignedIn : Boolean = false
    private var actionType = ""
    /**
     * Global-search flag read from the bundle in initialize.
     */
    private var isFromSearch = false
    /**
     * Assigned in initialize. The comment-count branch of onResultData uses it, so results must
     * not arrive before initialize has run.
     */
    private lateinit var communityDB : DeskCommunityDatabase
    /**
     * Reply count in the bottom bar, kept so that a returned comment count can update it without
     * rebinding.
     */
    private var repliesCountView : ZPlatformViewData? = null
    /**
     * Follow button, kept so updateFollow can swap its label in place.
     */
    private var followView: ZPlatformViewData? = null
    var stickyPostViewData: ZPlatformViewData? = null
    var statsLikeCountView: ZPlatformViewData? = null
    /**
     * Reply count in the stats panel, updated together with repliesCountView.
     */
    private var statsRepliesCountView: ZPlatformViewData? = null
    /**
     * Recent-participants holder. It starts hidden and is used as a reference view when measuring
     * scroll offsets for the stats toggle.
     */
    var participantsHolderData: ZPlatformViewData? = null
    var showMoreViewData: ZPlatformViewData? = null
    /**
     * Share holder from the bottom bar, hidden again in preview mode once web content has loaded.
     */
    private var shareViewHolder: ZPlatformViewData? = null
    /**
     * Rebuilt in invokeSuccess from the topic's attachments, one entry per attachment.
     */
    var attachmentData: ArrayList<ZDPortalAttachmentData>? = null
    var currentCommunitySearchCategory: String? = null
    /**
     * Stats arrow icon. Its image flips between down and up each time the stats panel is toggled.
     */
    private var statsIcon : ZPlatformViewData? = null
    /**
     * Stats panel whose visibility is flipped by zpTopicStatsIconClicked.
     */
    private var statsView : ZPlatformViewData? = null
    var topicSubject: String? = null
    var topicPermaLink: String? = null
    /**
     * Set from the bundle's "isPreview" flag. It hides the stats icon, follow button, more menu
     * and like/comment bar, shows the send button, skips the sticky-post list and lets local data
     * skip the server fetch.
     */
    private var isTopicPreview: Boolean = false
    /**
     * Created the first time the participants list is bound. Later calls reuse it, and
     * onResultData refreshes it, which expects the list to have been bound first.
     */
    private lateinit var participantsBinder : CommunityParticipantsBinder
    /**
     * Created at most once, and only while the knowledge base is available. Otherwise the grid
     * receives a null bridge.
     */
    private var relatedArticlesBinder : RelatedArticlesBinder? = null
    /**
     * Created once, for the topic's category, unless the screen is a preview.
     */
    private var stickyPostBinder : ArticlesListBinder? = null
    /**
     * Assigned in the init block because the property has no initializer of its own.
     */
    var communityRepository: CommunityAPIRepo
    var likeIconView: ZPlatformViewData? = null
    var likeCountView: ZPlatformViewData? = null
    /**
     * Copied from the topic in invokeSuccess. While true, further thumbs-up taps are ignored.
     */
    var isVoted: Boolean = false
    /**
     * Set to true when the bundle lacks "isLocked" or "communityPermission", or when there is no
     * bundle at all, because the elvis run branch also runs when the bundle is null.
     */
    var isNeedToFetchCategory : Boolean = false
    private var isCategoryFollowing : Boolean = false
    /**
     * True only when the current user created the topic and the topic has a ticket number. It is
     * computed in invokeSuccess.
     */
    private var canShowTicketID : Boolean = false
    /**
     * Computed in invokeSuccess. It controls the status label, and together with canShowTicketID
     * it controls the separator and holder visibility.
     */
    private var canShowStatusLabel : Boolean = false

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before ttsDelegate is built.
        communityRepository = CommunityAPIRepo.getInstance(c)
    }

    /**
     * Single owner of all text-to-speech and in-article search state. The override properties
     * below read and write it rather than keeping copies.
     */
    private val ttsDelegate = TextToSpeechImpl(c)

    /**
     * Each override property from here to isInArticleSearchAvailable only gets and sets the
     * same-named property on ttsDelegate, so reads from any of them see the delegate's current
     * value.
     */
    override var articleWebViewBinder: ZDPortalWebViewBinder?
        get() = ttsDelegate.articleWebViewBinder
        set(value) {
            ttsDelegate.articleWebViewBinder = value
        }

    override var buttonContentWrapperView: ZPlatformViewData?
        get() = ttsDelegate.buttonContentWrapperView
        set(value) {
            ttsDelegate.buttonContentWrapperView = value
        }

    override var currentReadingLineOffset: Int
        get() = ttsDelegate.currentReadingLineOffset
        set(value) {
            ttsDelegate.currentReadingLineOffset = value
        }

    override var currentTagRemovedHtml: String
        get() = ttsDelegate.currentTagRemovedHtml
        set(value) {
            ttsDelegate.currentTagRemovedHtml = value
        }

    override var deviceScreenHeight: Int
        get() = ttsDelegate.deviceScreenHeight
        set(value) {
            ttsDelegate.deviceScreenHeight = value
        }

    override var inArticleCurrentHighlightedIndex: Int
        get() = ttsDelegate.inArticleCurrentHighlightedIndex
        set(value) {
            ttsDelegate.inArticleCurrentHighlightedIndex = value
        }

    override var inArticleSearchView: ZPlatformViewData?
        get() = ttsDelegate.inArticleSearchView
        set(value) {
            ttsDelegate.inArticleSearchView = value
        }

    override var inArticleSearchedText: String
        get() = ttsDelegate.inArticleSearchedText
        set(value) {
            ttsDelegate.inArticleSearchedText = value
        }

    override var inArticleTotalFoundWordsCount: Int
        get() = ttsDelegate.inArticleTotalFoundWordsCount
        set(value) {
            ttsDelegate.inArticleTotalFoundWordsCount = value
        }

    override var inArticleTotalWordCountLabelView: ZPlatformViewData?
        get() = ttsDelegate.inArticleTotalWordCountLabelView
        set(value) {
            ttsDelegate.inArticleTotalWordCountLabelView = value
        }

    override var inArticleView: ZPlatformViewData?
        get() = ttsDelegate.inArticleView
        set(value) {
            ttsDelegate.inArticleView = value
        }

    override var initialTagRemovedHtmlContent: String
        get() = ttsDelegate.initialTagRemovedHtmlContent
        set(value) {
            ttsDelegate.initialTagRemovedHtmlContent = value
        }

    /**
     * Set in initialize from disableKeySearcher, defaulting to true when there is no
     * implementation detail. It decides the share icon, the more-menu branch in doPerform and
     * whether findText results are acted on.
     */
    override var keySearcher: Boolean
        get() = ttsDelegate.keySearcher
        set(value) {
            ttsDelegate.keySearcher = value
        }

    /**
     * Read by the find-text flow. When neither this nor isInArticleSearchAvailable is true, a
     * confirmation alert is opened instead of starting search directly.
     */
    override var listenButtonDisplayed: Boolean
        get() = ttsDelegate.listenButtonDisplayed
        set(value) {
            ttsDelegate.listenButtonDisplayed = value
        }

    override var listenButtonView: ZPlatformViewData?
        get() = ttsDelegate.listenButtonView
        set(value) {
            ttsDelegate.listenButtonView = value
        }

    /**
     * onResume resumes speech only when this is true and speech is not already playing.
     */
    override var onPauseCalled: Boolean
        get() = ttsDelegate.onPauseCalled
        set(value) {
            ttsDelegate.onPauseCalled = value
        }

    override var playButtonIconView: ZPlatformViewData?
        get() = ttsDelegate.playButtonIconView
        set(value) {
            ttsDelegate.playButtonIconView = value
        }

    override var playButtonView: ZPlatformViewData?
        get() = ttsDelegate.playButtonView
        set(value) {
            ttsDelegate.playButtonView = value
        }

    override var played: Boolean
        get() = ttsDelegate.played
        set(value) {
            ttsDelegate.played = value
        }

    /**
     * Its key is used to jump the view to the top before the stats scroll.
     */
    override var scrollview: ZPlatformViewData?
        get() = ttsDelegate.scrollview
        set(value) {
            ttsDelegate.scrollview = value
        }

    override var speechRate: String
        get() = ttsDelegate.speechRate
        set(value) {
            ttsDelegate.speechRate = value
        }

    override var speechRateButtonView: ZPlatformViewData?
        get() = ttsDelegate.speechRateButtonView
        set(value) {
            ttsDelegate.speechRateButtonView = value
        }

    override var speechRateJob: Job?
        get() = ttsDelegate.speechRateJob
        set(value) {
            ttsDelegate.speechRateJob = value
        }

    override var speechRates: ArrayList<SpeechRate>
        get() = ttsDelegate.speechRates
        set(value) {
            ttsDelegate.speechRates = value
        }

    /**
     * Set in initialize. It is true only for announcement topics, and only when disableTextReader
     * is true or the config is absent.
     */
    override var textToSpeechIsAvailableForDetail: Boolean
        get() = ttsDelegate.textToSpeechIsAvailableForDetail
        set(value) {
            ttsDelegate.textToSpeechIsAvailableForDetail = value
        }

    /**
     * onPause pauses only while this is true, and onResume resumes only while it is false.
     */
    override var textToSpeechIsPlaying: Boolean
        get() = ttsDelegate.textToSpeechIsPlaying
        set(value) {
            ttsDelegate.textToSpeechIsPlaying = value
        }

    override var theme: Boolean
        get() = ttsDelegate.theme
        set(value) {
            ttsDelegate.theme = value
        }

    override var ttsState: Boolean
        get() = ttsDelegate.ttsState
        set(value) {
            ttsDelegate.ttsState = value
        }

    override var ttsUtil: ZDPTextToSpeechUtil?
        get() = ttsDelegate.ttsUtil
        set(value) {
            ttsDelegate.ttsUtil = value
        }

    /**
     * Assigned in bindItems to the zpContent view on every bind.
     */
    override var webView: ZPlatformViewData?
        get() = ttsDelegate.webView
        set(value) {
            ttsDelegate.webView = value
        }

    override var webViewOffsetTop: Int
        get() = ttsDelegate.webViewOffsetTop
        set(value) {
            ttsDelegate.webViewOffsetTop = value
        }

    override var isTextToSpeechAvailable: Boolean
        get() = ttsDelegate.isTextToSpeechAvailable
        set(value) {
            ttsDelegate.isTextToSpeechAvailable = value
        }

    override var isInArticleSearchAvailable: Boolean
        get() = ttsDelegate.isInArticleSearchAvailable
        set(value) {
            ttsDelegate.isInArticleSearchAvailable = value
        }

    /**
     * Walks the container views once, dispatching on each view's key. It sets data, image, colour
     * or visibility, and keeps some views in fields for later in-place updates. The same list is
     * returned after being changed in place.
     */
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // A safe cast, so any data that is not a TopicEntity gives null, and most branches then
        // fall back to null data or default visibility.
        val entity: TopicEntity? = data.data as? TopicEntity
        // Submit-ticket, live-chat and text-to-speech views are bound before the per-key loop.
        bindSubmitTicketLiveChatHolder(items)
        bindTextToSpeechItems(uiHandler, items)
        items.forEach {
            when (it.key) {
                "zpContent" -> {
                    webView = it
                    // A new web view binder is made on each bind from the current content. Because
                    // articleWebViewBinder forwards, ttsDelegate holds this instance.
                    articleWebViewBinder = ZDPortalWebViewBinder(context, entity?.content, onContentLoadedCallback = onContentLoaded)
                    it.setWebViewDataBridge(articleWebViewBinder)
                }
                "zpOtherInfoHolder" -> {
                    // otherItemsHolder belongs to the parent binder, which keeps this view for its
                    // own use.
                    otherItemsHolder = it
                }
                "zpTitle" -> {
                    it.setData(entity?.subject?.trim())
                }
                "zpTopicTypeIcon" -> {
                    // The returned pair holds the drawable id in first and the colour in second.
                    // Both come from the topic type.
                    val topicType = CommunityConfigManager.getInstance().getTopicTypeDrawableAndColor(entity?.type)
                    it.setImageData(null, deskCommonUtil.getDrawable(context, topicType.first)).setDataColor(topicType.second)
                }
                "zpTopicTypeLabel" -> {
                    var defaultTopicLabel = entity?.type
                    // A localized label is used when a string resource exists for the topic type
                    val identifier = context.resources.getIdentifier("DeskPortal.Community.topic_type_" + defaultTopicLabel!!.lowercase(Locale.getDefault()), "string", context.packageName)
                    if (identifier != 0) {
                        defaultTopicLabel = DeskCommonUtil.getInstance().getString(context, identifier)
                    }
                    it.setData(defaultTopicLabel)
                }
                "zpUserImage" -> {
                    val userPhoto = entity?.creator?.photoURL
                    // When there is no photo URL, placeholder text built from the creator's name
                    // is supplied alongside the image URL.
                    it.setImageData(placeHolderText = deskCommonUtil.getPlaceHolderText(entity?.creator?.name), imageUrl = userPhoto)
                }
                "zpUserLabel" -> {
                    val creatorLabel = entity?.creator?.label
                    // The label is hidden unless the topic, its creator and the creator's label
                    // all exist. Otherwise the name is drawn in the label's textColor, parsed with
                    // Color.parseColor.
                    if(entity == null || entity.creator == null ||  creatorLabel == null) {
                        it.setHide(true)
                    } else {
                        it.setData(creatorLabel.name).setDataColor(Color.parseColor(creatorLabel.preferences.textColor))
                    }
                }
                "zpUserLabelHolder" -> {
                    val creatorLabel = entity?.creator?.label
                    if(entity == null ||  entity.creator == null ||  creatorLabel == null) {
                        it.setHide(true)
                    } else {
                        it.setDataColor(Color.parseColor(creatorLabel.preferences.bgColor))
                        // Only a shape equal to "rectangle", ignoring case, gives "Rectangle". Any
                        // other shape, including null, gives "Rounded".
                        it.setConditionalValue(
                            if(creatorLabel.preferences.shape?.lowercase() == "rectangle") {
                                "Rectangle"
                            } else {
                                "Rounded"
                            }
                        )
                    }
                }
                "zpCreatorName" -> {
                    it.setData(entity?.creator?.name)
                }
                "zpOptionsIcon" -> {

                }
                "zpBestSolutionSeparator" -> {
                    // The best-solution separator and label appear only when the topic has a
                    // bestCommentId.
                    it.setHide(entity?.bestCommentId == null)
                }
                "zpBestSolutionLabel" -> {
                    it.setHide(entity?.bestCommentId == null)
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_best_solution))
                }
                "zpCreatedTime" -> {
                    var strDate: String? = null
                    // A preview has not been posted yet, so it shows the seconds-ago string. A
                    // real topic converts createdTime to display time, then to a full date.
                    if(isTopicPreview) {
                        strDate = deskCommonUtil.getString(context, R.string.DeskPortal_timeformat_sec_ago)
                    } else {
                        val fullTime = deskCommonUtil.getDisplayTime(context, entity?.createdTime)
                        val fullDate = deskCommonUtil.getFullDisplayDate(context, fullTime)
                        strDate = fullDate
                    }
                    it.setData(strDate)
                }
                "zpAttachmentCollectionView" -> {
                    // The attachment section is hidden only when the attachment list exists and is
                    // empty. A null list leaves its visibility as it is.
                    items.firstOrNull { item -> item.key == "zpAttachmentView" }?.setHide(entity?.attachments?.isEmpty() == true)
                    // The bridge is kept across binds. The topicEdit result clears it, so that the
                    // next bind rebuilds it from the edited attachments.
                    if(attachmentsBridge == null) {
                        attachmentsBridge = ZDPortalAttachmentsBridge(context, entity?.attachments, topicId, null, 2, NoOpAction)
                    }
                    it.setListDataBridge(attachmentsBridge)
                }
                "zpTagsChipView" -> {
                    // Hidden when the tag list is null or empty. A fresh tag binder is made on
                    // each bind with a copy of the tags and the current isHideSideMenu.
                    items.firstOrNull { item -> item.key == "zpTagsView" }?.setHide(entity?.tag.isNullOrEmpty())
                    val tagArray = ArrayList<CommunityTopicTag>()
                    entity?.tag?.let { tagArray.addAll(it) }
                    val binder = CommunityTagListBinder(context, tagArray).apply { isHideSideMenu = this@TopicDetailsBinder.isHideSideMenu }
                    it.setListDataBridge(binder)
                }
                "zpRepliesLabel" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Title_replies))
                }
                "zpTicketIdStatusSeparator" -> {
                    // The separator shows only when both the ticket ID and the status are shown,
                    // while the holder at zpTicketIdStatusHolder hides only when neither is.
                    it.setHide(!(canShowStatusLabel && canShowTicketID))
                }
                "zpRecentParticipantsActionLabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_view))
                }
                "zpRecentParticipantList" -> {
                    if(!::participantsBinder.isInitialized) {
                        // The participants binder takes topicId as it is at this first bind. Later
                        // changes to topicId are not passed to it.
                        participantsBinder = CommunityParticipantsBinder(context, topicId, onArticleClicked = TopicDetailsPlayToggle(this), onParticipantsLoaded = ParticipantsHolderUpdater(this))
                    }
                    it.setListDataBridge(participantsBinder)
                }
                "zpRecentParticipantLabel" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_recent_participants))
                }
                "zpTicketId" -> {
                    if(canShowTicketID) {
                        // The ticket number is formatted into the TicketID string only when
                        // canShowTicketID holds. Otherwise the view is hidden.
                        it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Options_TicketID, entity?.ticket?.number))
                    } else {
                        it.setHide(true)
                    }
                }
                "zpLikeCountLabel" -> {
                    // Kept so that code holding this binder can update the stats like count.
                    statsLikeCountView = it
                    it.setData(entity?.likeCount)
                }
                "zpLikeHolder" -> {
                    // Hidden when the like count converts to 0. A null entity gives null == 0,
                    // which is false, so the holder stays visible.
                    it.setHide(entity?.likeCount?.toInt() == 0)
                }
                "zpViewsLabel" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_views))
                }
                "zpViewsCountLabel" -> {
                    it.setData(entity?.viewCount)
                }
                "zpViewsHolder" -> {
                    // The views holder follows the same rule as the like holder: hidden only when
                    // viewCount converts to 0.
                    it.setHide(entity?.viewCount?.toInt() == 0)
                }
                "zpLikeLabel" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_likes))
                }
                "zpRepliesCountLabel" -> {
                    statsRepliesCountView = it
                    // Kept so that a returned comment count can update the stats panel in
                    // onResultData.
                    it.setData(entity?.commentCount)
                }
                "zpRepliesHolder" -> {
                    it.setHide(entity?.commentCount?.toInt() == 0)
                }
                "moreIconHolder" -> {
                    // The more menu shows only outside preview, for a signed-in user who created a
                    // non-announcement topic that has no lock flag set, and only when edit or
                    // delete is allowed. A missing config counts as allowed, because the check is
                    // != false.
                    it.setHide(!(prefUtil.isUserSignedIn() && entity?.type != "ANNOUNCEMENT" && prefUtil.currentUserID == entity?.creator?.id && !isLocked && !isTopicLocked &&
                            (CommunityConfigManager.getInstance().implementationDetail?.isTopicEditAllowed != false || CommunityConfigManager.getInstance().implementationDetail?.isTopicDeleteAllowed != false)) || isTopicPreview)
                }
                "zpMoreIcon" -> {
                    it.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_action_more_hori))
                }
                "zpTicketIdStatusHolder" -> {
                    it.setHide(!(canShowStatusLabel || canShowTicketID))
                }
                "zpFollowButton" -> {
                    followView = it
                    // The label reads "unfollow" when the topic is followed and "follow"
                    // otherwise.
                    it.setData(deskCommonUtil.getString(context, if(entity?.isFollowing == true) com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_unfollow else com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_follow))
                    // Hidden when the topic has either lock flag, the user is signed out, the
                    // repository reports the category or a parent as followed, or the screen is a
                    // preview.
                    it.setHide(isLocked || isTopicLocked || !prefUtil.isUserSignedIn() || communityRepository.isCategoryorParentFollowing(entity?.categoryId) || isTopicPreview)
                }
                "zpStickyPostTitle" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_sticky_post))
                }
                "zpStickyPostIcon" -> {
                    // Sticky icon and separator hide only when isSticky is exactly false. A null
                    // entity leaves them visible.
                    it.setHide(entity?.isSticky == false)
                    it.setImageData(null, deskCommonUtil.getDrawable(context,
                            com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_sticky))
                }
                "zpStickyPostIconSeparator" -> {
                    it.setHide(entity?.isSticky == false)
                }
                "zpShowMoreHolder" -> {
                    // Kept so that code holding this binder can change the show-more holder.
                    showMoreViewData = it
                }
                "zpShowMoreLabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more))
                }
                "zpRelatedArticlesGridView" -> {
                    if(zdpCommonUtil.isKBAvailable() && relatedArticlesBinder == null) {
                        // Requires a loaded entity, because its id is forced non-null here.
                        relatedArticlesBinder = RelatedArticlesBinder(context, entity?.id!!, TopicDetailsPlayToggle(this), RelatedArticlesRevealer(this))
                    }
                    it.setListDataBridge(relatedArticlesBinder)
                }
                "zpRelatedArticlesTitle" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_detail_relatedtitle))
                }
                "zpRelatedArticlesShowMoreHolder" -> {
                    // These sections all start hidden. The related and sticky views are kept in
                    // fields so they can be shown later.
                    it.setHide(true)
                }
                "zpRelatedArticlesView" -> {
                    it.setHide(true)
                    relatedArticlesView = it
                }
                "zpStickyPostView" -> {
                    it.setHide(true)
                    stickyPostViewData = it
                }
                "zpStickyPostGridView" -> {
                    if(isTopicPreview) {
                        // return@forEach only skips to the next item, so the rest of the views are
                        // still bound in preview.
                        return@forEach
                    }
                    if(stickyPostBinder == null) {
                        stickyPostBinder = ArticlesListBinder(context, entity?.categoryId, isHideSideMenu, TopicDetailsPlayToggle(this),
                            TopicShowMoreToggle(this)
                        )
                    }
                    it.setListDataBridge(stickyPostBinder)
                }
                "zpTopicLockIcon" -> {
                    it.setHide(entity?.isLocked == false)
                    it.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_lock))
                }
                "zpTopicLockSeparator" -> {
                    it.setHide(entity?.isLocked == false)
                }
                "zpStatusLabel" -> {
                    if(canShowStatusLabel) {
                        // Topics awaiting approval show the moderation string. Otherwise spaces in
                        // the label become underscores and case is kept, so "In Progress" looks up
                        // DeskPortal.Community.topic_status_In_Progress and falls back to the
                        // label itself.
                        val strStatus = if(entity?.status == "AWAITINGAPPROVAL") {
                            deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_awaiting_moderation)
                        } else {
                            val status = entity?.label?.replace(" ", "_")
                            // A localized status is used when a string resource exists for it
                            val identifier = context.resources.getIdentifier("DeskPortal.Community.topic_status_$status", "string", context.packageName)
                            if (identifier == 0) status else DeskCommonUtil.getInstance().getString(context, identifier)
                        }
                        it.setData(strStatus)
                    } else {
                        it.setHide(true)
                    }
                    // The colour is set in both branches, including when the label is hidden.
                    it.setDataColor(Color.parseColor("#0071E5"))
                }
                "zpTopicStatsHolder" -> {
                    // Kept for zpTopicStatsIconClicked, which flips its visibility and measures
                    // its offset.
                    statsView = it
                }
                "zpTopicStatsIcon" -> {
                    // The icon starts as a down arrow, is hidden in preview, and is kept so the
                    // toggle can flip it.
                    it.setHide(isTopicPreview)
                    statsIcon = it
                    it.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_down_arrow))
                }
                "zpTopicStatsLabel" -> {
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_stats))
                }
                "zpRecentParticipantsHolder" -> {
                    // Hidden at first. It is kept as the reference view for the stats scroll.
                    participantsHolderData = it
                    it.setHide(true)
                }
            }
        }
        return items
    }

    /**
     * Fills the bottom bar after the parent's own binding, reading topicData directly rather than
     * the pattern data, and keeps the share, like and reply views for later updates.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindBottomNavigation(items)
        items.forEach {
            when (it.key) {
                "zpShareHolder" -> {
                    shareViewHolder = it
                    // Share holder is shown when sharing is enabled or keySearcher is on, and
                    // hidden only when both are off.
                    it.setHide(!(DeskCommonUtil.getInstance().isShareEnabled() || keySearcher))
                }
                "zpShareIcon" -> {
                    // Icon choice matches the doPerform branches. Share plus keySearcher shows the
                    // more icon that opens a menu, keySearcher alone shows search, and otherwise
                    // the plain share icon.
                    val icon =if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher) {
                        R.drawable.zdp_action_more_hori
                    } else if(keySearcher) {
                        R.drawable.zdp_ic_action_search
                    } else {
                        R.drawable.zdp_ic_article_share
                    }
                    it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                    context,
                                    icon
                            )
                    )
                }
                "zpThumpsUpIcon" -> {
                    likeIconView = it
                    // The filled thumb shows when topicData reports isVoted. The isVoted field is
                    // not read here.
                    it.setImageData(null, deskCommonUtil.getDrawable(context, if(topicData?.isVoted == true) R.drawable.zdp_ic_thumbs_up_fill else R.drawable.zdp_ic_thumbs_up))
                }
                "zpThumpsUpCount" -> {
                    likeCountView = it
                    it.setData(topicData?.likeCount)
                }
                "zpReplyIcon" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context,
                        R.drawable.zdp_ic_action_comment))
                }
                "zpReplyCount" -> {
                    repliesCountView = it
                    it.setData(topicData?.commentCount)
                    // A null or unparsed-as-null count counts as 0, so the reply count shows only
                    // when it is above zero.
                    it.setHide(!((topicData?.commentCount?.toInt() ?: 0) > 0))
                }
                "likeCommentHolder" -> {
                    // The whole like and comment bar is hidden in preview.
                    it.setHide(isTopicPreview)
                }
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            when (it.key) {
                "zpsend" -> {
                    // The send button appears only in preview mode, where it posts the previewed
                    // topic through onSendClick.
                    it.setHide(!isTopicPreview)
                    it.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_send))
                }
            }
        }
        return items
    }

    /**
     * Extends the parent's bundle for an action key. zpMoreIcon,
     * zpStickyPostShowMoreActionClicked, topicDelete, topicEdit and zpsearch return early with
     * only their own entries. zpArticleMoreClicked, findText and any other key fall through to the
     * common topic entries at the end.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpMoreIcon" -> {
                // Edit and delete are listed unless the config sets them to false. With both
                // false, the menu JSON is an empty array.
                val list = ArrayList<ZDPActionField>()
                if (CommunityConfigManager.getInstance().implementationDetail?.isTopicEditAllowed != false) {
                    list.add(ZDPActionField("topicEdit", R.drawable.zdp_ic_action_edit, deskCommonUtil.getString(context, R.string.DeskPortal_Options_edit)))
                }
                if (CommunityConfigManager.getInstance().implementationDetail?.isTopicDeleteAllowed != false) {
                    list.add(ZDPActionField("topicDelete", R.drawable.zdp_ic_action_delete, deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete)))
                }
                bundle.putString("menuData", gson.toJson(list))
                bundle.putString("reqKey", actionKey)
                return bundle
            }
            "zpStickyPostShowMoreActionClicked" -> {
                // The sticky-post list screen gets the side-menu flag, the category id and the
                // "stickyPosts" list type.
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                bundle.putString("communityCategId", topicData?.categoryId)
                bundle.putString("listType", "stickyPosts")
                return bundle
            }
            "topicDelete" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_delete_topic_alert_msg))
                bundle.putString("alertTitle", deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_delete_topic))
                bundle.putString("alertPositiveButton", deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete))
                // Remembers that the pending action is topicDelete while the alert is open.
                actionType = actionKey
                return bundle
            }
            "topicEdit"-> {
                bundle.putString("reqKey", actionKey)
                // topicData is added only when loaded. Without it the editor gets just the request
                // key.
                topicData?.let { bundle.putString("topicData", gson.toJson(it)) }
                return bundle
            }
            "zpArticleMoreClicked" -> {
                val listMenu = arrayListOf(
                    ZDPActionField("share",R.drawable.zdp_ic_article_share,deskCommonUtil.getString(context, R.string.DeskPortal_Options_share)),
                    ZDPActionField("findText",R.drawable.zdp_ic_action_search,deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_findText)),
                )
                // Menu entries for the topic's more button. The bundle continues to the common
                // entries below.
                bundle.putString("menuData",gson.toJson(listMenu))
            }
            "zpsearch" -> {
                // zpsearch gets the parent's bundle unchanged.
                return bundle
            }
            "findText" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context,R.string.DeskPortal_Helpcenter_topic_speechAlert_message))
                bundle.putString("alertTitle", deskCommonUtil.getString(context,R.string.DeskPortal_Helpcenter_topic_speechAlert_title))
                bundle.putString("alertPositiveButton", deskCommonUtil.getString(context,R.string.DeskPortal_Options_search))
            }
        }
        // Common entries for falling-through keys. isLocked is sent as the OR of both lock flags,
        // and topicData is sent as JSON.
        bundle.putString("communityTopicIdFrmDetails", topicId)
        bundle.putString("topicData", gson.toJson(topicData))
        bundle.putString("commentCount",topicData?.commentCount)
        bundle.putString("reqKey", actionKey)
        bundle.putBoolean("isLocked",isLocked || isTopicLocked)
        bundle.putBoolean("communityPermission",hasPermToRespond)
        return bundle
    }

    /**
     * These overrides through textToSpeechInitialStage only forward to ttsDelegate. initialize
     * calls init, setHighLightListener and resetContent in that order after rendering the
     * segments.
     */
    override fun init(uiHandler: ZPlatformOnDetailUIHandler?, title: String) {
       ttsDelegate.init(uiHandler, title)
    }

    override fun setHighLightListener(uiHandler: ZPlatformOnDetailUIHandler?) {
      ttsDelegate.setHighLightListener(uiHandler)
    }

    override fun inArticleState(uiHandler: ZPlatformOnDetailUIHandler?) {
      ttsDelegate.inArticleState(uiHandler)
    }

    override fun resetContent(uiHandler: ZPlatformOnDetailUIHandler?) {
       ttsDelegate.resetContent(uiHandler)
    }

    override fun listenButtonState(uiHandler: ZPlatformOnDetailUIHandler?) {
     ttsDelegate.listenButtonState(uiHandler)
    }

    override fun inArticleHighlight(uiHandler: ZPlatformOnDetailUIHandler?) {
       ttsDelegate.inArticleHighlight(uiHandler)
    }

    override fun localeChanged(uiHandler: ZPlatformOnDetailUIHandler?) {
       ttsDelegate.localeChanged(uiHandler)
    }

    override fun onAction(actionKey: String, uiHandler: ZPlatformOnDetailUIHandler?) {
       ttsDelegate.onAction(actionKey, uiHandler)
    }

    override fun resumePause(uiHandler: ZPlatformOnDetailUIHandler?, isCalledFromOnResume: Boolean) {
        ttsDelegate.resumePause(uiHandler, isCalledFromOnResume)
    }

    /**
     * The doPerform calls pass only uiHandler, relying on the interface's default values for the
     * two flags.
     */
    override fun togglePlayAndPause(isOrientationChanged: Boolean, listenBtnClicked: Boolean, uiHandler: ZPlatformOnDetailUIHandler?) {
        ttsDelegate.togglePlayAndPause(isOrientationChanged, listenBtnClicked, uiHandler)
    }

    override fun scroll(uiHandler: ZPlatformOnDetailUIHandler?, offset: Int) {
        ttsDelegate.scroll(uiHandler, offset)
    }

    override fun onTextChange(uiHandler: ZPlatformOnDetailUIHandler?, textInput: String?) {
        ttsDelegate.onTextChange(uiHandler, textInput)
    }

    override fun bindTextToSpeechItems(handler: ZPlatformOnDetailUIHandler?, items: ArrayList<ZPlatformViewData>) {
        ttsDelegate.bindTextToSpeechItems(handler, items)
    }

    override fun togglePlayAndPauseWithJob(uiHandler: ZPlatformOnDetailUIHandler?) {
        ttsDelegate.togglePlayAndPauseWithJob(uiHandler)
    }

    override fun textToSpeechInitialStage(uiHandler: ZPlatformOnDetailUIHandler?) {
        ttsDelegate.textToSpeechInitialStage(uiHandler)
    }

    /**
     * Runs the parent's handling first. In preview it hides the live-chat, submit-ticket and share
     * holders and sends all of them in one header update. It then always re-renders the bottom bar
     * before passing the event to the delegate overload.
     */
    override fun onWebContentLoaded() {
        super.onWebContentLoaded()
        val segmentArray = ArrayList<ZPlatformViewData>()
        if (isTopicPreview) {

            liveChatHolder?.apply {
                liveChatHolder?.setHide(true)
                segmentArray += this
            }

            submitTicketHolder?.apply {
                submitTicketHolder?.setHide(true)
                segmentArray += this
            }

            shareViewHolder?.apply {
                this.setHide(true)
                segmentArray += this
            }

            uiHandler?.updateHeaderItemUI(segmentArray)
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        onWebContentLoaded(uiHandler)
    }

    override fun onWebContentLoaded(uiHandler: ZPlatformOnDetailUIHandler?) {
        ttsDelegate.onWebContentLoaded(uiHandler)
    }

    /**
     * Every text change goes to the parent first, then to the delegate's search handling with
     * uiText as the query.
     */
    override fun onTextChange(recordId: String, fieldName: String, uiText: String?) {
        super.onTextChange(recordId, fieldName, uiText)
        onTextChange(uiHandler, uiText)
    }

    override fun triggerAnEvent(eventName: ZDPEvents.EventName, screen: ZDPEvents.EventScreen?, source: ZDPEvents.EventSource?, id: String?) {
        // The screen argument is ignored, so every event from this binder is reported as
        // TOPIC_DETAIL.
        super.triggerAnEvent(eventName, ZDPEvents.EventScreen.TOPIC_DETAIL, source, id)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
       // The parent sets uiHandler, navHandler and the shared utilities that the rest of this
       // method uses, so it must run first.
       super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        // A pending locale change is applied to the delegate once, and then the global flag is
        // cleared.
        if(DeskCommonUtil.getInstance().localeChanged) {
            localeChanged(uiHandler)
            DeskCommonUtil.getInstance().localeChanged = false
        }
        setSearchAvailable(CommunityConfigManager.getInstance().implementationDetail?.isTopicDetailSearchAllowed != false)
        // Local database used later by onResultData to update the cached topic's comment data.
        communityDB = DeskCommunityDatabase.getInMemoryDatabase(context)
        setNeedToPassDataOnBackPress(true)
        isUserSignedIn = ZohoDeskPrefUtil.getInstance(context).isUserSignedIn()
        // With no bundle, or no such key, topicId keeps its current value.
        bundle?.getString("communityTopicId", "-1")?.let { topicId = it }
        bundle?.let {
            isFromSearch = it.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH)
        }
        bundle?.get("isLocked")?.let { isLocked = it as Boolean } ?: run { isNeedToFetchCategory = true }
        bundle?.let { isCategoryFollowing = it.getBoolean("isCategFollowing") }
        // Bundle topic data is parsed only when topicData is still null, so an already loaded
        // topic is not replaced on a repeated initialize.
        bundle?.getString("topicData")?.apply {
            if(topicData == null)  {
                topicData = gson.fromJson(this, TopicEntity::class.java)
            }
        }
        bundle?.let { isTopicPreview = it.getBoolean("isPreview") }
        bundle?.get("communityPermission")?.let { hasPermToRespond = it as Boolean } ?: run { isNeedToFetchCategory = true }
        bundle?.let { it.getString("kbPermaLink")?.let { permaLink -> topicPermaLink = permaLink } }
        bundle?.let {
            it.getString("topicSubject")?.let { topicSubjectString ->
                    topicSubject = topicSubjectString
                }
            }
        // Example: with no implementation detail, disableTextReader gives true, so only an
        // announcement topic enables the reader.
        textToSpeechIsAvailableForDetail = (CommunityConfigManager.getInstance().implementationDetail?.disableTextReader ?: true) && (topicData?.type == "ANNOUNCEMENT")
        keySearcher = CommunityConfigManager.getInstance().implementationDetail?.disableKeySearcher ?: true
        // Launch events are sent only on a fresh start, not after a saved-state restore. A
        // permalink launch is reported as such, an id-only launch when no subject was passed, and
        // nothing when a subject arrives without a permalink.
        if(uiHandler?.getSavedInstanceState() == null) {
            if (topicPermaLink != null) {
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_LAUNCH,ZDPEvents.EventScreen.TOPIC_DETAIL,ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK)
            } else if (topicSubject == null) {
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_LAUNCH,ZDPEvents.EventScreen.TOPIC_DETAIL,ZDPEvents.EventSource.LAUNCH_WITH_ID)
            }
        }
        // Success is reported before the top bar, container and bottom bar segments are rendered.
        onSuccess()
        setScreenTitle(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title))
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // Subscribes for results sent under the "topicCommentAction" key.
        navHandler?.subscribeForResult("topicCommentAction")
        // The delegate is initialised with the topic subject, or an empty title when the topic has
        // not been loaded.
        init(uiHandler, topicData?.subject ?: "")
        setHighLightListener(uiHandler)
        resetContent(uiHandler)
    }

    /**
     * Every action goes to the parent and then to the delegate's onAction before this binder's own
     * handling, so the delegate sees keys such as zpListenClick as well.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        onAction(actionKey, uiHandler)
        when (actionKey) {
            "zpArticleMoreClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                // Branch order matches the share icon choice. Share plus keySearcher opens the
                // menu, whose pick returns through onResultData under zpArticleMoreClicked.
                if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher) {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData()
                            .setRequestKey(actionKey).add()
                            .passData(getBundle(actionKey))
                            .build()
                    )
                } else if (textToSpeechIsAvailableForDetail && keySearcher) {
                    // When neither the listen button nor in-article search is showing, the user is
                    // first asked through an alert whose result comes back as findText.
                    if (!listenButtonDisplayed && !isInArticleSearchAvailable) {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().passOn().setRequestKey("findText").add()
                                .setNavigationKey("asapAlertDialogScreen")
                                .passData(getBundle("findText")).build()
                        )
                    } else {
                        inArticleState(uiHandler)
                    }
                } else if (keySearcher){
                    // With keySearcher alone, search mode starts only while speech is not playing.
                    if (!textToSpeechIsPlaying) {
                        inArticleState(uiHandler)
                    }
                } else {
                    // With keySearcher off, the topic's web URL, or an empty string, is shared
                    // directly as plain text.
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Builder().passOn()
                            .setShareIntentData(topicData?.webUrl ?: "", "text/plain")
                            .setNavigationKey("startShareAction")
                            .build()
                    )
                }
            }
            "onLangChoserClick", "zpsearch" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                // For zpsearch, getBundle returns the parent's bundle without topic entries.
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().passData(getBundle(actionKey)).build()
                )
            }
            "zpListenClick" -> {
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_LISTEN_CLICK, ZDPEvents.EventScreen.TOPIC_DETAIL)

            }
            "zpThumpsUp" -> {
                // No vote is sent when either lock flag is set, the user is signed out, or the
                // topic is already voted.
                if(isLocked || isTopicLocked || !prefUtil.isUserSignedIn() || isVoted) {
                    return
                }
                // The outcome goes to TopicLikeAction, which is given this binder. Errors go to
                // IgnoreExceptionHandler.
                communityRepository.voteTopic(topicId, TopicLikeAction(this),
                    IgnoreExceptionHandler)
            }

            "zpFollowersClicked"-> {
                togglePlayAndPause(uiHandler = uiHandler)
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_PARTICIPANTS_CLICK, ZDPEvents.EventScreen.TOPIC_DETAIL)
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Builder().add().passData(Bundle().apply {
                        putString("topicId", topicId)
                        putString("screenTitle", deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_participants))
                    }).build()
                )
            }
            "onSendClick" -> {
                // Finishes the preview screen and returns "zdp_alert_ok" under the key
                // "preivewRes", spelled as shown, for the stored request key.
                navHandler?.setResultAndFinish(reqKey, Bundle().apply {
                    putString("preivewRes", "zdp_alert_ok")
                })
                return
            }

            "zpStickyPostShowMoreActionClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey("communityTagsTopicListScreen").passData(getBundle(actionKey)).build()
                )
            }

            "zpReplyIconClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                triggerAnEvent(ZDPEvents.EventName.COMMUNITY_COMMENTS_CLICK, ZDPEvents.EventScreen.TOPIC_DETAIL)
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setRequestKey(actionKey).passData(getBundle(actionKey)).build()
                )
            }
            "zpMoreIcon" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build()
                )
            }
            "onInfoClick" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add()
                        .passData(Bundle().apply {
                            putString(
                                "userData",
                                gson.toJson(topicData?.creator)
                            )
                        })
                        .build()
                )
            }
            "onMenuClick" -> {
               togglePlayAndPause(uiHandler = uiHandler)
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().passData(getBundle(actionKey)).build()
                )
            }
            "zpFollowButtonClicked" -> {
                // Does nothing until topicData is loaded. updateFollow changes
                // topicData.isFollowing and the button label before followTopic is called. The
                // success and error handlers both receive this binder and the same topic object.
                topicData?.let{
                    updateFollow(!it.isFollowing)
                    communityRepository.followTopic(
                        topicId, !it.isFollowing, TopicFollowToggleAction(
                            this,
                            it
                        ), TopicFollowErrorHandler(this, it)
                    )
                }
            }
            "zpTopicStatsIconClicked"-> {
                val arrPlatformData = ArrayList<ZPlatformViewData>()
                statsView?.let {
                    // The panel's visibility is flipped. Its new state then decides the arrow.
                    val showState = it.isHide
                    it.setHide(!showState)
                    arrPlatformData.add(it)
                }

                statsIcon?.let{
                    val icon =
                        if (statsView!= null && statsView!!.isHide) R.drawable.zdp_ic_down_arrow else R.drawable.zdp_ic_up_arrow
                    it.setImageData(null, deskCommonUtil.getDrawable(context, icon))
                    arrPlatformData.add(it)
                }
                // The panel and the icon are sent in a single header update.
                uiHandler?.updateHeaderItemUI(arrPlatformData)

                // The view first jumps to the top. The coroutine then reads both offsets and
                // scrolls to the stats holder when its offset is greater than the negated
                // participants offset, and to the participants offset otherwise. For example,
                // statsOffset = 300 and participantsOffset = -100 gives 300 > 100, so it scrolls to 300.
                scrollview?.apply {
                    // The instant jump uses the scroll view's own key and no animation, before the
                    // animated scroll below.
                    uiHandler?.scrollTo(0,0,false,key)
                }

                // Runs on the main dispatcher in the view-model scope. The participants offset is
                // read first, and the stats offset inside its callback.
                uiHandler?.getViewModelScope()?.launch(kotlinx.coroutines.Dispatchers.Main) {
                    uiHandler?.getViewOffsetTop(CommunityConstants.COMMUNITY_SEGMENT_CONTAINER, participantsHolderData) { participantsOffset ->
                    uiHandler?.getViewOffsetTop(CommunityConstants.COMMUNITY_SEGMENT_CONTAINER, statsView) { statsOffset ->
                    statsOffset.let {
                        if (it > -participantsOffset){
                            uiHandler?.scrollTo(0, statsOffset, true, CommunityConstants.PARTICIPANTS)
                        } else {
                            uiHandler?.scrollTo(0, participantsOffset, true, CommunityConstants.PARTICIPANTS)
                        }
                    }
                    } }
                }
            }
        }
    }

    /**
     * Speech is stopped and released before the parent handles the back press.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        ttsUtil?.stopAndRelease()
        return super.onBackPressed()
    }

    override fun onPause() {
        // Speech is paused through resumePause only while it is playing. Otherwise pausing the
        // screen does nothing here.
        if (textToSpeechIsPlaying) resumePause(uiHandler, false)
    }

    override fun onResume() {
        // The resume path runs only when an earlier pause was recorded and speech is not playing.
        if (onPauseCalled && !textToSpeechIsPlaying) resumePause(uiHandler, true)
    }

    /**
     * Fetches from the server when there is no topic, no content, or, outside preview, the details
     * were never fetched. A preview with content is shown from local data.
     */
    override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
    val topic = topicData
    if(topic == null || topic.content == null || (!isTopicPreview && !topic.isDetailsFetched)) {
        // A non-empty permalink is used in place of topicId, with the boolean telling the
        // repository which kind of identifier it gets.
        communityRepository.getTopic(if(!TextUtils.isEmpty(topicPermaLink)) topicPermaLink!! else topicId, !TextUtils.isEmpty(topicPermaLink),  TopicLoadedHandler(
            this,
            onHeaderSuccess, onFail),
            TopicDetailsFailureHandler(this, onFail))
    } else {
        // Local data goes through invokeSuccess too, so the flags are computed the same way as for
        // fetched data.
        invokeSuccess(topic, onHeaderSuccess)
    }
    }

    override fun retryAction() {
        super.retryAction()
        // After the parent's retry handling, the whole screen is refreshed, which runs the header
        // data load again.
        uiHandler?.refresh()
    }

    override fun passData(): Bundle {
        return Bundle().apply {
            // Only the topic's web URL is passed, under "urlToShare".
            putString("urlToShare",topicData?.webUrl)
        }
    }

    /**
     * Applies results from screens opened by this binder, keyed by the request key used when
     * navigating.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when (requestKey) {
            "topicEdit" -> {
                bundle?.let {
                    val topicEntityString = it.getString("topicData")

                    topicEntityString?.let { _ ->
                        val topic = gson.fromJson<TopicEntity>(topicEntityString,object : TypeToken<TopicEntity>() {}.type)
                        needRefresh = true
                        attachmentsBridge = null
                        topicData = topic
                        topicData?.isFollowing = topic.notifyMe
                        uiHandler?.refresh()
                    }
                }
            }
            "zpReplyIconClicked" -> {
                bundle?.let { resultBundle ->
                    val commentCount = resultBundle.getString("commentCount")
                    commentCount?.let {
                        // needRefresh is set. The new count is written into topicData and both
                        // count views, and each view is updated in its own segment.
                        needRefresh = true
                        topicData?.commentCount = it

                        repliesCountView?.apply {
                            setData(it)
                            // The bottom-bar count hides again when the count becomes 0. The stats
                            // count is only updated.
                            setHide(it.toInt() == 0)
                            uiHandler?.updateSegmentItemUI(
                                ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar,
                                this
                            )
                        }
                        statsRepliesCountView?.apply {
                            setData(it)
                            uiHandler?.updateSegmentItemUI(
                                ZPlatformUIProtoConstants.ZPSegmentType.container,
                                this
                            )
                        }
                        // Cast to the DAO implementation to reach its database for a manual
                        // transaction.
                        val topicDAO = communityDB.deskTopicDAO() as TopicDaoImpl
                        val commentTime = resultBundle.getString("commentTime")
                        // Updates the cached topic's latest comment time and comment count in one transaction
                        topicDAO.__db.beginTransaction()
                        try {
                            // Only a cached topic is changed. Its latest comment time falls back
                            // to its creation time when no commentTime was returned.
                            topicDAO.getTopicById(topicId)?.let { cachedTopic ->
                                commentTime?.let { time ->
                                    cachedTopic.latestCommentTime = time
                                } ?: run {
                                    cachedTopic.latestCommentTime = cachedTopic.createdTime
                                }
                                cachedTopic.commentCount = it
                                topicDAO.saveTopic(cachedTopic)
                            }
                            // Marking success before endTransaction commits the write. An
                            // exception skips this line, so endTransaction rolls back.
                            topicDAO.__db.setTransactionSuccessful()
                        } finally {
                            topicDAO.__db.endTransaction()
                        }
                        // The participants list is reloaded after a comment change.
                        participantsBinder.refresh()
                    }
                }
            }
            "zpArticleMoreClicked"->{
                // Handles the pick from the topic's more menu.
                val SelectedMenu=bundle?.getString("selectedMenu")
                when(SelectedMenu){
                    "share"->{
                        triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_SHARE,ZDPEvents.EventScreen.TOPIC_DETAIL)
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.Builder().passOn()
                                .setShareIntentData(topicData?.webUrl ?: "", "text/plain")
                                .setNavigationKey("startShareAction")
                                .build()
                        )
                    }
                    "findText" -> {
                        // Find-text picks are ignored while keySearcher is off.
                        if (!keySearcher) return
                        if (listenButtonDisplayed || isInArticleSearchAvailable) {
                            // Starts speech setup when the reader is available, and plain
                            // in-article search otherwise. When neither the listen button nor
                            // search is showing, the confirmation alert opens instead.
                            if (textToSpeechIsAvailableForDetail) {
                                textToSpeechInitialStage(uiHandler)
                            } else {
                                inArticleState(uiHandler)
                            }
                        } else {
                            navHandler?.startNavigation(
                                ZPlatformNavigationData().passOn().setRequestKey("findText").add()
                                    .setNavigationKey("asapAlertDialogScreen")
                                    .passData(getBundle("findText")).build()
                            )
                        }
                    }
                }
            }
            "zpMoreIcon" -> {
                // Menu picks from the more icon open the delete alert or the topic editor. Their
                // results come back under topicDelete and topicEdit.
                when (bundle?.getString("selectedMenu")) {
                    "topicDelete" -> {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().passOn().setRequestKey("topicDelete").add()
                                .setNavigationKey("asapAlertDialogScreen")
                                .passData(getBundle("topicDelete")).build()
                        )
                    }
                    "topicEdit" -> {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().passOn().setRequestKey("topicEdit").add()
                                .setNavigationKey("communityTopicEditorScreen")
                                .passData(getBundle("topicEdit")).build()
                        )
                    }
                }
            }
            "topicDelete" -> {
                // The topic is deleted only when the alert returns "zdp_alert_ok". Any other
                // result or a missing bundle does nothing.
                bundle ?: return
                val alertRes=bundle.getString("alertRes")
                 alertRes?.apply{
                    when(this){
                        "zdp_alert_ok"->{
                            deleteTopic()
                        }
                    }
                }
            }
            "findText" -> {
                // OK on the find-text alert starts speech setup only when the reader is available.
                // Cancel calls togglePlayAndPause with true as its first argument.
                val alertRes = bundle?.getString("alertRes")
                if (alertRes == "zdp_alert_ok") {
                    if (textToSpeechIsAvailableForDetail) {
                        textToSpeechInitialStage(uiHandler)
                    }
                }
                if (alertRes == "zdp_alert_cancel") {
                    togglePlayAndPause(true, uiHandler = uiHandler)
                }
            }
        }
    }

    /**
     * Sends the delete for topicId in the topic's category with false as the third argument.
     * Success and failure go to handlers that receive this binder.
     */
    private fun deleteTopic() {
        communityRepository.deleteTopic(topicId, topicData?.categoryId, false, TopicDeletedHandler(
            this),
            TopicDeleteErrorHandler(this)
        )
    }

    /**
     * Looks up the topic's category in the local category table. It asks the server when
     * fetchingFromServer is set or nothing is cached, and otherwise passes the cached category
     * straight to the CategoryParentResolver wrapper, which also gets the caller's callbacks and
     * flag.
     */
    fun fetchCategoryAndCheckPermissions(item: TopicEntity?, fetchingFromServer: Boolean,  postCategoryFetch: (CommunityCategoryEntity) -> Unit, onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        val onSuccess = CategoryParentResolver(this,postCategoryFetch, fetchingFromServer, onFailure)
        val communityCategDetails =  communityRepository.communityDatabase.deskCommunityCategoryDAO().getCategory(item?.categoryId)
        if(fetchingFromServer ||  communityCategDetails == null ) {
            // CategoryEntityCallback and DataErrorForwarder adapt the repository callbacks to the
            // resolver and to onFailure.
            communityRepository.getCommunityCategoryDetails(item?.categoryId, CategoryEntityCallback(onSuccess), DataErrorForwarder(
                onFailure
            ))
        } else {
            onSuccess(communityCategDetails)
        }
    }

    /**
     * Accepts a loaded topic, whether fetched or local, and must run before binding, because
     * bindItems reads the flags it sets. It ends by passing the topic, wrapped with its id, to
     * postTopic.
     */
    fun invokeSuccess(item: TopicEntity, postTopic: (ZPlatformContentPatternData) -> Unit) {
        // topicId is updated first, so each attachment entry below is tagged with the loaded
        // topic's id.
        topicId = item.id
        attachmentData = ArrayList<ZDPortalAttachmentData>().apply {
            item.attachments?.forEach { attachment ->
                add(
                    ZDPortalAttachmentData().apply {
                        this.attachment = attachment
                        this.attachId = topicId
                        this.attachId2 = null
                        this.type = 2
                    })
            }
        }
        topicData = item
        // Marks the topic as fetched, so the next getZPlatformHeaderData uses it without a server
        // call.
        item.isDetailsFetched = true
        currentCommunitySearchCategory = item.categoryId
        isTopicLocked = item.isLocked
        isVoted = item.isVoted
        // Example: the current user created the topic and the ticket number is 1042, so the ticket
        // ID is shown. Another user's topic, or one with no ticket, hides it.
        canShowTicketID = topicData?.creator?.id == prefUtil.getCurrentUserID() && topicData?.ticket?.number != null
        // True for status "AWAITINGAPPROVAL", or for any non-null label other than "NOSTATUS". A
        // null label with another status gives false.
        canShowStatusLabel = topicData?.status == "AWAITINGAPPROVAL" || (topicData?.label != null && topicData?.label != "NOSTATUS")
        postTopic(ZPlatformContentPatternData(item.id, item))
    }

    /**
     * Does nothing until topicData is loaded. Otherwise it stores the state and, if the follow
     * button has been bound, sets its label and updates just that view in the container segment.
     */
    fun updateFollow(followState: Boolean) {
        topicData?.apply {
            isFollowing = followState
            followView?.apply {
                setData(deskCommonUtil.getString(context, if(followState) com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_unfollow else com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_follow))
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, this)
            }
        }
    }
}
