/*
 * Calls the public ticket, knowledge base and community API classes against PortalStubServer after
 * signing a user in before each test. Each API call reports through a callback, which a Box
 * captures. Box waits by polling its latch while idling the main looper, because the callbacks
 * arrive on that looper. Tests chain calls, using an id returned by one as input to the next, and
 * check the server's later answers.
 */
package com.zoho.desk.asap.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketsList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import portalstub.PortalStubServer;

/** The public API classes against the stand-in portal server (stubs/server), signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PortalApiTest {

    /**
     * Holds the port returned by PortalStubServer.start; it is shared by all tests in the class
     * for the SDK base URL.
     */
    private static int port;

    /** One callback's outcome; get() waits for it while letting the main looper run. */
    private static final class Box<T> {
        /**
         * Counted down once by ok or fail, so the first outcome releases await.
         */
        final CountDownLatch done = new CountDownLatch(1);
        T value;
        ZDPortalException error;

        /**
         * Stores the success value and releases any waiter.
         */
        void ok(T v) {
            value = v;
            done.countDown();
        }

        /**
         * Stores the callback's exception instead of throwing, so a test can check an expected
         * failure.
         */
        void fail(ZDPortalException e) {
            error = e;
            done.countDown();
        }

        /**
         * Waits in 10 ms slices and idles the main looper between them so queued callbacks can
         * run. After 20 s, Assert.fail throws and ends the loop.
         */
        Box<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) org.junit.Assert.fail("no callback");
            }
            return this;
        }

        /**
         * Turns any reported exception into a test failure showing its code and message. Tests
         * that expect an error use await and read error directly.
         */
        T get() throws InterruptedException {
            await();
            if (error != null) org.junit.Assert.fail("onException " + error.getErrorCode() + " " + error.getErrorMsg());
            return value;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        port = PortalStubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        PortalStubServer.stop();
    }

    /**
     * Re-initialises the SDK against this server and signs in before every test. Each test
     * therefore starts signed in, and a failed sign-in fails the test before it runs.
     */
    @Before
    public void initAndSignIn() throws Exception {
        ZohoDeskPortalSDK sdk = ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication());
        sdk.initDesk(60001L, "3001", "http://127.0.0.1:" + port + "/");
        final Box<Boolean> signedIn = new Box<>();
        sdk.setUserToken("user-token", new ZDPortalCallback.SetUserCallback() {
            @Override public void onUserSetSuccess() { signedIn.ok(true); }
            @Override public void onException(ZDPortalException e) { signedIn.fail(e); }
        });
        signedIn.get();
    }

    /**
     * Lists tickets filtered by the status parameter and collects their ids into a set, so
     * repeated ids count once.
     */
    private static Set<String> ticketIds(String status) throws InterruptedException {
        final Box<TicketsList> list = new Box<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("status", status);
        ZDPortalTicketsAPI.getTicketsList(new ZDPortalCallback.TicketsCallback() {
            @Override public void onTicketsListDownloaded(TicketsList l) { list.ok(l); }
            @Override public void onException(ZDPortalException e) { list.fail(e); }
        }, params);
        Set<String> ids = new HashSet<>();
        for (Ticket t : list.get().getData()) ids.add(t.getId());
        return ids;
    }

    @Test
    public void createdTicketShowsInTheOpenTicketsListAndAnUnknownTicketFails() throws Exception {
        HashMap<String, Object> data = new HashMap<>();
        data.put("subject", "Printer jams on every page");
        data.put("description", "It started after the update.");
        final Box<Ticket> created = new Box<>();
        ZDPortalTicketsAPI.createTicket(new ZDPortalCallback.CreateTicketCallback() {
            @Override public void onTicketCreated(Ticket t) { created.ok(t); }
            @Override public void onException(ZDPortalException e) { created.fail(e); }
        }, data, null);
        Ticket ticket = created.get();
        assertEquals("Printer jams on every page", ticket.getSubject());

        // The new ticket's id must appear in the "open" list and not in the "closed" one.
        assertTrue(ticketIds("open").contains(ticket.getId()));
        assertFalse(ticketIds("closed").contains(ticket.getId()));

        final Box<Ticket> unknown = new Box<>();
        ZDPortalTicketsAPI.getTicketDetails(new ZDPortalCallback.TicketDetailsCallback() {
            @Override public void onTicketDetailsCallback(Ticket t) { unknown.ok(t); }
            @Override public void onException(ZDPortalException e) { unknown.fail(e); }
        }, "999999", null);
        // A ticket id the server does not know must end in onException, so await is used here
        // instead of get, and the error code is checked to be 404.
        assertNotNull("an unknown ticket must end in onException", unknown.await().error);
        assertEquals(404, unknown.error.getErrorCode());
    }

    @Test
    public void rootCategoriesThenTheArticlesOfOneArrive() throws Exception {
        final Box<KBCategoriesList> categories = new Box<>();
        ZDPortalKBAPI.geRootKBCategories(new ZDPortalCallback.KBCategoriesCallback() {
            @Override public void onKBCategoriesDownloaded(KBCategoriesList l) { categories.ok(l); }
            @Override public void onException(ZDPortalException e) { categories.fail(e); }
        }, new HashMap<String, String>());
        KBCategory troubleshooting = null;
        // If two categories share the name, the last one in the list is kept.
        for (KBCategory c : categories.get().getData()) {
            if ("Troubleshooting".equals(c.getName())) troubleshooting = c;
        }
        assertNotNull(troubleshooting);

        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", troubleshooting.getId());
        // includeChildCategoryArticles asks for the articles of subcategories as well.
        params.put("includeChildCategoryArticles", "true");
        final Box<KBArticlesList> articles = new Box<>();
        ZDPortalKBAPI.getArticlesList(new ZDPortalCallback.ArticlesCallback() {
            @Override public void onArticlesDownloaded(KBArticlesList l) { articles.ok(l); }
            @Override public void onException(ZDPortalException e) { articles.fail(e); }
        }, params);
        Set<String> titles = new HashSet<>();
        for (KBArticle a : articles.get().getData()) titles.add(a.getTitle());
        // Distinct titles are compared with the category's articlesCount string. A count of "2",
        // for example, passes only if the list holds two different titles.
        assertEquals(Integer.parseInt(troubleshooting.getArticlesCount()), titles.size());
        assertTrue(titles.contains("How to reset your router"));
        assertTrue(titles.contains("Fixing sync conflicts"));
        // This title must not appear among the category's articles.
        assertFalse(titles.contains("Creating your account"));
    }

    @Test
    public void editedTopicCommentShowsInTheTopicsComments() throws Exception {
        HashMap<String, Object> comment = new HashMap<>();
        comment.put("content", "Mine sits on a bookshelf.");
        final Box<CommunityTopicComment> added = new Box<>();
        ZDPortalCommunityAPI.addTopicComment(new ZDPortalCallback.CommunityAddCommentCallback() {
            @Override public void onTopicCommentAdded(CommunityTopicComment c) { added.ok(c); }
            @Override public void onException(ZDPortalException e) { added.fail(e); }
        }, comment, "1511", null);
        String commentId = added.get().getId();

        // The same map is reused with new content for the edit of the comment just added to topic
        // "1511".
        comment.put("content", "Mine sits on a high bookshelf.");
        final Box<CommunityTopicComment> edited = new Box<>();
        ZDPortalCommunityAPI.editTopicComment(new ZDPortalCallback.CommunityUpdateCommentCallback() {
            @Override public void onTopicCommentUpdated(CommunityTopicComment c) { edited.ok(c); }
            @Override public void onException(ZDPortalException e) { edited.fail(e); }
        }, comment, "1511", commentId, null);
        edited.get();

        final Box<List<CommunityTopicComment>> comments = new Box<>();
        ZDPortalCommunityAPI.getTopicComments(new ZDPortalCallback.CommunityTopicCommentsCallback() {
            @Override public void onCommunityTopicCommentsDownloaded(List<CommunityTopicComment> l) { comments.ok(l); }
            @Override public void onException(ZDPortalException e) { comments.fail(e); }
        }, "1511", null);
        String content = null;
        for (CommunityTopicComment c : comments.get()) {
            // The comment is found by the id that addTopicComment returned, and its content must
            // be the edited text.
            if (commentId.equals(c.getId())) content = c.getContent();
        }
        assertEquals("Mine sits on a high bookshelf.", content);
    }
}
