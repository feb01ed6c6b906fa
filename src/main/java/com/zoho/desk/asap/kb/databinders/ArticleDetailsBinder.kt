/*
 * Drives the knowledge-base article detail screen: it reads the article id, permalink and title
 * from the launch bundle, fetches the article once through the repository, binds its content,
 * footer and top bar into platform view items, and turns user actions into navigation, analytics
 * events or votes. initialize must run first because it records the id and permalink and decides
 * whether the selected locale has changed; getZPlatformHeaderData then reuses the cached content
 * or fetches again. Bundles built by getBundle travel with each navigation, and the answers come
 * back by request key in onResultData. Footer views kept during bindBottomNavigation let
 * updateVoteCountInUI patch like and dislike counts in place, and the text reader comes from a
 * delegated TextToSpeechImpl.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.common.R as CommonR
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.TextToSpeechImpl
import com.zoho.desk.asap.common.utils.TextToSpeechInterface
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.ArticleCache
import com.zoho.desk.asap.kb.utils.KBUtilProvider
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Screen binder for one article; the text reader calls such as textToSpeechInitialStage,
 * togglePlayAndPause and resumePause come from the TextToSpeechImpl delegate built on the same
 * context.
 */
class ArticleDetailsBinder(private val c: Context) : ZDPortalDetailsBinder(c, ZDPCommonConstants.KB_ID), TextToSpeechInterface by TextToSpeechImpl(c) {

    /**
     * Stays "-1" until initialize reads the bundle; it is the fetch key whenever no permalink was
     * given.
     */
    var articleId: String = "-1"
    var kbRepository = KBAPIRepo.getInstance(c)
    /**
     * The article cache as it was when the binder was built.
     */
    var kbUtil = KBUtilProvider.getArticleCache()
    /**
     * Locale snapshot taken at construction; initialize compares the cache's current selection
     * against it to detect a language switch.
     */
    var articleLocale = KBUtilProvider.getArticleCache().getSelectedValues(context)
    private var categoryTitle = ""

    /**
     * When not empty, the article is fetched by this permalink instead of by articleId.
     */
    private var articlePermaLink:String? = null
    private var articleTitle : String? = null
    /**
     * Loaded article; likeOrDislike is 0 for no vote, 1 for liked and 2 for disliked, judging by
     * checkAndVote and updateVoteCountInUI.
     */
    var articleData:KBArticleEntity? = null
    /**
     * Handed once to the attachments bridge; when null or empty the attachment section is hidden.
     */
    var attachmentsList: List<ASAPAttachment> ? = null
    /** The attachments above, each tagged with the article's id and locale. */
    var attachmentData: ArrayList<com.zoho.desk.asap.common.utils.ZDPortalAttachmentData>? = null

    /**
     * Footer views kept from bindBottomNavigation so that a vote can update them without binding
     * the whole bar again; they stay null until that bar is bound.
     */
    private var likeCountView:ZPlatformViewData? = null
    private var dislikeCountView:ZPlatformViewData? = null
    private var likeIconView:ZPlatformViewData? = null
    private var dislikeIconView:ZPlatformViewData? = null

