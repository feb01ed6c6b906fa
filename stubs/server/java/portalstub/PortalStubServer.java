/*
 * Stand-in for the help-desk portal's REST server (the real one can't be had here). It answers the
 * calls of ZohoDeskNetworkInterface and ZohoDeskInitNetworkInterface under {domain}portal/api/
 * with JSON in the shape of the client's models, from the in-memory PortalStore. Unknown ids get
 * 404 with {"errorCode", "message"}, which the client turns into a ZDPortalException.
 *
 * Listens on 127.0.0.1, port from -Dportalstub.port or PORTAL_STUB_PORT (default 8099); the data
 * file from -Dportalstub.data (default stubs/server/portal-data.json). Start it alone with
 *   mvn -q -o test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=portalstub.PortalStubServer
 * or from a test with PortalStubServer.start(port) / stop().
 */
package portalstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PortalStubServer {

    /** One request: the path's ids in order, the query, the JSON body and the raw bytes. */
    private static final class Req {
        final List<String> p = new ArrayList<>();
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String contentType;
        boolean signedIn;
    }

    private interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final String BASE = "/portal/api/";
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static PortalStore store;
    private static final List<Object[]> routes = new ArrayList<>();
    /** Requests served, counted by "METHOD path" (path under BASE), for tests. */
    private static final Map<String, Integer> hits = new HashMap<>();

    private PortalStubServer() {
    }

    public static int port() {
        String p = System.getProperty("portalstub.port", System.getenv("PORTAL_STUB_PORT"));
        return p == null || p.isEmpty() ? 8099 : Integer.parseInt(p);
    }

    public static int start() throws IOException {
        return start(port());
    }

    /** Starts the server with a fresh store from the data file; port 0 takes a free one. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            store = PortalStore.load(Paths.get(System.getProperty("portalstub.data", "stubs/server/portal-data.json")));
            routes.clear();
            routes();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", PortalStubServer::serve);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized int hits(String methodAndPath) {
        return hits.getOrDefault(methodAndPath, 0);
    }

    /** Stops outside the lock: stop waits for the request thread, which may be waiting for the lock in dispatch. */
    public static void stop() {
        HttpServer stopping;
        synchronized (PortalStubServer.class) {
            stopping = server;
            server = null;
        }
        if (stopping != null) stopping.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = start();
        System.out.println("Portal stand-in server at http://127.0.0.1:" + port + BASE + " (domain http://127.0.0.1:" + port + "/); Ctrl-C stops it");
    }

    private static void on(String method, String path, Handler h) {
        routes.add(new Object[]{method, path.split("/"), h});
    }

    private static void routes() {
        PortalStore s = store;
        // set-up, help centre, user, ticket form data
        on("GET", "mobile/asapApp/*", r -> s.config(r.p.get(0), r.q));
        on("GET", "web/inapp/*/mappedWidgets", r -> s.widgets(r.p.get(0)));
        on("GET", "helpCenters/*", r -> s.helpCenter(r.p.get(0)));
        on("GET", "me", r -> s.profile());
        on("POST", "me", r -> s.provision());
        on("PUT", "me", r -> s.updateProfile(r.body));
        on("GET", "contacts/email/*", r -> s.contactByEmail(r.p.get(0)));
        on("GET", "contactsByIds", r -> s.contactsByIds(r.q));
        on("GET", "contacts/searchByAccount", r -> s.searchContacts(r.q));
        on("GET", "departments", r -> s.list("departments", r.q, null));
        on("GET", "myLayouts", r -> s.list("layouts", r.q, null));
        on("GET", "products", r -> s.list("products", r.q, null));
        on("GET", "products/search", r -> s.list("products", r.q, "productName"));
        on("GET", "accounts", r -> s.list("accounts", r.q, null));
        on("GET", "ticketsFields", r -> s.list("ticketFields", r.q, null));
        on("GET", "ticketForm", r -> s.ticketForm());
        on("GET", "translatedValues", r -> s.single("translatedValues"));
        on("GET", "layoutRules", r -> s.list("layoutRules", r.q, null));
        on("GET", "validationRules", r -> s.list("validationRules", r.q, null));
        on("GET", "ticketTemplates", r -> s.templates());
        on("GET", "ticketTemplates/*", r -> s.template(r.p.get(0)));
        // tickets
        on("GET", "tickets", r -> s.tickets(r.q));
        on("GET", "tickets/search", r -> s.searchTickets(r.q));
        on("POST", "tickets", r -> s.createTicket(r.body, false));
        on("POST", "createTickets", r -> s.createTicket(r.body, true));
        on("GET", "tickets/*", r -> s.ticketDetails(r.p.get(0)));
        on("PUT", "tickets/*", r -> s.updateTicket(r.p.get(0), r.body));
        on("GET", "tickets/*/threads", r -> s.threads(r.p.get(0), r.q));
        on("POST", "tickets/*/threads", r -> s.reply(r.p.get(0), r.body));
        on("GET", "tickets/*/threads/*", r -> s.thread(r.p.get(0), r.p.get(1)));
        on("PUT", "tickets/*/threads/*", r -> s.updateThread(r.p.get(0), r.p.get(1), r.body));
        on("GET", "tickets/*/conversations", r -> s.conversation(r.p.get(0), r.q));
        on("POST", "tickets/*/comments", r -> s.addComment(r.p.get(0), r.body));
        on("PUT", "tickets/*/comments/*", r -> s.updateComment(r.p.get(0), r.p.get(1), r.body));
        on("DELETE", "tickets/*/comments/*", r -> { s.deleteComment(r.p.get(0), r.p.get(1)); return null; });
        on("GET", "tickets/*/attachments", r -> s.ticketAttachments(r.p.get(0), r.q));
        on("GET", "tickets/*/resolution", r -> s.resolution(r.p.get(0)));
        on("GET", "tickets/*/attachments/*/content", r -> s.content(r.p.get(1), "ticketId", r.p.get(0)));
        on("GET", "tickets/*/threads/*/attachments/*/content", r -> s.content(r.p.get(2), "ticketId", r.p.get(0), "threadId", r.p.get(1)));
        on("GET", "tickets/*/comments/*/attachments/*/content", r -> s.content(r.p.get(2), "ticketId", r.p.get(0), "commentId", r.p.get(1)));
        // uploads
        on("POST", "uploads", PortalStubServer::upload);
        on("DELETE", "uploads/*", r -> { s.deleteUpload(r.p.get(0)); return null; });
        on("POST", "communityAttachments", PortalStubServer::upload);
        on("DELETE", "communityAttachments/*", r -> { s.deleteUpload(r.p.get(0)); return null; });
        // knowledge base
        on("GET", "kbRootCategories", r -> s.kbRootCategories(r.q));
        on("GET", "kbRootCategories/*/categoryTree", r -> s.kbCategoryTree(r.p.get(0)));
        on("GET", "kbCategories/categoryTreeByPermalink", r -> s.kbCategoryByPermalink(r.q));
        on("GET", "kbArticles", r -> s.articles(r.q));
        on("GET", "kbArticles/search", r -> s.articles(r.q));
        on("GET", "kbArticles/searchByTag", r -> s.articles(r.q));
        on("GET", "kbArticles/articleByPermalink", r -> s.articleByPermalink(r.q));
        on("GET", "kbArticles/*/locale/*", r -> s.article(r.p.get(0), r.p.get(1)));
        on("GET", "kbArticles/*/locale/*/comments", r -> s.articleComments(r.p.get(0), r.q));
        on("GET", "kbArticles/*/locale/*/attachments", r -> s.articleAttachments(r.p.get(0), r.q));
        on("GET", "kbArticles/*/locale/*/attachments/*/content", r -> s.content(r.p.get(2), "articleId", r.p.get(0)));
        on("POST", "kbArticles/*/locale/*/like", r -> { s.vote(r.p.get(0), true); return null; });
        on("POST", "kbArticles/*/locale/*/dislike", r -> { s.vote(r.p.get(0), false); return null; });
        on("POST", "kbArticles/*/locale/*/feedbacks", r -> s.feedback(r.p.get(0), r.body));
        on("GET", "kbArticles/*/locale/*/relatedArticles", r -> s.relatedArticles(r.p.get(0), r.q));
        on("GET", "kbArticles/*/locale/*/previousNextArticles", r -> s.prevNextArticles(r.p.get(0), r.q));
        // community
        on("GET", "communityPreferences", r -> s.single("communityPreference"));
        on("GET", "communityCategory", r -> s.communityCategories(r.q));
        on("GET", "communityCategory/*", r -> s.communityCategory(r.p.get(0)));
        on("GET", "communityCategoryByPermalink", r -> s.communityCategoryByPermalink(r.q));
        on("POST", "communityCategory/*/follow", r -> s.followCategory(r.p.get(0), true));
        on("POST", "communityCategory/*/unFollow", r -> s.followCategory(r.p.get(0), false));
        on("GET", "communityCategory/*/followers", r -> s.categoryFollowers(r.p.get(0), r.q));
        on("GET", "me/followedCommunityCategories", r -> s.followed("communityCategories", r.q));
        on("GET", "me/followedCommunityForums", r -> s.followed("communityCategories", r.q));
        on("GET", "me/followedCommunityTopics", r -> s.followed("topics", r.q));
        on("GET", "me/followedCommunityUsers", r -> s.followed("users", r.q));
        on("GET", "communityTopics", r -> s.topics(r.q, "all"));
        on("GET", "communityTopics/search", r -> s.topics(r.q, "all"));
        on("GET", "mostPopularCommunityTopics", r -> s.topics(r.q, "popular"));
        on("GET", "mostDiscussedCommunityTopics", r -> s.topics(r.q, "discussed"));
        on("GET", "unrepliedCommunityTopics", r -> s.topics(r.q, "unreplied"));
        on("GET", "communityMyDraftedTopics", r -> s.drafts(r.q));
        on("PUT", "communityMyDraftedTopics/*/move", r -> { s.moveDraft(r.p.get(0), r.body); return null; });
        on("GET", "communityTopicByPermalink", r -> s.topicByPermalink(r.q));
        on("POST", "communityTopics", r -> s.addTopic(r.body));
        on("GET", "communityTopics/*", r -> s.topic(r.p.get(0)));
        on("PUT", "communityTopics/*", r -> s.updateTopic(r.p.get(0), r.body));
        on("DELETE", "communityTopics/*", r -> { s.deleteTopic(r.p.get(0)); return null; });
        on("POST", "communityTopics/*/like", r -> { s.likeTopic(r.p.get(0)); return null; });
        on("POST", "communityTopics/*/follow", r -> s.followTopic(r.p.get(0), true));
        on("POST", "communityTopics/*/unFollow", r -> s.followTopic(r.p.get(0), false));
        on("GET", "communityTopics/*/participants", r -> s.participants(r.p.get(0), r.q));
        on("GET", "communityTopics/*/relatedArticles", r -> s.topicRelatedArticles(r.p.get(0), r.q));
        on("GET", "communityTopics/*/comments", r -> s.topicComments(r.p.get(0), r.q));
        on("POST", "communityTopics/*/comments", r -> s.addTopicComment(r.p.get(0), null, r.body));
        on("PUT", "communityTopics/*/comments/*", r -> s.editTopicComment(r.p.get(0), r.p.get(1), r.body));
        on("DELETE", "communityTopics/*/comments/*", r -> { s.deleteTopicComment(r.p.get(0), r.p.get(1)); return null; });
        on("POST", "communityTopics/*/comments/*/replies", r -> s.addTopicComment(r.p.get(0), r.p.get(1), r.body));
        on("PUT", "communityTopics/*/comments/*/replies/*", r -> { s.reply(r.p.get(0), r.p.get(1), r.p.get(2)); return s.editTopicComment(r.p.get(0), r.p.get(2), r.body); });
        on("DELETE", "communityTopics/*/comments/*/replies/*", r -> { s.reply(r.p.get(0), r.p.get(1), r.p.get(2)); s.deleteTopicComment(r.p.get(0), r.p.get(2)); return null; });
        on("GET", "communityTopics/*/attachments/*/content", r -> s.content(r.p.get(1), "topicId", r.p.get(0)));
        on("GET", "communityTopics/*/comments/*/attachments/*/content", r -> s.content(r.p.get(2), "topicId", r.p.get(0), "commentId", r.p.get(1)));
        on("GET", "communityTopContributors", r -> s.topContributors(r.q));
        on("POST", "communityUsers/*/follow", r -> s.followUser(r.p.get(0), true));
        on("POST", "communityUsers/*/unFollow", r -> s.followUser(r.p.get(0), false));
        on("GET", "users/*", r -> s.user(r.p.get(0)));
        on("GET", "communityUsers/*/statistics", r -> s.userStatistics(r.p.get(0)));
        on("GET", "users/*/gameAchievements", r -> s.gameAchievements(r.p.get(0)));
        on("GET", "users/*/scoreBoard", r -> s.scoreBoard(r.p.get(0), r.q));
        on("GET", "users/*/badges", r -> s.badges(r.p.get(0), r.q));
        on("GET", "communityUsers/*/topics", r -> s.userTopics(r.p.get(0), r.q));
        on("GET", "communityUsers/*/comments", r -> s.userComments(r.p.get(0), r.q));
        on("GET", "communityUsers/*/topicCommentTrend", r -> s.userTrend(r.p.get(0), r.q));
        // global search
        on("GET", "search", r -> s.search(r.q, r.signedIn));
    }

    /** Calls for the signed-in user's own data need the Authorization header. */
    private static boolean needsSignIn(String method, String path) {
        return path.equals("me") || path.startsWith("me/") || path.equals("tickets") || path.startsWith("tickets/") || path.equals("uploads")
                || path.startsWith("uploads/") || (!method.equals("GET") && path.startsWith("community"));
    }

    private static void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            out = dispatch(ex);
        } catch (PortalStore.HttpError e) {
            code = e.code;
            JsonObject err = new JsonObject();
            err.addProperty("errorCode", e.errorCode);
            err.addProperty("message", e.getMessage());
            out = err;
        } catch (RuntimeException e) {
            code = 422;
            JsonObject err = new JsonObject();
            err.addProperty("errorCode", "INVALID_DATA");
            err.addProperty("message", String.valueOf(e.getMessage()));
            out = err;
        }
        byte[] bytes;
        if (out == null) {
            ex.sendResponseHeaders(code == 200 ? 204 : code, -1);
            ex.close();
            return;
        } else if (out instanceof byte[]) {
            bytes = (byte[]) out;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            bytes = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static synchronized Object dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
        if (!path.startsWith(BASE)) throw PortalStore.error(404, "URL_NOT_FOUND", "Not a portal API path: " + path);
        path = path.substring(BASE.length());
        hits.merge(method + " " + path, 1, Integer::sum);
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        r.raw = ex.getRequestBody().readAllBytes();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Any Authorization header that is not blank counts as signed in here, and the token
        // itself is never checked, unlike the portal's real API, which turns away a token it does
        // not accept.
        r.signedIn = auth != null && !auth.trim().isEmpty();
        store.signIn(auth);
        if (r.contentType != null && r.contentType.contains("json") && r.raw.length > 0) {
            JsonElement b = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
            if (b.isJsonObject()) r.body = b.getAsJsonObject();
        }
        if (needsSignIn(method, path) && !r.signedIn) throw PortalStore.error(401, "UNAUTHORIZED", "Sign-in needed");
        if (!path.startsWith("mobile/asapApp/")) store.checkPortal(r.q);
        String[] segs = path.split("/");
        boolean pathKnown = false;
        for (Object[] route : routes) {
            String[] pat = (String[]) route[1];
            if (pat.length != segs.length) continue;
            List<String> ids = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].equals("*")) ids.add(URLDecoder.decode(segs[i], "UTF-8"));
                else ok = pat[i].equals(segs[i]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (!route[0].equals(method)) continue;
            r.p.addAll(ids);
            return ((Handler) route[2]).handle(r);
        }
        throw PortalStore.error(pathKnown ? 405 : 404, "URL_NOT_FOUND", method + " " + path + " is not served");
    }

    // Multipart upload: the part named "file" (the client may nest a multipart body inside it)

    private static Object upload(Req r) {
        Object[] file = filePart(r.raw, r.contentType);
        if (file == null) throw PortalStore.error(422, "INVALID_DATA", "No file part in the upload");
        return store.upload((String) file[0], (byte[]) file[1]);
    }

    private static Object[] filePart(byte[] raw, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String partType = null, name = null, fileName = "file";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) partType = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    for (String kv : line.split(";")) {
                        String[] p = kv.trim().split("=", 2);
                        if (p.length == 2 && p[0].equals("name")) name = p[1].replace("\"", "");
                        if (p.length == 2 && p[0].equals("filename")) fileName = p[1].replace("\"", "");
                    }
                }
            }
            if ("file".equals(name)) {
                Object[] inner = partType != null && partType.startsWith("multipart/") ? filePart(content, partType) : null;
                return inner != null ? inner : new Object[]{fileName, content};
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
