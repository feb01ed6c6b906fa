/*
 * Supplies the UI platform SDK with everything a screen needs: the binder for each screen id,
 * typefaces, a theme colour palette and the UI definition streams. prepareBinder maps a screen id,
 * plus flags read from the optional Bundle, to a binder. Binders in this module are built
 * directly; feature binders are loaded by class name through reflection. The font and palette
 * methods read shared settings from DeskCommonUtil.getInstance(). prepareUIData opens the asset
 * files passed to the constructor, then two common assets, and hands all the streams to the
 * success callback.
 */
package com.zoho.desk.asap.common.platform

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.annotation.Keep
import com.zoho.desk.asap.common.databinders.AlertDialogBinder
import com.zoho.desk.asap.common.databinders.AttachmentBinder
import com.zoho.desk.asap.common.databinders.AttachmentPreviewBinder
import com.zoho.desk.asap.common.databinders.AttachmentPreviewBinder2
import com.zoho.desk.asap.common.databinders.DocumentPreviewBinder
import com.zoho.desk.asap.common.databinders.GlobalSearchBinder
import com.zoho.desk.asap.common.databinders.GlobalSearchBinder2
import com.zoho.desk.asap.common.databinders.SideMenuListBinder
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetActionBinder
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsScreenBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPTheme
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.util.ZPUIData
import java.io.InputStream

/**
 * The androidx Keep annotation tells code shrinkers to keep this class and its members, so its
 * name survives minification.
 */
@Keep
class ZDPortalPlatformDataBridge(private val context: Context, private val fileNames:List<String>) : ZPlatformDataProvider {
    /**
     * Looked up once when the object is built and used only by prepareUIData; the font and palette
     * methods call DeskCommonUtil.getInstance() again on each call.
     */
    val deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()

