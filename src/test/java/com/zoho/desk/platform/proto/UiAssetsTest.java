/*
 * Loads the portal's UI assets the way its base activity does and checks the merged model against
 * the bridge's screen list. The SDK is initialised first, because the activity's data provider
 * needs those settings. The provider is asked for the UI data, and the streams it returns are
 * parsed into one ZPApp. Its screens are indexed by rUid, and every listed id must both exist
 * there and get a binder from the same provider. Every navigation must lead to a screen uid, and
 * the model must carry colours and font styles.
 */
package com.zoho.desk.platform.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen;
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider;
import com.zoho.desk.platform.sdk.util.ZPUIData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The UI model as the portal loads it: ZDPBaseActivity's data provider reads the five assets
 * through ZDPortalPlatformDataBridge.prepareUIData and the platform merges them into one ZPApp.
 * Every screen id that the bridge's prepareBinder maps has its screen there, and the bridge gives
 * that screen a binder when the platform asks for it (rUid, type and module from the model).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UiAssetsTest {

    /** The screen ids of ZDPortalPlatformDataBridge.prepareBinder, in its order. */
    private static final String[] BRIDGE_SCREEN_IDS = {
        "ASAPHomeWithHeaderScreen", "asapAlertDialogScreen", "asapNonDismissibleAlertDialogScreen", "asapMenuScreen",
        "asapActionSheetScreen", "asapLookupScreen", "asapLanguageScreen", "asapAttachmentUploadScreen",
        "asapDrawerNavigationScreen", "asapImagePreviewScreen", "globalSearchAllChildListScreen",
        "asapDocumentPreviewScreen", "asapAttachmentPreviewBaseScreen", "globalSearch",
        "ticketDashboardScreen", "ticketDetailPreviewScreen", "ticketDetailScreen", "ticketListScreen",
        "ticketChildListScreen", "ticketConversationListScreen", "ticketFilterScreen", "ticketReplyEditorScreen",
        "ticketCommentEditorScreen", "ticketPropertyListScreen", "ticketPropertyEditorScreen",
        "ticketNestedPickListScreen", "ticketDepartmentScreen", "ticketLayoutScreen",
        "kbCategoryListScreen", "kbSubCategoryListScreen", "kbArticleListScreen", "kbArticleChildListScreen",
        "kbArticleDetailScreen", "kbArticleCommentListScreen", "kbArticleFeedbackScreen",
        "communityDetailScreen", "communityCategoryListParentScreen", "communityCategoryListScreen",
        "communitySubCategoryCollapseListScreen", "communityDashboardScreen", "communityDashboardParentScreen",
        "communityTagsTopicListScreen", "communityTopicCollapseListScreen", "communityTopicChildListScreen",
        "communityGlobalSearchTopicListScreen", "communityTopicDetailScreen", "communityTopicDetailViewScreen",
        "communityTopicDetailPreviewScreen", "communityActivityScreen", "communityTopicEditorScreen",
        "communityTopicCommentEditorScreen", "communityTopicDraftListScreen", "communityTopicCommentListScreen",
        "communityTopicParticipantListScreen", "communityTopicListFilterScreen",
    };

    /**
     * Every lookup failure is collected before asserting, so a single failure message names all
     * missing screens and binders at once.
     */
    @Test
    public void everyScreenOfPrepareBinderIsInTheMergedModel() {
        // the portal's settings are there before it opens (the launcher's initDesk makes them)
        ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).initDesk(60001L, "3001", "http://127.0.0.1:8099/");
        // The activity is only created and not set up. The test needs just its provider and does
        // not run its lifecycle.
        ZDPBaseActivity activity = Robolectric.buildActivity(ZDPBaseActivity.class).get();
        // The same provider is used both to load the assets and, further down, to build the
        // binders.
        ZPlatformDataProvider provider = activity.provideDataProvider();
        List<ZPUIData> loaded = new ArrayList<>();
        // From Java, the Kotlin function parameters must return Unit.INSTANCE. The failure lambda
        // ignores the call, and the size check below then fails.
        provider.prepareUIData(data -> { loaded.add(data); return kotlin.Unit.INSTANCE; }, () -> kotlin.Unit.INSTANCE);
        // Exactly one success callback is expected before prepareUIData returns, which means the
        // assets must be delivered synchronously.
        assertEquals(1, loaded.size());
        // The cast requires the input-stream form of ZPUIData; any other form throws
        // ClassCastException here.
        List<java.io.InputStream> streams = ((ZPUIData.InputStream) loaded.get(0)).getData();
        assertEquals("the five assets", 5, streams.size());
        // parseProtoBufInputStream merges the streams into one app; its own test shows screens
        // kept in stream order.
        ZPApp app = ZPlatformProtoUtil.parseProtoBufInputStream(streams);
        assertNotNull(app);

        Map<String, ZPScreen> byRUid = new HashMap<>();
        // If two screens share an rUid, the later one replaces the earlier in the map.
        for (ZPScreen screen : app.getScreensList()) byRUid.put(screen.getRUid(), screen);
        // Each id ends up in at most one list: missing when the model has no screen, noBinder when
        // the screen exists but prepareBinder returns null.
        List<String> missing = new ArrayList<>(), noBinder = new ArrayList<>();
        for (String id : BRIDGE_SCREEN_IDS) {
            ZPScreen screen = byRUid.get(id);
            if (screen == null) missing.add(id);
            else if (provider.prepareBinder(screen.getRUid(), screen.getScreenType(), screen.getModule(), null) == null) noBinder.add(id);
        }
        assertTrue("no screen in the model for " + missing + "; no binder from the bridge for " + noBinder,
                missing.isEmpty() && noBinder.isEmpty());

        // Navigations point at a screen's uid, not its rUid, so a separate set of uids is built
        // for this check.
        Set<String> uids = new HashSet<>();
        for (ZPScreen screen : app.getScreensList()) uids.add(screen.getUid());
        for (ZPNavigation navigation : app.getNavigationsList()) {
            assertTrue("no screen for navigation " + navigation.getNavigationUid(), uids.contains(navigation.getDestinationId()));
        }
        // Checks that the merged model carries at least one light colour and one font style.
        assertTrue(app.getLightColorsCount() > 0 && app.getFontStylesCount() > 0);
    }
}