    /**
     * Starts from the base bundle and adds keys per action; any other key, including "findText"
     * used for the alert dialog, gets the article id, title and locale.
     */
    public override fun getBundle(actionKey:String): Bundle {
        val bundle = super.getBundle(actionKey)
        when(actionKey){
            "onLangChoserClick" -> {
                bundle.putString("reqKey",actionKey)
                // The shared cache is created on first use when none exists; the same lazy pattern
                // repeats wherever the config is read below.
                val menuSource = ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }
                bundle.putString("menuData", menuSource.getMenuData(context))
                val selectionSource = ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }
                bundle.putString("selectedValues", selectionSource.getSelectedValues(context))
            }
            "zpArticleMoreClicked" -> {
                // Two-entry popup menu, share and find text, sent as JSON; the selected entry
                // returns in onResultData under "selectedMenu".
                val menuList = arrayListOf(
                    ZDPActionField("share", CommonR.drawable.zdp_ic_article_share, deskCommonUtil.getString(context, CommonR.string.DeskPortal_Options_share)),
                    ZDPActionField("findText", R.drawable.zdp_ic_article_search, deskCommonUtil.getString(context, CommonR.string.DeskPortal_Helpcenter_article_findText))
                )
                bundle.putString("menuData", gson.toJson(menuList))
            }
            "reqKeyLocaleChange" -> {
                // Title and positive button are left null, so only the message, which names the
                // newly selected locale, is given.
                bundle.putString("alertTitle", null)
                bundle.putString("alertPositiveButton", null)
                bundle.putString("alertMsg",deskCommonUtil.getString(c,R.string.DeskPortal_Helpcenter_artcle_diff_lang_popup_msg, articleLocale))
            }
            "zpsearch" -> {}
            "zpArticleComment","zpThumpsDown" -> {
                bundle.putString("articleIdFrmDetails", articleId)
                bundle.putString("articleTitle",articleTitle)
                bundle.putString("articleLocale",articleLocale)
                bundle.putString("articlePermalink",articleData?.permalink)
            }
            else -> {
                bundle.putString("articleIdFrmDetails", articleId)
                bundle.putString("articleTitle",articleTitle)
                bundle.putString("articleLocale", articleLocale)
            }
        }
        return bundle
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        // A missing config leaves each feature on; a true disable flag turns it off, so
        // disableTextReader = true gives textToSpeechIsAvailableForDetail = false.
        textToSpeechIsAvailableForDetail = KBUtilProvider.getArticleCache().config?.disableTextReader?.not() ?: true
        keySearcher = KBUtilProvider.getArticleCache().config?.disableKeySearcher?.not() ?: true
        isSearchAvailable = KBUtilProvider.getArticleCache().config?.isArticleDetailSearchAllowed ?: true
        // If the selection differs from the snapshot, for example cache "fr" versus snapshot "en",
        // cached content and article are dropped so the header fetch runs again, and the new
        // locale is adopted; otherwise the flag is cleared.
        KBUtilProvider.getArticleCache().getSelectedValues(context)
            .takeIf { it != articleLocale }
            ?.let {
                isLocaleChanged = true
                currentContentData = null
                articleData = null
                articleLocale = it
            } ?: run {
                isLocaleChanged = false
            }
        when {
            // After a language switch, the error screen reads as article not available in that
            // language; otherwise it is the plain fetch-failed message.
            isLocaleChanged -> {
                localeChanged(uiHandler)
                serverErrorImg = R.drawable.zdp_ic_lang_error
                serverErrorImgDark = R.drawable.zdp_ic_lang_error_night
                serverErrorHeaderRes = R.string.DeskPortal_Helpcenter_article_not_available
                serverErrorDescRes = deskCommonUtil.getString(context,R.string.DeskPortal_Helpcenter_article_not_available_for_lang,zdpCommonUtil.getLanguageFromLocale(articleLocale))
            }
            else -> {
                serverErrorHeaderRes = R.string.DeskPortal_Errormsg_article_fetch_failed
                serverErrorDescRes = deskCommonUtil.getString(context,CommonR.string.DeskPortal_errormsg_try_again)
            }
        }

        // Missing id falls back to "-1".
        articleId = bundle?.getString("articleId", "-1")!!
        articlePermaLink = bundle.getString("kbPermaLink")

        screenTitle = deskCommonUtil.getString(context,CommonR.string.DeskPortal_Dashboard_helpcenter_title)
        articleTitle = bundle.getString("articleTitle")

        (bundle.getString("categoryName")?.let {
            if (it.trim() == "") screenTitle else it
        })?.let { screenTitle = it }

        // The launch event is only sent when the screen was opened by permalink.
        if (articlePermaLink != null) {
            triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_LAUNCH, ZDPEvents.EventScreen.ARTICLE_DETAIL, ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK, articlePermaLink)
        }


        // Success is reported before the three segments are rendered; the text reader is then set
        // up with the title, or an empty string when none was passed.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        init(uiHandler, articleTitle ?: "")
        setHighLightListener(uiHandler)
        resetContent(uiHandler)
    }

    /**
     * Handles answers from screens launched with a request key, namely the more menu, the locale
     * alert and the find-text alert.
     */
    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        when(requestKey){
            "zpArticleMoreClicked" -> {
                when (bundle?.getString("selectedMenu")) {
                    "share" -> {
                        triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_SHARE,ZDPEvents.EventScreen.ARTICLE_DETAIL, null, articleData?.permalink)
                        // An article without a web URL shares an empty string.
                        val b = ZPlatformNavigationData.Builder().passOn().setShareIntentData(articleData?.webUrl?:"", "text/plain").setNavigationKey("startShareAction")
                        navHandler?.startNavigation(b.build())
                    }
                    "findText" -> {
                        // Find text needs the key searcher; when the listen button or in-article
                        // search is present it goes straight to the reader or search state,
                        // otherwise it opens the alert whose answer comes back under "findText".
                        if(keySearcher){
                            if(listenButtonDisplayed || isInArticleSearchAvailable) {
                                if(textToSpeechIsAvailableForDetail){
                                    textToSpeechInitialStage(uiHandler)
                                }else{
                                    inArticleState(uiHandler)
                                }
                            }else{
                                val b = ZPlatformNavigationData().passOn().setRequestKey("findText").add().setNavigationKey("asapAlertDialogScreen").passData(getBundle("findText"))
                                navHandler?.startNavigation(b.build())
                            }
                        }
                    }
                }
            }
            "reqKeyLocaleChange" -> {
                // The reader is reset before the alert answer is used: OK applies the article's
                // locale globally and refreshes, cancel leaves the screen.
                ttsUtil?.reset()
                when(bundle?.getString("alertRes")){
                    "zdp_alert_ok" -> {
                        ZDPortalConfiguration.setLanguage(articleLocale)
                        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                        uiHandler?.refresh()
                    }
                    "zdp_alert_cancel" -> {
                        navHandler?.onBackPressed()
                    }
                }
            }
            "findText" -> {
                // OK starts the reader stage only when the reader is enabled; cancel calls
                // togglePlayAndPause with true.
                when(bundle?.getString("alertRes")){
                    "zdp_alert_ok" -> {
                        if(textToSpeechIsAvailableForDetail) {
                            textToSpeechInitialStage(uiHandler)
                        }
                    }
                    "zdp_alert_cancel" -> {
                        togglePlayAndPause(true,uiRefreshHandler = uiHandler)
                    }
                }
            }
        }
    }

    /**
     * The base action handling and onAction run before the per-key branch; most branches call
     * togglePlayAndPause before navigating or searching.
     */
    override fun doPerform(actionKey:String,data:ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        onAction(actionKey, uiHandler)
        when(actionKey){
            "zpArticleMoreClicked" -> {
                togglePlayAndPause(uiRefreshHandler = uiHandler)
                val config = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).config
                // First match wins. With like or dislike disabled, the button shares directly;
                // with sharing and key search on, it opens the more menu; with reader and key
                // search, it searches or shows the alert; with key search alone, it searches
                // unless the reader is playing; otherwise it shares.
                when {
                    config?.disableArticleLike == true || config?.disableArticleDislike == true -> {
                        val b = ZPlatformNavigationData.Builder().passOn().setShareIntentData(articleData?.webUrl?:"", "text/plain").setNavigationKey("startShareAction")
                        navHandler?.startNavigation(b.build())
                    }
                    DeskCommonUtil.getInstance().isShareEnabled && keySearcher -> {
                        // The menu is built in getBundle under this key, and the chosen item
                        // returns to onResultData.
                        navHandler?.startNavigation(ZPlatformNavigationData().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
                    }
                    textToSpeechIsAvailableForDetail && keySearcher -> {
                        if(listenButtonDisplayed || isInArticleSearchAvailable) {
                            inArticleState(uiHandler)
                        }else{
                            val b = ZPlatformNavigationData().passOn().setRequestKey("findText").add().setNavigationKey("asapAlertDialogScreen").passData(getBundle("findText"))
                            navHandler?.startNavigation(b.build())
                        }
                    }
                    keySearcher -> {
                        if(!textToSpeechIsPlaying){
                            inArticleState(uiHandler)
                        }
                    }
                    else -> {
                        val b = ZPlatformNavigationData.Builder().passOn().setShareIntentData(articleData?.webUrl?:"", "text/plain").setNavigationKey("startShareAction")
                        navHandler?.startNavigation(b.build())
                    }
                }
            }
            "zpInArticleSearch" -> {
                togglePlayAndPause(uiRefreshHandler = uiHandler)
                inArticleState(uiHandler)
            }
            "zpArticleComment" -> {
                togglePlayAndPause(uiRefreshHandler = uiHandler)
                triggerAnEvent(ZDPEvents.EventName.KB_COMMENTS_CLICK,ZDPEvents.EventScreen.ARTICLE_DETAIL, null, articleData?.permalink)
                navHandler?.startNavigation(ZPlatformNavigationData().add().passData(getBundle(actionKey)).build())
            }
            "zpsearch","onLangChoserClick","onMenuClick" -> {
                togglePlayAndPause(uiRefreshHandler = uiHandler)
                navHandler?.startNavigation(ZPlatformNavigationData().add().passData(getBundle(actionKey)).build())
            }

            "zpThumpsUp" -> {
                // Thumbs up votes 1 without calling togglePlayAndPause, while thumbs down calls it
                // first and votes 0.
                checkAndVote(1)
            }
            "zpThumpsDown" -> {
                togglePlayAndPause(uiRefreshHandler = uiHandler)
                checkAndVote(0)
            }
            "zpListenClick" -> {
                // Here this key only records the listen event.
                triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_LISTEN_CLICK,ZDPEvents.EventScreen.ARTICLE_DETAIL, null, articleData?.permalink)
            }

            else -> {}
        }
    }

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Content comes from the pattern data, not from articleData; a non-article payload leaves
        // these fields null.
        val article = data.data as? KBArticleEntity
        val tags = article?.tags
        bindSubmitTicketLiveChatHolder(items)
        bindTextToSpeechItems(uiHandler, items)
        for (item in items) {
            when (item.key) {
                "zpArticleTagsView" -> {
                    // Tags are hidden when there are none or the tags preference is off.
                    item.hide = tags.isNullOrEmpty() || !prefUtil.isTagsVisible()
                }
                "zpOtherInfoHolder" -> {
                    // Kept in the inherited field for later use.
                    otherItemsHolder = item
                }
                "zpArticleInfoView" -> {
                    // The info row hides only when author info and time are both turned off.
                    item.hide = !prefUtil.isArticleAuthorInfoVisible() && !prefUtil.isArticleTimeVisible()
                }
                "zpCreatedTime" -> {
                    item.hide = !prefUtil.isArticleTimeVisible()
                    kbUtil.getSelectedValues(context)
                    // Modified time is preferred, with created time as fallback.
                    val fullDisplayDate = deskCommonUtil.getFullDisplayDate(
                        context,
                        deskCommonUtil.getDisplayTime(
                            context,
                            article?.modifiedTime ?: article?.createdTime
                        )
                    )
                    item.setData(deskCommonUtil.getString(context,CommonR.string.DeskPortal_Helpcenter_last_updated_time,fullDisplayDate))
                }
                "zpArticleCreatorName" -> {
                    item.hide = !prefUtil.isArticleAuthorInfoVisible()
                    item.setData(article?.author?.name)
                }
                "zpArticleCreatorImageHolder" -> {
                    item.hide = !prefUtil.isArticleAuthorInfoVisible()
                }
                "zparticletitle" -> {
                    item.setData(article?.title)
                }
                "zpfaqcontent" -> {
                    // The cache is ensured before its web style is read for the article body's web
                    // view.
                    webView = item
                    if (ArticleCache.instance == null) {
                        ArticleCache.instance = ArticleCache()
                    }
                    articleWebViewBinder = ZDPortalWebViewBinder(context, article?.answer,false,false, ArticleCache.getWebStyle(context), null, onContentLoadedCallback = onContentLoaded)
                    item.setWebViewDataBridge(articleWebViewBinder)
                }
                "zpRelatedArticleGridView" -> {
                    // The related-articles list gets this binder through two helper wrappers, plus
                    // the full item list.
                    item.setListDataBridge(
                        ArticleRelatedBinder(
                            context,
                            articleId,
                            articleLocale,
                            isHideSideMenu,
                            ArticleSpeechToggler(this@ArticleDetailsBinder),
                            RelatedArticleViewShower(this@ArticleDetailsBinder, items)
                        )
                    )
                }
                "zpAttachmentCollectionView" -> {
                    // The bridge is built once and reused on later binds, so a later change to
                    // attachmentsList does not reach it.
                    if (attachmentsBridge == null) {
                        attachmentsBridge = ZDPortalAttachmentsBridge(
                            context,
                            attachmentsList,
                            articleId,
                            articleLocale,
                            1,
                            DefaultNoOpCallback
                        )
                    }
                    item.setListDataBridge(attachmentsBridge)
                }
                "zpAttachmentView" -> {
                    item.hide = attachmentsList.isNullOrEmpty()
                }
                "zpRelatedArticleTitle" -> {
                    item.setData(deskCommonUtil.getString(context,CommonR.string.DeskPortal_Helpcenter_article_detail_relatedtitle))
                }
                "zpMultiChannelView" -> {
                    // The multi-channel, related-article and more-icon sections start hidden here.
                    item.hide = true
                }
                "zpMultiChannelTitle" -> {
                    item.setData(articleData?.categoryName)
                }
                "zpMultiChannelListView" -> {
                    // The previous/next list is built from articleData, which may still be null at
                    // bind time.
                    item.setListDataBridge(ArticlesListBinder(c, "prevNextArticles", articleData,articleLocale,isHideSideMenu, ArticleDetailsTtsToggleAction(this),MultiChannelViewUpdater(this,items)))
                }
                "zpRelatedArticleView" -> {
                    item.hide = true
                }
                "zpTagsChipView" -> {
                    // Tag chips are keyed by the article's category id and inherit the side-menu
                    // setting.
                    val binder: ZDPortalListBinder = TagsChipBinder(context, articleData?.categoryId, tags)
                    binder.isHideSideMenu = isHideSideMenu
                    item.setListDataBridge(binder)
                }
                "moreIconHolder" -> {
                    item.hide = true
                }
                "zpUserImage" -> {
                    val imgUrl = article?.author?.photoURL
                    // The author's name supplies the placeholder text when the photo URL is
                    // absent.
                    item.setImageData(deskCommonUtil.getPlaceHolderText(article?.author?.name),null, imgUrl,null)
                }
            }
        }
        return items
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindBottomNavigation(items)
        for (item in items) {
            when (item.key) {
                "zpThumpsUpHolder" -> {
                    val config = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).config
                    // Each thumb holder hides only when its disable flag is true; no config means
                    // shown.
                    item.hide = config?.disableArticleLike ?: false
                }
                "zpThumpsDownHolder" -> {
                    val config = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).config
                    item.hide = config?.disableArticleDislike ?: false
                }
                "zpInArticleSearchIcon" -> {
                    item.setImageData(null,deskCommonUtil.getDrawable(context,CommonR.drawable.zdp_ic_action_search),null,null)
                }
                "zpInArticleSearchHolder" -> {
                    val config = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).config
                    // Separate search shows only when a vote button is disabled and key search is
                    // on; otherwise it stays hidden because the share/more button covers search.
                    if(config?.disableArticleLike == true || config?.disableArticleDislike == true){
                        item.hide = !keySearcher
                    }else {
                        item.hide = true
                    }
                }
                "zpCommentsIcon" -> {
                    item.setImageData(null,deskCommonUtil.getDrawable(context,CommonR.drawable.zdp_ic_action_comment),null,null)
                }

                "zpShareIcon" -> {
                    val config = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).config
                    // Uses the same order as the more-click branch in doPerform, so the icon
                    // matches the action: share, more, search, then share.
                    val imgRes = when {
                        config?.disableArticleLike == true || config?.disableArticleDislike == true -> {
                            CommonR.drawable.zdp_ic_article_share
                        }
                        DeskCommonUtil.getInstance().isShareEnabled && keySearcher -> {
                            CommonR.drawable.zdp_action_more_hori
                        }
                        keySearcher -> {
                            CommonR.drawable.zdp_ic_action_search
                        }
                        else -> CommonR.drawable.zdp_ic_article_share
                    }
                    val img = deskCommonUtil.getDrawable(context, imgRes)
                    item.setImageData(null,img,null,null)
                }
                "zpShareHolder" -> {
                    val config = (ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }).config
                    // Example: dislike disabled and sharing off hides the holder; with no disabled
                    // votes, sharing off but key search on, it shows as a search button.
                    item.hide = if (config?.disableArticleLike == true || config?.disableArticleDislike == true) {
                        !DeskCommonUtil.getInstance().isShareEnabled
                    } else {
                        !DeskCommonUtil.getInstance().isShareEnabled && !keySearcher
                    }
                }
                "zpThumpsDownIcon" -> {
                    dislikeIconView = item
                    // The filled icon marks an existing dislike (2); the like icon below fills on
                    // 1.
                    item.setImageData(null,deskCommonUtil.getDrawable(context,if (articleData != null && articleData!!.likeOrDislike == 2) R.drawable.zdp_ic_thumbs_down_fill else R.drawable.zdp_ic_thumbs_down),null,null)
                }
                "zpThumpsDownCount" -> {
                    dislikeCountView = item
                    // Counts are shown as text and are null before the article loads.
                    item.setData(articleData?.dislikeCount?.toString())

                }
                "zpThumpsUpIcon" -> {
                    likeIconView = item
                    item.setImageData(null,deskCommonUtil.getDrawable(context,if (articleData != null && articleData!!.likeOrDislike == 1) CommonR.drawable.zdp_ic_thumbs_up_fill else CommonR.drawable.zdp_ic_thumbs_up),null,null)
                }
                "zpThumpsUpCount" -> {
                    likeCountView = item
                    item.setData(articleData?.likeCount?.toString())
                }
            }
        }
        return items
    }

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        super.onTextChange(recordId, fieldName, text)
        // Passes the typed text on to the in-article search handling with the current UI handler.
        onTextChange(uiHandler, text)
    }

    override fun onWebContentLoaded() {
        super.onWebContentLoaded()
        // The footer is rendered again once the web body has loaded.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        onWebContentLoaded(uiHandler)
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Content cached from an earlier fetch is reused; after a locale switch it was cleared in
        // initialize, so a fresh fetch runs.
        val contentData = currentContentData
        if(contentData != null){
            onHeaderSuccess.invoke(contentData)
            if (isLocaleChanged) {
                // The reader's title follows the reloaded article after a locale switch.
                ttsUtil?.title = articleData?.title
            }
        }else {
            // An empty permalink counts as absent, as with "" here: then articleId is the key and
            // the permalink flag passed to the repository is false.
            val requestCode = if (!TextUtils.isEmpty(articlePermaLink)) articlePermaLink!! else articleId
            kbRepository.getArticle(requestCode, !TextUtils.isEmpty(articlePermaLink), ArticleFetchSuccessCallback(this,onHeaderSuccess), ArticleFetchFailureCallback(this, onFail))
        }
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? {
        // The reader is stopped and released before the base back handling runs.
        ttsUtil?.stopAndRelease()
        return super.onBackPressed()
    }

    public override fun onPause() {
        // Reading is paused only while it plays; onResume resumes only when onPauseCalled is set
        // and nothing is playing.
        if (textToSpeechIsPlaying) {
            resumePause(uiHandler, false)
        }
    }

    public override fun onResume() {
        if (onPauseCalled && !textToSpeechIsPlaying) {
            resumePause(uiHandler, true)
        }
    }

    override fun passData(): Bundle {
        val bundle = Bundle()
        // Share payload plus the speech alert texts; "audioToShare" carries the article id.
        bundle.putString("urlToShare", articleData?.webUrl)
        bundle.putString("audioToShare", articleId)
        bundle.putString("alertMsg", deskCommonUtil.getString(context, CommonR.string.DeskPortal_Helpcenter_article_speechAlert_message))
        bundle.putString("alertTitle", deskCommonUtil.getString(context, CommonR.string.DeskPortal_Helpcenter_article_speechAlert_title))
        bundle.putString("alertPositiveButton", deskCommonUtil.getString(context, CommonR.string.DeskPortal_Options_search))
        return bundle
    }

    override fun retryAction() {
        super.retryAction()
        // A retry refreshes the whole UI after the base retry.
        uiHandler?.refresh()
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        // The cache must exist before it adds its entries to the top bar.
        if (ArticleCache.instance == null) {
            ArticleCache.instance = ArticleCache()
        }
        ArticleCache.addTopNavigation(context, items)
        return items
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        zpEventScreen: ZDPEvents.EventScreen?,
        zpEventSource: ZDPEvents.EventSource?,
        permaLink: String?
    ) {
        // The screen defaults to article detail, and the permalink argument is replaced by the
        // loaded article's permalink, which is null until the article arrives.
        super.triggerAnEvent(eventName, zpEventScreen ?: ZDPEvents.EventScreen.ARTICLE_DETAIL, zpEventSource, articleData?.permalink)
    }

    private fun checkAndVote(voteType:Int){
        // Votes go out only for a loaded article with no vote yet, so after a like (1) another tap
        // sends nothing; voteType 1 maps to like = true.
        if(articleData != null && articleData?.likeOrDislike == 0){
            kbRepository.voteArticle(articleId,articleLocale, voteType == 1,ArticleVoteHandler(this,voteType),ArticleErrorToaster(this) )
        }
    }

    /**
     * Applies a successful vote locally; only 0 and 1 are handled and any other value changes
     * nothing.
     */
    fun updateVoteCountInUI(voteType: Int) {
        when (voteType) {
            0 -> {
                val itemsToUpdate = ArrayList<ZPlatformViewData>()
                // Example: dislikeCount 4 becomes 5 and the state becomes 2; only footer views
                // already bound are added for updating.
                articleData?.likeOrDislike = 2 // set dislike
                articleData?.let { it.dislikeCount = it.dislikeCount + 1 }
                dislikeCountView?.apply {
                    setData(articleData?.dislikeCount?.toString())
                    itemsToUpdate.add(this)
                }
                dislikeIconView?.apply {
                    setImageData(
                        null,
                        deskCommonUtil.getDrawable(c,R.drawable.zdp_ic_thumbs_down_fill),
                        null,
                        null
                    )
                    itemsToUpdate.add(this)
                }
                // Only the collected items in the bottom bar are updated, not the whole screen.
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar,itemsToUpdate)
            }
            1 -> {
                val itemsToUpdate = ArrayList<ZPlatformViewData>()
                // Example: likeCount 9 becomes 10 and the state becomes 1, which also keeps
                // checkAndVote from sending again.
                articleData?.likeOrDislike = 1 // set like
                articleData?.let { it.likeCount = it.likeCount + 1 }
                likeCountView?.apply {
                    setData(articleData?.likeCount?.toString())
                    itemsToUpdate.add(this)
                }
                likeIconView?.apply {
                    setImageData(
                        null,
                        deskCommonUtil.getDrawable(c,CommonR.drawable.zdp_ic_thumbs_up_fill),
                        null,
                        null
                    )
                    itemsToUpdate.add(this)
                }
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar,itemsToUpdate)
            }
        }
    }
}