    /**
     * Returns a new binder on every call; nothing is cached, so two requests for the same screen
     * id give two separate instances. The screenType and module arguments are not read; only
     * screenRId and bundle choose the result.
     */
    override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, bundle: Bundle?): ZPBaseBinder? {
        // Stays null unless the when expression finishes. If reflection throws part way, the
        // assignment never happens and the method returns null.
        var binder:ZPBaseBinder?=null
        // Any Exception from class loading, constructor lookup, instantiation or the cast is
        // caught here. A screen whose binder class cannot be found, has no matching constructor or
        // is not a ZPlatformBaseDataBridge therefore gets null, the same result as an unknown
        // screen id.
        try {
            // Reflective branches look up a class by its fully qualified name through the class
            // loader of GlobalSearchBinder2 and call its one-argument Context constructor.
            // getDeclaredConstructor must match the parameter types exactly, so a binder whose
            // constructor changes breaks only at run time. An id that matches no branch returns
            // null at once through the else branch, without reaching the catch.
            binder = when(screenRId){

                // da binders common are here

                "ASAPHomeWithHeaderScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "asapAlertDialogScreen", "asapNonDismissibleAlertDialogScreen" -> AlertDialogBinder(context)
                "asapMenuScreen" -> SideMenuListBinder(context)
                "asapActionSheetScreen" -> ZDPBottomSheetActionBinder(context)
                "asapLookupScreen" -> {
                    // The bundle checks run in this order, and the first one that matches wins.
                    // For example, a bundle with isLookup=true and fieldType="Multiselect" gets
                    // the lookup binder, because isLookup is checked first. With a null bundle,
                    // every safe call gives null or false, so control falls through to
                    // ZDPBottomSheetPickListBinder.
                    if(bundle?.getBoolean("isLookup") == true) GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketLookupBottomSheetBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge
                    else if(bundle?.getString("fieldType") == "Multiselect")
                        // Reached only when isLookup is absent or false. The fieldType string must
                        // equal "Multiselect" exactly, case included.
                        GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketMultiSelectBottomSheetBinder")
                            .getDeclaredConstructor(Context::class.java)
                            .newInstance(context) as ZPlatformBaseDataBridge
                    else if(bundle != null && bundle.getBoolean("isNested",false)) {
                        // Reached only when isLookup is not true, fieldType is not "Multiselect"
                        // and isNested is true. The index value defaults to -1 when the key is
                        // absent.
                        if(bundle.getInt("index",-1) != -1) {
                            GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddTicketNestedPickListBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                        } else GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddTicketNestedPickListBinder")
                            .getDeclaredConstructor(Context::class.java)
                            .newInstance(context) as ZPlatformBaseDataBridge
                    } else if(bundle?.getString("fieldApiName") != null)
                        // A fieldApiName with none of the earlier flags selects the ticket field
                        // pick-list binder. A bundle holding none of these keys ends in the
                        // generic ZDPBottomSheetPickListBinder.
                        GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.ZDPTicketFieldPickListBaseBinder")
                            .getDeclaredConstructor(Context::class.java)
                            .newInstance(context) as ZPlatformBaseDataBridge
                    else ZDPBottomSheetPickListBinder(context)
                }
                "asapLanguageScreen" -> ZDPBottomSheetPickListBinder(context)
                "asapAttachmentUploadScreen" -> AttachmentBinder(context)
                "asapDrawerNavigationScreen" -> ZDPortalDetailsScreenBinder(context)
                "asapImagePreviewScreen" -> AttachmentPreviewBinder(context)
                // Global Search
                "globalSearchAllChildListScreen" -> GlobalSearchBinder(context)
                "asapDocumentPreviewScreen" -> DocumentPreviewBinder(context)
                "asapAttachmentPreviewBaseScreen" -> AttachmentPreviewBinder2(context)

                "globalSearch" -> GlobalSearchBinder2(context)

                    // da binders Tickets are here

                    "ticketDashboardScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListHolderBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketDetailPreviewScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "ticketDetailScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketChildListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketConversationListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketConversationBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketFilterScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketFilterBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketReplyEditorScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketReplyBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketCommentEditorScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketReplyBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "ticketPropertyListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketPropertiesBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketPropertyEditorScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketNestedPickListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddTicketNestedPickListBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "ticketDepartmentScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.DepartmentsListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "ticketLayoutScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.LayoutsListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                // da binders KB are here

                "kbCategoryListScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.CategoriesListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "kbSubCategoryListScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.CategoriesListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "kbArticleListScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticlesListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "kbArticleChildListScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticlesListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "kbArticleDetailScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticleDetailsBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "kbArticleCommentListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticleCommentsBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "kbArticleFeedbackScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticleFeedbackBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                // da binders Community are here

                "communityDetailScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityDashboardBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "communityCategoryListParentScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityDashboardBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "communityCategoryListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "communitySubCategoryCollapseListScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "communityDashboardScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.UserDashboardBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "communityDashboardParentScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.UserDashboardParentBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "communityTagsTopicListScreen", "communityTopicCollapseListScreen", "communityTopicChildListScreen", "communityGlobalSearchTopicListScreen" -> {
                    // Most discussed and most popular lists use their own binder
                    if (bundle?.getString("listType") != "mostDiscussedTopics" && bundle?.getString("listType") != "mostPopularTopics") {
                        // The four topic-list ids share this choice. A null bundle or a missing
                        // listType gives null, which differs from both names, so TopicsListBinder
                        // is used. Only a listType of exactly "mostDiscussedTopics" or
                        // "mostPopularTopics" selects the other binder.
                        GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsListBinder")
                            .getDeclaredConstructor(Context::class.java)
                            .newInstance(context) as ZPlatformBaseDataBridge
                    } else {
                        // For example, listType "mostPopularTopics" makes the first test false and
                        // lands here.
                        GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.MostPopDisTopicsListBinder")
                            .getDeclaredConstructor(Context::class.java)
                            .newInstance(context) as ZPlatformBaseDataBridge
                    }
                }

                "communityTopicDetailScreen", "communityTopicDetailViewScreen", "communityTopicDetailPreviewScreen" -> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "communityActivityScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.UserActivityBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "communityTopicEditorScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "communityTopicCommentEditorScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicReplyBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "communityTopicDraftListScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDraftsListBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                "communityTopicCommentListScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicCommentsListBinder")
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context) as ZPlatformBaseDataBridge

                "communityTopicParticipantListScreen" -> {
                    // Read first because it decides which binder class to load and which
                    // constructor shape to call.
                    val topicId = bundle?.getString("topicId")
                    // Both conditions must hold for the participants binder. A bundle without
                    // topicId falls back to the followers binder.
                    if (bundle != null && topicId != null) {
                        // This is the only branch that asks for a two-argument constructor
                        // (Context, String). The topic id string is passed to it positionally.
                        GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityParticipantsBinder")
                            .getDeclaredConstructor(Context::class.java, String::class.java)
                            .newInstance(context, topicId) as ZPlatformBaseDataBridge
                    } else {
                        // The fallback uses the plain Context constructor, so a missing topicId
                        // never reaches a constructor that needs one.
                        GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoryFollowersBinder")
                            .getDeclaredConstructor(Context::class.java)
                            .newInstance(context) as ZPlatformBaseDataBridge
                    }
                }

                "communityTopicListFilterScreen"-> GlobalSearchBinder2::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsFilterBinder")
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as ZPlatformBaseDataBridge

                else -> { return null}
            }
        }catch (e : Exception){}
        // This is null when the reflective path threw; otherwise it is the binder chosen above.
        return binder
    }

    /**
     * Maps a weight to a typeface from the shared font builder. Only regular and medium are
     * mapped; every other weight gets null.
     */
    override fun prepareFont(fontWeight: ZPFontWeightType): Typeface? {
        return when(fontWeight){
            // The safe call returns null when no font builder has been set, so regular text can
            // come back with no typeface.
            ZPFontWeightType.regular -> DeskCommonUtil.getInstance().fontBuilder?.regular
            // Same lookup as regular, reading the builder's medium typeface.
            ZPFontWeightType.medium -> DeskCommonUtil.getInstance().fontBuilder?.medium
            else -> null
        }
    }

    /**
     * Builds a new palette on each call from either the dark or the light ZDPTheme held by
     * DeskCommonUtil. The colours are registered under fixed string keys.
     */
    override fun prepareThemeColorPalette(isDark: Boolean): ZPlatformThemeColorPalette {
        // A fresh builder on each call, so palettes from earlier calls are not changed.
        val zPlatformThemeColorPalette: ZPlatformThemeColorPalette.Builder = ZPlatformThemeColorPalette.Builder()
        // isDark chooses the whole source theme; the keys below are the same for both themes.
        val colors: ZDPTheme = if (isDark) {
            DeskCommonUtil.getInstance().darkThemeBuilder
        } else {
            DeskCommonUtil.getInstance().lightThemeBuilder
        }
        // The key strings must match the names the UI definitions use to look up colours. A
        // renamed key would leave that colour unresolved.
        zPlatformThemeColorPalette.add("windowBackground", colors.windowBackground)
        zPlatformThemeColorPalette.add("colorAccent", colors.colorAccent)
        zPlatformThemeColorPalette.add("itemBackground", colors.itemBackground)
        zPlatformThemeColorPalette.add("textColorPrimary", colors.textColorPrimary)
        zPlatformThemeColorPalette.add("textColorSecondary", colors.textColorSecondary)
        zPlatformThemeColorPalette.add("colorOnPrimary", colors.colorOnPrimary)
        zPlatformThemeColorPalette.add("colorPrimary", colors.colorPrimary)
        zPlatformThemeColorPalette.add("colorPrimaryDark", colors.colorPrimaryDark)
        zPlatformThemeColorPalette.add("iconTint", colors.iconTint)
        zPlatformThemeColorPalette.add("divider", colors.divider)
        zPlatformThemeColorPalette.add("listSelector", colors.listSelector)
        zPlatformThemeColorPalette.add("hint", colors.hint)
        zPlatformThemeColorPalette.add("colorAccent", colors.colorAccent)
        zPlatformThemeColorPalette.add("formFieldBorder", colors.formFieldBorder)
        zPlatformThemeColorPalette.add("errorColor", colors.errorColor)
        // -1 marks colorOnPrimary as not usable here. When it equals -1, the TextPrimaryInverse80
        // key is left out of the palette.
        if (colors.colorOnPrimary != -1) {
            // The derived colour is colorOnPrimary passed with 80 through
            // DeskCommonUtil.adjustAlpha, and it is stored under its own key.
            zPlatformThemeColorPalette.add("TextPrimaryInverse80", DeskCommonUtil.adjustAlpha(colors.colorOnPrimary, 80))
        }
        // Builds the final palette from the builder after every colour above has been added.
        return zPlatformThemeColorPalette.build()
    }

    /**
     * Collects the UI definition streams and always ends in onSuccess. The callback runs even when
     * no asset could be read, so the list may be empty; onFail is never invoked on any path here.
     */
    override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) {
        // Order matters: the caller's files come first, in list order, then ASAP_COMMON.dat, then
        // ASAP_STYLE.dat. For example, fileNames ["A.dat","B.dat"] with B.dat missing gives
        // [A.dat, ASAP_COMMON.dat, ASAP_STYLE.dat].
        val uiData = arrayListOf<InputStream>()
        // Each name in the constructor's fileNames is read from the app assets through
        // DeskCommonUtil.
        fileNames.forEach { fName->
            deskCommonUtil.readInputStreamFromAsset(context, fName)?.let {
                // A null result from the reader is skipped, so a missing file does not stop the
                // others from loading.
                uiData.add(it)
            }
        }
        // The common definitions are read after the caller's files, whatever fileNames contains.
        deskCommonUtil.readInputStreamFromAsset(context, "ASAP_COMMON.dat")?.let {
            uiData.add(it)
        }
        // The style asset is added last; if it is missing, it is skipped the same way.
        deskCommonUtil.readInputStreamFromAsset(context, "ASAP_STYLE.dat")?.let {
            uiData.add(it)
        }
        // The streams are handed over while still open, and this method does not close them.
        onSuccess.invoke(ZPUIData.InputStream(uiData))
    }


}
