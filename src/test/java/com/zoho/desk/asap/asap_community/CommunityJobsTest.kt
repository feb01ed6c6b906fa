/*
 * Runs the community screens from launch against the local portal server, on a port chosen when
 * the class starts. The tests cover the dashboard and category lists, list filters, tag lists,
 * topic details, comments, new topics, drafts and user dashboards. Each test starts an activity
 * through PortalHarness and signs in only when it acts as a user. It then drives the screen by
 * visible text or by the tag key of a UI model item. Typing into editors goes through the page's
 * script interface, and two tests clear the active network on the shadow ConnectivityManager to
 * reach the offline reload state.
 */
package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.net.URL

/**
 * Community jobs from the start (onLangChanged = Community) against the stand-in server. The
 * server's data carries over between tests, so they run in name order: the topic is unfollowed
 * before its category is followed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CommunityJobsTest {

    companion object {
        /**
         * Port returned by the server at class start, used by every activity and direct URL read.
         */
        private var port = 0

        @BeforeClass @JvmStatic
        fun startServer() { port = PortalStubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = PortalStubServer.stop()
    }

    /** Taps the view drawn for the UI model item [key] (its nearest clickable parent). */
    private fun tapKey(activity: Activity, key: String) {
        // viewOf has already waited for the view, so a null here comes only from climbing past the
        // root.
        var view: View? = viewOf(activity, key)
        while (view != null && !view.isClickable) view = view.parent as? View
        // performClick returns false when no click listener ran, which fails the assertion.
        assertTrue("nothing clickable holds $key", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun commentAddedToATopic() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1511")
        // The topic's title and author must both be shown before its replies are opened.
        PortalHarness.awaitTexts(activity, "Best place for the router?", "Lee Chen")
        tapKey(activity, "zpReplyHolder")
        PortalHarness.awaitTexts(activity, "Dana Reyes")
        // Counts how often the comment author's name is shown. A new comment by the signed-in user
        // raises the count by one, e.g. from 1 to 2.
        val named = { PortalHarness.texts(activity.window.decorView).count { it == "Dana Reyes" } }
        val before = named()
        // On the replies screen, this key opens the comment editor.
        tapKey(activity, "zpaddtopic")
        // The editor's page reports what is typed through its script interface.
        type(webViewIn(viewOf(activity, "zpwebcontentview"))!!, "Behind the TV is fine too.")
        // Sends the comment, after which the list is expected to reload with the new entry.
        tapKey(activity, "zpsend")
        // The new comment, by the signed-in user, joins the list.
        assertTrue("shown: " + PortalHarness.texts(activity.window.decorView), PortalHarness.idleUntil { named() == before + 1 })
    }

    /** The view drawn for the UI model item [key] on the top screen (tagged with the key or its live data). */
    private fun viewOf(activity: Activity, key: String): View {
        // Views are tagged either with the key string or with a live-data object made from it, so
        // both are matched.
        val tag = ZPlatformUILiveData(null, key)
        fun all(v: View): List<View> = (if (v.tag == tag || v.tag == key) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Takes the last match in depth-first order, i.e. the one on the screen drawn latest.
        val find = { all(activity.window.decorView).lastOrNull() }
        assertTrue("no view for $key", PortalHarness.idleUntil { find() != null })
        // Searches the tree again after waiting, so the view returned is the one present at that
        // moment.
        return find()!!
    }

    /**
     * Returns the first web view found inside the given view; the callers pass the editor's own
     * view or the whole window.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun communityDashboardShowsRecentTopicsThenCategories() {
        // No sign-in here, so the dashboard is loaded without a user session.
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Recent", "Dark mode for the app", "Best place for the router?")
        // The categories tab loads its list only after it is opened, so its names are awaited
        // after the tap.
        PortalHarness.tapText(activity, "Categories")
        PortalHarness.awaitTexts(activity, "General", "Talk about anything", "Ideas")
    }

    @Test
    fun detailsOfATopicLikedAndUnfollowed() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1512")
        PortalHarness.awaitTexts(activity, "Dark mode for the app", "Dana Reyes", "Member", "Unfollow")
        // Likes the topic; the count shown afterwards is awaited as the text "2".
        tapKey(activity, "zpThumpsUpHolder")
        PortalHarness.awaitTexts(activity, "2")
        PortalHarness.tapText(activity, "Unfollow")
        PortalHarness.awaitTexts(activity, "Follow")
        // The server has both: the topic opened again shows them.
        val again = PortalHarness.start(port, "Community", "communityTopicId" to "1512")
        PortalHarness.awaitTexts(again, "Dark mode for the app", "2", "Follow")
    }

    @Test
    fun followersOfAFollowedCategory() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.tapText(activity, "Categories")
        PortalHarness.tapText(activity, "Ideas")
        // Following the category should raise its follower text to "1 follower", which then opens
        // the followers list.
        PortalHarness.tapText(activity, "Follow")
        PortalHarness.awaitTexts(activity, "Unfollow", "1 follower")
        PortalHarness.tapText(activity, "1 follower")
        PortalHarness.awaitTexts(activity, "Dana Reyes")
    }

    /**
     * Fixes the screen size for this test.
     */
    @Test @Config(qualifiers = "w360dp-h640dp")
    fun forumWithNoTopicsOfflineThenReloaded() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.tapText(activity, "Categories")
        PortalHarness.awaitTexts(activity, "Events")
        // Offline, the forum's list offers a reload; back online, the reload shows it has no topics.
        val network = activity.getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored after the offline step.
        val online = network.activeNetworkInfo
        // With no active network info, the app's connectivity check reports offline, so opening
        // the forum shows the reload state instead of loading.
        shadowOf(network).setActiveNetworkInfo(null)
        PortalHarness.tapText(activity, "Events")
        PortalHarness.awaitTexts(activity, "No internet connection", "Reload")
        // Restores the saved network before reload, so the forum's empty list comes from the
        // server.
        shadowOf(network).setActiveNetworkInfo(online)
        PortalHarness.tapText(activity, "Reload")
        PortalHarness.awaitTexts(activity, "No topics")
    }

    @Test
    fun listFilteredByTopicType() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Dark mode for the app")
        PortalHarness.tapText(activity, "All topics")
        PortalHarness.tapText(activity, "Announcement")
        // awaitTexts returns the texts shown once all awaited ones appear, so the absence check
        // works on that same screen state.
        val shown = PortalHarness.awaitTexts(activity, "Welcome to the community")
        assertFalse(shown.contains("Dark mode for the app"))
    }

    @Test
    fun listFilterOfflineThenReloaded() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Dark mode for the app")
        // The filter's topic types come from the preferences, fetched again once they are dropped.
        CommunityAPIRepo.getInstance(activity).preference = null
        val network = activity.getSystemService(ConnectivityManager::class.java)
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        PortalHarness.tapText(activity, "All topics")
        PortalHarness.awaitTexts(activity, "No internet connection", "Reload")
        // Back online, the reload fetches the preferences and the filter's types appear.
        shadowOf(network).setActiveNetworkInfo(online)
        PortalHarness.tapText(activity, "Reload")
        PortalHarness.awaitTexts(activity, "Announcement")
    }

    @Test
    fun listFilteredByTopicStatus() {
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(activity, "Dark mode for the app")
        PortalHarness.tapText(activity, "All topics")
        // Picking the Idea type offers status choices, and the status then narrows the list.
        PortalHarness.tapText(activity, "Idea")
        PortalHarness.tapText(activity, "Under review")
        val shown = PortalHarness.awaitTexts(activity, "Dark mode for the app")
        assertFalse(shown.contains("Welcome to the community"))
    }

    @Test
    fun listOfATopicsTag() {
        val activity = PortalHarness.start(port, "Community", "communityTopicId" to "1511")
        // Tapping a tag on the topic's details opens the list of topics with that tag.
        PortalHarness.tapText(activity, "router")
        val shown = PortalHarness.awaitTexts(activity, "Articles tagged router", "Best place for the router?")
        assertFalse(shown.contains("Dark mode for the app"))
    }

    @Test
    fun topicAddedShowsInTheList() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "addTopic")
        // Waits for the editor's title field, matched by its hint, before writing into it.
        assertTrue(PortalHarness.idleUntil { titleField(activity.window.decorView) != null })
        titleField(activity.window.decorView)!!.text = "New router arrived"
        type(webViewIn(activity.window.decorView)!!, "It came with a mesh extender.")
        // A tag typed and submitted shows as a chip.
        val tag = viewOf(activity, "editableCell") as EditText
        tag.setText("mesh")
        // The done action submits the typed tag, which then shows as a chip with its text.
        tag.onEditorAction(EditorInfo.IME_ACTION_DONE)
        PortalHarness.awaitTexts(activity, "mesh")
        tapKey(activity, "zpsend")
        // Saved, the new topic opens in its details.
        PortalHarness.awaitTexts(activity, "New router arrived", "Topic stats")
        // Queries the server's topics by the new tag, to confirm that the tag was sent with the
        // topic.
        assertTrue(URL("http://127.0.0.1:$port/portal/api/communityTopics?tagName=mesh").readText().contains("New router arrived"))
        // A fresh dashboard must list the new topic among the recent ones, beside an existing
        // topic.
        val list = PortalHarness.start(port, "Community")
        PortalHarness.awaitTexts(list, "Recent", "New router arrived", "Dark mode for the app")
    }

    @Test
    fun topicSavedAsADraftShowsInDrafts() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "addTopic")
        assertTrue(PortalHarness.idleUntil { titleField(activity.window.decorView) != null })
        titleField(activity.window.decorView)!!.text = "Router firmware notes"
        type(webViewIn(activity.window.decorView)!!, "Half written.")
        // The more menu holds the save-as-draft choice.
        tapKey(activity, "zpmore")
        PortalHarness.tapText(activity, "Save as draft")
        // A new editor activity opens the drafts from the server, so the saved draft must have
        // been stored there.
        val again = PortalHarness.start(port, "addTopic")
        tapKey(again, "zpdraftholder")
        PortalHarness.awaitTexts(again, "Router firmware notes")
    }

    /** The topic editor's title input (its hint is the subject prompt). */
    private fun titleField(view: View): TextView? = when {
        // Matches the title input only by its hint text, so a change to that prompt leaves this
        // helper returning null.
        view is TextView && view.hint?.toString() == "Type a subject" -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { titleField(view.getChildAt(it)) }
        else -> null
    }

    /** Types into an editor page: the page reports its content through its script interface. */
    private fun type(editor: WebView, text: String) {
        val page = shadowOf(editor).getJavascriptInterface("ZDWebViewNativeHandler")
        page.javaClass.getMethod("onContentChanged", String::class.java).invoke(page, text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun userDashboardOfAFollower() {
        PortalHarness.signIn(port)
        val activity = PortalHarness.start(port, "Community")
        PortalHarness.tapText(activity, "Categories")
        PortalHarness.tapText(activity, "General")
        PortalHarness.tapText(activity, "1 follower")
        PortalHarness.tapText(activity, "Dana Reyes")
        PortalHarness.awaitTexts(activity, "Dana Reyes", "Member", "Level 1")
        // her points on the score board and her two badges, each card under its header
        PortalHarness.awaitTexts(activity, "Points", "Helping hand", "35", "Badges", "Idea maker", "Best answer")
        // a member with neither: the topic's author, from its details
        val other = PortalHarness.start(port, "Community", "communityTopicId" to "1511")
        // Uses the harness's own tapKey, since this other activity is not the one the local
        // helpers were written for.
        PortalHarness.tapKey(other, "zpUserImage")
        PortalHarness.awaitTexts(other, "Lee Chen", "Level 1")
        // idleUntil's condition turns true only after 3 seconds of wall-clock time, so the screen
        // gets that long to load any cards before their absence is checked.
        val end = System.currentTimeMillis() + 3000
        PortalHarness.idleUntil { System.currentTimeMillis() > end }
        // Neither the points card nor the badges card may appear for a member without them.
        assertTrue(PortalHarness.findKey(other.window.decorView, "dashboardPointsCardHolder") == null &&
            PortalHarness.findKey(other.window.decorView, "dashboardBadgesCardHolder") == null)
    }
}
