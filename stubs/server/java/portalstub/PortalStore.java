/*
 * Stand-in for the help-desk portal's REST server (the real one can't be had here): the in-memory
 * store behind PortalStubServer. It is seeded from one JSON file (stubs/server/portal-data.json)
 * whose records use the field names of the client's models; what a call creates or changes is
 * kept and shows in later lists and searches. Counts (comments, threads, likes, followers) are
 * worked out from the records on every reply.
 */
package portalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

final class PortalStore {

    /** An HTTP error reply: the client turns it into a ZDPortalException with this code. */
    static final class HttpError extends RuntimeException {
        final int code;
        final String errorCode;

        HttpError(int code, String errorCode, String message) {
            super(message);
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    private final JsonObject db;
    private final Map<String, byte[]> blobs = new HashMap<>();
    private long nextId = 1;

    PortalStore(JsonObject db) {
        this.db = db;
        for (Map.Entry<String, JsonElement> table : db.entrySet()) {
            if (!table.getValue().isJsonArray()) continue;
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                String id = row.isJsonObject() ? str(row.getAsJsonObject(), "id") : null;
                if (id != null && id.matches("\\d{1,18}")) nextId = Math.max(nextId, Long.parseLong(id) + 1);
            }
        }
        for (JsonObject a : rows("attachments")) {
            JsonElement content = a.remove("content");
            blobs.put(str(a, "id"), content == null ? new byte[0] : content.getAsString().getBytes(StandardCharsets.UTF_8));
            a.addProperty("size", String.valueOf(blobs.get(str(a, "id")).length));
        }
    }

    static PortalStore load(Path file) throws IOException {
        return new PortalStore(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    // Helpers

    static HttpError error(int code, String errorCode, String message) {
        return new HttpError(code, errorCode, message);
    }

    static HttpError notFound(String what, String id) {
        return error(404, "URL_NOT_FOUND", "No " + what + " with id " + id);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean flag(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    private static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private JsonObject obj(String name) {
        return db.has(name) ? db.getAsJsonObject(name) : new JsonObject();
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> rows(String name, Predicate<JsonObject> keep) {
        List<JsonObject> l = rows(name);
        l.removeIf(keep.negate());
        return l;
    }

    private List<JsonObject> rows(String name, String key, String value) {
        return rows(name, o -> value != null && value.equals(str(o, key)));
    }

    private JsonObject find(String name, String id) {
        for (JsonObject o : rows(name)) if (id != null && id.equals(str(o, "id"))) return o;
        throw notFound(name, id);
    }

    private JsonObject findFor(String name, String id, String key, String owner) {
        JsonObject o = find(name, id);
        if (!owner.equals(str(o, key))) throw notFound(name, id);
        return o;
    }

    private void remove(String name, Predicate<JsonObject> gone) {
        JsonArray t = table(name);
        for (int i = t.size() - 1; i >= 0; i--) if (gone.test(t.get(i).getAsJsonObject())) t.remove(i);
    }

    /** The page of l that the 1-based "from" and "limit" query parameters ask for. */
    private static JsonArray page(List<JsonObject> l, Map<String, String> q) {
        int from = Math.max(1, num(q.get("from"), 1)), limit = Math.max(0, num(q.get("limit"), 50));
        JsonArray a = new JsonArray();
        for (int i = from - 1; i < l.size() && i < from - 1 + limit; i++) a.add(l.get(i));
        return a;
    }

    private static JsonObject data(List<JsonObject> l, Map<String, String> q) {
        JsonObject r = new JsonObject();
        r.add("data", page(l, q));
        return r;
    }

    private static boolean matches(JsonObject o, String text, String... fields) {
        if (text == null) return true;
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** Sorts by a field, numerically when both values are numbers; a leading '-' sorts descending. */
    private static void sort(List<JsonObject> l, String field, boolean desc) {
        if (field == null || field.isEmpty() || field.equals("relevance")) return;
        if (field.startsWith("-")) {
            field = field.substring(1);
            desc = !desc;
        }
        final String f = field;
        Comparator<JsonObject> c = (a, b) -> {
            String x = str(a, f), y = str(b, f);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            if (x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?")) return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            return x.compareTo(y);
        };
        l.sort(desc ? c.reversed() : c);
    }

    private static List<String> ids(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) l.add(x.isJsonObject() ? str(x.getAsJsonObject(), "id") : x.getAsString());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        }
        return l;
    }

    private static String required(JsonObject b, String key) {
        String v = str(b, key);
        if (v == null || v.trim().isEmpty()) throw error(422, "INVALID_DATA", key + " is required");
        return v;
    }

    private JsonObject me() {
        return account != null ? account : obj("me");
    }

    /** The account the current request's token names (a sign-in stand-in token); null: the seed's "me". */
    private JsonObject account;

    /** Reads the account from a token of the sign-in stand-in ("standin." + Base64 of its email); other tokens are "me". */
    void signIn(String auth) {
        account = null;
        int at = auth == null ? -1 : auth.indexOf("standin.");
        if (at < 0) return;
        String email = new String(java.util.Base64.getUrlDecoder().decode(auth.substring(at + 8).trim()), StandardCharsets.UTF_8);
        List<JsonObject> l = rows("portalUsers", "email", email);
        if (email.equals(str(obj("me"), "email"))) l.add(0, obj("me"));
        if (l.isEmpty()) throw error(401, "INVALID_OAUTHTOKEN", "No account " + email);
        account = l.get(0);
    }

    /** The signed-in user as the models' ASAPUser (creator, author, commenter). */
    private JsonObject author() {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"id", "name", "email", "photoURL"}) a.addProperty(k, str(me(), k));
        a.addProperty("type", "END_USER");
        return a;
    }

    /** Links uploaded attachments to their owner record and copies them into its attachments. */
    private void attach(JsonElement attachmentIds, JsonObject owner, String... links) {
        List<String> l = ids(attachmentIds);
        if (l.isEmpty()) return;
        JsonArray list = owner.has("attachments") ? owner.getAsJsonArray("attachments") : new JsonArray();
        for (String id : l) {
            JsonObject a;
            try {
                a = find("attachments", id);
            } catch (HttpError e) {
                throw error(422, "INVALID_DATA", "No uploaded attachment with id " + id);
            }
            for (int i = 0; i + 1 < links.length; i += 2) a.addProperty(links[i], links[i + 1]);
            list.add(a);
        }
        owner.add("attachments", list);
    }

    private JsonObject followInfo(JsonObject o) {
        JsonArray f = o.has("followerIds") ? o.getAsJsonArray("followerIds") : new JsonArray();
        o.add("followerIds", f);
        o.addProperty("followersCount", String.valueOf(f.size()));
        o.addProperty("isFollowing", f.contains(me().get("id")));
        return o;
    }

    private JsonObject follow(String tableName, String id, boolean on) {
        JsonObject o = followInfo(find(tableName, id));
        JsonArray f = o.getAsJsonArray("followerIds");
        boolean following = f.contains(me().get("id"));
        if (on && !following) f.add(me().get("id"));
        if (!on) f.remove(me().get("id"));
        followInfo(o);
        JsonObject r = new JsonObject();
        r.addProperty("message", on ? "Followed" : "Unfollowed");
        r.addProperty("success", true);
        return r;
    }

    // Set-up, help centre, user

    void checkPortal(Map<String, String> q) {
        String portalId = q.get("portalId");
        if (portalId != null && !portalId.equals(str(obj("config"), "portalId"))) throw error(400, "INVALID_PORTAL", "Unknown portal " + portalId);
    }

    JsonObject config(String appId, Map<String, String> q) {
        JsonObject c = obj("config");
        if (!appId.equals(str(c, "asapId")) || (q.get("orgId") != null && !q.get("orgId").equals(str(db, "orgId")))) throw notFound("app", appId);
        return c;
    }

    JsonArray widgets(String appId) {
        if (!appId.equals(str(obj("config"), "asapId"))) throw notFound("app", appId);
        return table("widgets");
    }

    JsonObject helpCenter(String hcId) {
        JsonObject hc = obj("helpCenter");
        if (!hcId.equals(str(hc, "id"))) throw notFound("help centre", hcId);
        return hc;
    }

    JsonObject profile() {
        return me();
    }

    /** Contacts: the portal users' contact records (the signed-in user's first). */
    private List<JsonObject> contacts() {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> users = rows("portalUsers");
        users.add(0, me());
        for (JsonObject u : users) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(u, "contactId"));
            for (String k : new String[]{"name", "firstName", "lastName", "email"}) c.addProperty(k, str(u, k));
            c.addProperty("photoUrl", str(u, "photoURL"));
            l.add(c);
        }
        return l;
    }

    JsonObject contactByEmail(String email) {
        for (JsonObject c : contacts()) if (email.equalsIgnoreCase(str(c, "email"))) return c;
        throw error(404, "RESOURCE_NOT_FOUND", "No contact with email " + email);
    }

    JsonObject contactsByIds(Map<String, String> q) {
        List<String> ids = Arrays.asList(q.getOrDefault("ids", "").split(","));
        List<JsonObject> l = contacts();
        l.removeIf(c -> !ids.contains(str(c, "id")));
        return data(l, new HashMap<>());
    }

    /** Contacts whose name or e-mail holds searchStr: the CC input's suggestions. */
    JsonObject searchContacts(Map<String, String> q) {
        List<JsonObject> l = contacts();
        l.removeIf(c -> !matches(c, q.get("searchStr"), "name", "email"));
        return data(l, q);
    }

    JsonObject provision() {
        JsonObject r = new JsonObject();
        r.add("userDetails", me());
        return r;
    }

    JsonObject updateProfile(JsonObject b) {
        for (String k : new String[]{"firstName", "lastName", "name", "timeZone", "photoURL"}) if (b.has(k)) me().add(k, b.get(k));
        if (b.has("firstName") || b.has("lastName")) me().addProperty("name", (str(me(), "firstName") + " " + str(me(), "lastName")).trim());
        return me();
    }

    JsonObject single(String name) {
        return obj(name);
    }

    JsonObject list(String name, Map<String, String> q, String searchField) {
        String dep = q.get("departmentId"), text = q.get("searchStr");
        return data(rows(name, o -> (dep == null || !o.has("departmentId") || dep.equals(str(o, "departmentId")))
                && (searchField == null || matches(o, text, searchField))), q);
    }

    JsonArray templates() {
        return table("ticketTemplates");
    }

    JsonObject template(String id) {
        return find("ticketTemplates", id);
    }

    JsonObject ticketForm() {
        JsonObject form = new JsonObject();
        form.add("sections", table("ticketForm"));
        JsonObject r = new JsonObject();
        r.add("form", form);
        return r;
    }

    // Tickets

    private static String norm(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[\\s_]", "");
    }

    private static void setStatus(JsonObject t) {
        String s = norm(str(t, "status"));
        t.addProperty("statusType", s.equals("closed") ? "Closed" : s.equals("onhold") ? "On Hold" : "Open");
    }

    private JsonObject ticketOut(JsonObject t) {
        String id = str(t, "id");
        t.addProperty("threadCount", String.valueOf(rows("threads", "ticketId", id).size()));
        t.addProperty("commentCount", String.valueOf(rows("ticketComments", "ticketId", id).size()));
        return t;
    }

    private JsonObject ticket(String id) {
        return ticketOut(find("tickets", id));
    }

    private List<JsonObject> visibleTickets(Map<String, String> q) {
        String mine = str(me(), "contactId"), type = q.get("type"), dep = q.get("departmentId"), acc = q.get("accountId"), status = q.get("status");
        List<JsonObject> l = rows("tickets", t -> {
            if (!"Alltickets".equalsIgnoreCase(type) && !mine.equals(str(t, "contactId"))) return false;
            if (dep != null && !dep.equals(str(t, "departmentId"))) return false;
            if (acc != null && (!t.has("account") || !acc.equals(str(t.getAsJsonObject("account"), "id")))) return false;
            if (status == null) return true;
            for (String s : status.split(",")) if (norm(s).equals(norm(str(t, "statusType"))) || norm(s).equals(norm(str(t, "status")))) return true;
            return false;
        });
        for (JsonObject t : l) ticketOut(t);
        sort(l, "createdTime", true);
        return l;
    }

    JsonObject tickets(Map<String, String> q) {
        return data(visibleTickets(q), q);
    }

    JsonObject searchTickets(Map<String, String> q) {
        String text = q.get("searchStr"), start = q.get("startsWith");
        List<JsonObject> l = visibleTickets(q);
        l.removeIf(t -> !matches(t, text, "subject", "description", "ticketNumber")
                || (start != null && !norm(str(t, "subject")).startsWith(norm(start))));
        // sortBy as the client sends it ("-modifiedTime": newest first); relevance keeps the list's order
        sort(l, q.get("sortBy"), "true".equals(q.get("isDescending")));
        return data(l, q);
    }

    JsonObject ticketDetails(String id) {
        return ticket(id);
    }

    JsonObject createTicket(JsonObject b, boolean guest) {
        required(b, "subject");
        if (guest) required(b, "email");
        attach(b.get("uploads"), new JsonObject());
        JsonObject t = b.deepCopy();
        String id = newId();
        int number = 100;
        for (JsonObject o : rows("tickets")) number = Math.max(number, num(str(o, "ticketNumber"), 0));
        t.addProperty("id", id);
        t.addProperty("ticketNumber", String.valueOf(number + 1));
        if (str(t, "status") == null) t.addProperty("status", "Open");
        setStatus(t);
        if (str(t, "departmentId") == null) {
            String dep = str(obj("config"), "departmentId");
            t.addProperty("departmentId", dep != null && !dep.isEmpty() ? dep : str(rows("departments").get(0), "id"));
        }
        if (!guest) {
            t.addProperty("contactId", str(me(), "contactId"));
            if (str(t, "email") == null) t.addProperty("email", str(me(), "email"));
        }
        if (t.has("cf")) t.add("customFields", t.remove("cf"));
        t.addProperty("channel", "Web");
        t.addProperty("createdTime", now());
        t.addProperty("modifiedTime", now());
        JsonElement uploads = t.remove("uploads");
        table("tickets").add(t);
        if (str(t, "description") != null && !str(t, "description").isEmpty()) {
            JsonObject first = new JsonObject();
            first.addProperty("content", str(t, "description"));
            first.add("uploads", uploads);
            reply(id, first);
        } else {
            attach(uploads, new JsonObject(), "ticketId", id);
        }
        return ticketOut(t);
    }

    JsonObject updateTicket(String id, JsonObject b) {
        JsonObject t = find("tickets", id);
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getKey().equals("id") || e.getKey().equals("ticketNumber")) continue;
            t.add(e.getKey().equals("cf") ? "customFields" : e.getKey(), e.getValue());
        }
        setStatus(t);
        t.addProperty("modifiedTime", now());
        return ticketOut(t);
    }

    JsonObject threads(String ticketId, Map<String, String> q) {
        ticket(ticketId);
        List<JsonObject> l = rows("threads", "ticketId", ticketId);
        sort(l, "createdTime", true);
        return data(l, q);
    }

    JsonObject thread(String ticketId, String threadId) {
        ticket(ticketId);
        JsonObject th = findFor("threads", threadId, "ticketId", ticketId).deepCopy();
        // a thread's details carry the attachments linked to it
        JsonArray a = new JsonArray();
        rows("attachments", "threadId", threadId).forEach(a::add);
        if (!th.has("attachments") && a.size() > 0) th.add("attachments", a);
        return th;
    }

    JsonObject reply(String ticketId, JsonObject b) {
        JsonObject t = find("tickets", ticketId);
        JsonObject th = new JsonObject();
        String id = newId(), content = required(b, "content");
        th.addProperty("id", id);
        th.addProperty("ticketId", ticketId);
        th.addProperty("channel", b.has("channel") ? str(b, "channel") : "WEB");
        th.addProperty("direction", "in");
        th.addProperty("type", "thread");
        th.addProperty("content", content);
        th.addProperty("contentType", b.has("contentType") ? str(b, "contentType") : "html");
        th.addProperty("summary", content.replaceAll("<[^>]*>", "").substring(0, Math.min(100, content.replaceAll("<[^>]*>", "").length())));
        th.addProperty("status", flag(b, "isDraft") ? "DRAFT" : "SUCCESS");
        th.addProperty("isDraft", flag(b, "isDraft"));
        th.addProperty("visibility", "public");
        th.addProperty("fromEmailAddress", str(t, "email"));
        th.addProperty("createdTime", now());
        th.addProperty("modifiedTime", now());
        th.add("author", author());
        attach(b.has("uploads") ? b.get("uploads") : b.get("attachmentIds"), th, "ticketId", ticketId, "threadId", id);
        th.addProperty("attachmentCount", String.valueOf(th.has("attachments") ? th.getAsJsonArray("attachments").size() : 0));
        th.addProperty("hasAttach", th.has("attachments"));
        table("threads").add(th);
        t.addProperty("modifiedTime", now());
        return th;
    }

    JsonObject updateThread(String ticketId, String threadId, JsonObject b) {
        ticket(ticketId);
        JsonObject th = findFor("threads", threadId, "ticketId", ticketId);
        for (String k : new String[]{"content", "contentType", "to", "cc"}) if (b.has(k)) th.add(k, b.get(k));
        if (b.has("isDraft")) th.addProperty("status", flag(b, "isDraft") ? "DRAFT" : "SUCCESS");
        if (b.has("isDraft")) th.addProperty("isDraft", flag(b, "isDraft"));
        attach(b.has("uploads") ? b.get("uploads") : b.get("attachmentIds"), th, "ticketId", ticketId, "threadId", threadId);
        th.addProperty("modifiedTime", now());
        return thread(ticketId, threadId);
    }

    /** Threads and comments of a ticket in one list, newest first; comments come as type "comment". */
    JsonObject conversation(String ticketId, Map<String, String> q) {
        ticket(ticketId);
        List<JsonObject> l = new ArrayList<>();
        // threads come as summaries: their content and attachments come with each thread's details
        for (JsonObject t : rows("threads", "ticketId", ticketId)) {
            JsonObject e = t.deepCopy();
            e.remove("content");
            e.remove("attachments");
            l.add(e);
        }
        for (JsonObject c : rows("ticketComments", "ticketId", ticketId)) {
            JsonObject e = c.deepCopy();
            e.addProperty("type", "comment");
            e.addProperty("createdTime", str(c, "commentedTime"));
            e.addProperty("visibility", flag(c, "isPublic") ? "public" : "private");
            e.add("author", c.get("commenter"));
            l.add(e);
        }
        sort(l, "createdTime", true);
        return data(l, q);
    }

    JsonObject addComment(String ticketId, JsonObject b) {
        find("tickets", ticketId);
        JsonObject c = new JsonObject();
        String id = newId();
        c.addProperty("id", id);
        c.addProperty("ticketId", ticketId);
        c.addProperty("content", required(b, "content"));
        c.addProperty("contentType", b.has("contentType") ? str(b, "contentType") : "html");
        c.addProperty("isPublic", !b.has("isPublic") || flag(b, "isPublic"));
        c.addProperty("commentedTime", now());
        c.addProperty("modifiedTime", now());
        c.addProperty("commenterId", str(me(), "id"));
        c.add("commenter", author());
        attach(b.has("attachmentIds") ? b.get("attachmentIds") : b.get("uploads"), c, "ticketId", ticketId, "commentId", id);
        table("ticketComments").add(c);
        return c;
    }

    JsonObject updateComment(String ticketId, String commentId, JsonObject b) {
        find("tickets", ticketId);
        JsonObject c = findFor("ticketComments", commentId, "ticketId", ticketId);
        for (String k : new String[]{"content", "contentType", "isPublic"}) if (b.has(k)) c.add(k, b.get(k));
        attach(b.has("attachmentIds") ? b.get("attachmentIds") : b.get("uploads"), c, "ticketId", ticketId, "commentId", commentId);
        c.addProperty("modifiedTime", now());
        return c;
    }

    void deleteComment(String ticketId, String commentId) {
        findFor("ticketComments", commentId, "ticketId", ticketId);
        remove("ticketComments", c -> commentId.equals(str(c, "id")));
    }

    JsonObject ticketAttachments(String ticketId, Map<String, String> q) {
        ticket(ticketId);
        return data(rows("attachments", "ticketId", ticketId), q);
    }

    JsonObject resolution(String ticketId) {
        JsonObject t = ticket(ticketId);
        return t.has("resolution") ? t.getAsJsonObject("resolution") : new JsonObject();
    }

    // Attachments

    JsonObject upload(String name, byte[] bytes) {
        JsonObject a = new JsonObject();
        String id = newId();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("size", String.valueOf(bytes.length));
        a.addProperty("createdTime", now());
        a.addProperty("isPublic", "true");
        a.add("creator", author());
        blobs.put(id, bytes);
        table("attachments").add(a);
        return a;
    }

    void deleteUpload(String id) {
        find("attachments", id);
        remove("attachments", a -> id.equals(str(a, "id")));
        blobs.remove(id);
    }

    /** The bytes of an attachment, when it belongs to the owners the path names (key, id pairs). */
    byte[] content(String id, String... owners) {
        JsonObject a = find("attachments", id);
        for (int i = 0; i + 1 < owners.length; i += 2) if (!owners[i + 1].equals(str(a, owners[i]))) throw notFound("attachments", id);
        return blobs.get(id);
    }

    // Knowledge base

    private List<JsonObject> subtree(String tableName, String categoryId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : rows(tableName, "id", categoryId)) {
            l.add(c);
            for (JsonObject child : rows(tableName, "parentCategoryId", categoryId)) l.addAll(subtree(tableName, str(child, "id")));
        }
        return l;
    }

    private Set<String> subtreeIds(String tableName, String categoryId) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonObject c : subtree(tableName, categoryId)) s.add(str(c, "id"));
        return s;
    }

    private List<JsonObject> roots(String tableName, String configKey) {
        JsonElement allowed = obj("config").get(configKey);
        return rows(tableName, c -> str(c, "parentCategoryId") == null
                && (allowed == null || !allowed.isJsonArray() || allowed.getAsJsonArray().size() == 0 || allowed.getAsJsonArray().contains(c.get("id"))));
    }

    private JsonObject kbCategoryOut(JsonObject c, boolean tree) {
        JsonObject o = c.deepCopy();
        String id = str(c, "id");
        Set<String> ids = subtreeIds("kbCategories", id);
        o.addProperty("articlesCount", String.valueOf(rows("kbArticles", a -> ids.contains(str(a, "categoryId"))).size()));
        List<JsonObject> children = rows("kbCategories", "parentCategoryId", id);
        o.addProperty("sectionsCount", String.valueOf(children.size()));
        if (tree) {
            JsonArray child = new JsonArray();
            for (JsonObject ch : children) child.add(kbCategoryOut(ch, true));
            o.add("child", child);
        }
        return o;
    }

    JsonObject kbRootCategories(Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : roots("kbCategories", "kbRootCategIds")) l.add(kbCategoryOut(c, false));
        if ("true".equals(q.get("hasArticles"))) l.removeIf(c -> "0".equals(str(c, "articlesCount")));
        sort(l, "order", false);
        return data(l, q);
    }

    JsonObject kbCategoryTree(String id) {
        return kbCategoryOut(find("kbCategories", id), true);
    }

    JsonObject kbCategoryByPermalink(Map<String, String> q) {
        List<JsonObject> l = rows("kbCategories", "permalink", q.get("permalink"));
        if (l.isEmpty()) throw notFound("category with permalink", q.get("permalink"));
        return kbCategoryOut(l.get(0), true);
    }

    private JsonObject articleOut(JsonObject a) {
        String id = str(a, "id");
        a.addProperty("commentCount", String.valueOf(rows("articleComments", "articleId", id).size()));
        JsonArray att = new JsonArray();
        for (JsonObject x : rows("attachments", "articleId", id)) att.add(x);
        a.add("attachments", att);
        return a;
    }

    /** Articles of a category (with its sub-categories when asked), found by text or tag, sorted and paged. */
    JsonObject articles(Map<String, String> q) {
        String categoryId = q.get("categoryId"), text = q.get("searchStr"), tag = q.get("tag");
        Set<String> cats = categoryId == null ? null
                : "true".equals(q.get("includeChildCategoryArticles")) || text != null ? subtreeIds("kbCategories", categoryId) : Set.of(categoryId);
        List<JsonObject> l = rows("kbArticles", a -> (cats == null || cats.contains(str(a, "categoryId")))
                && matches(a, text, "title", "summary", "answer", "tags")
                && (tag == null || (a.has("tags") && matches(a, tag, "tags"))));
        for (JsonObject a : l) articleOut(a);
        sort(l, q.containsKey("sortBy") ? q.get("sortBy") : text == null ? "position" : null, false);
        return data(l, q);
    }

    JsonObject article(String id, String locale) {
        JsonObject a = find("kbArticles", id);
        if (locale != null && str(a, "locale") != null && !locale.regionMatches(true, 0, str(a, "locale"), 0, 2)) throw notFound("article in locale " + locale, id);
        a.addProperty("viewCount", String.valueOf(num(str(a, "viewCount"), 0) + 1));
        return articleOut(a);
    }

    JsonObject articleByPermalink(Map<String, String> q) {
        List<JsonObject> l = rows("kbArticles", "permalink", q.get("permalink"));
        if (l.isEmpty()) throw notFound("article with permalink", q.get("permalink"));
        return article(str(l.get(0), "id"), null);
    }

    JsonObject articleComments(String id, Map<String, String> q) {
        find("kbArticles", id);
        List<JsonObject> l = rows("articleComments", "articleId", id);
        sort(l, "commentedTime", true);
        return data(l, q);
    }

    JsonObject articleAttachments(String id, Map<String, String> q) {
        find("kbArticles", id);
        return data(rows("attachments", "articleId", id), q);
    }

    void vote(String id, boolean like) {
        JsonObject a = find("kbArticles", id);
        String old = str(a, "myVote"), vote = like ? "like" : "dislike";
        if (vote.equals(old)) return;
        if (old != null && !old.isEmpty()) a.addProperty(old + "Count", String.valueOf(Math.max(0, num(str(a, old + "Count"), 0) - 1)));
        a.addProperty(vote + "Count", String.valueOf(num(str(a, vote + "Count"), 0) + 1));
        a.addProperty("myVote", vote);
    }

    JsonObject feedback(String id, JsonObject b) {
        find("kbArticles", id);
        JsonObject f = b.deepCopy();
        f.addProperty("id", newId());
        f.addProperty("articleId", id);
        f.addProperty("createdTime", now());
        table("articleFeedbacks").add(f);
        return f;
    }

    JsonObject relatedArticles(String id, Map<String, String> q) {
        JsonObject a = find("kbArticles", id);
        return data(rows("kbArticles", o -> !id.equals(str(o, "id")) && str(a, "categoryId").equals(str(o, "categoryId"))), q);
    }

    /** Articles before and after this one in its category, by position, "limit" on each side. */
    JsonObject prevNextArticles(String id, Map<String, String> q) {
        JsonObject a = find("kbArticles", id);
        List<JsonObject> l = rows("kbArticles", "categoryId", str(a, "categoryId"));
        sort(l, "position", false);
        int at = l.indexOf(a), limit = num(q.get("limit"), 5);
        JsonArray prev = new JsonArray(), next = new JsonArray();
        for (int i = Math.max(0, at - limit); i < at; i++) prev.add(l.get(i));
        for (int i = at + 1; i < l.size() && i <= at + limit; i++) next.add(l.get(i));
        JsonObject r = new JsonObject();
        r.add("previousArticles", prev);
        r.add("nextArticles", next);
        return r;
    }

    // Community

    private JsonObject categoryOut(JsonObject c, boolean tree) {
        followInfo(c);
        JsonObject o = c.deepCopy();
        String id = str(c, "id");
        List<JsonObject> topics = rows("topics", t -> id.equals(str(t, "categoryId")) && !flag(t, "isDraft"));
        int posts = topics.size();
        for (JsonObject t : topics) posts += rows("topicComments", "topicId", str(t, "id")).size();
        o.addProperty("topicCount", String.valueOf(topics.size()));
        o.addProperty("postCount", String.valueOf(posts));
        o.addProperty("commentCount", String.valueOf(posts - topics.size()));
        if (tree) {
            JsonArray child = new JsonArray();
            for (JsonObject ch : rows("communityCategories", "parentCategoryId", id)) child.add(categoryOut(ch, true));
            o.add("child", child);
        }
        return o;
    }

    JsonObject communityCategories(Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : roots("communityCategories", "communityRootCategIds")) l.add(categoryOut(c, true));
        sort(l, "order", false);
        return data(l, q);
    }

    JsonObject communityCategory(String id) {
        return categoryOut(find("communityCategories", id), true);
    }

    JsonObject communityCategoryByPermalink(Map<String, String> q) {
        List<JsonObject> l = rows("communityCategories", "permalink", q.get("permalink"));
        if (l.isEmpty()) throw notFound("category with permalink", q.get("permalink"));
        return categoryOut(l.get(0), true);
    }

    JsonObject followCategory(String id, boolean on) {
        return follow("communityCategories", id, on);
    }

    JsonObject followTopic(String id, boolean on) {
        return follow("topics", id, on);
    }

    JsonObject followUser(String id, boolean on) {
        return follow("users", id, on);
    }

    private JsonObject usersOf(List<String> ids, Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : rows("users")) if (ids.contains(str(u, "id"))) l.add(followInfo(u));
        return data(l, q);
    }

    JsonObject categoryFollowers(String id, Map<String, String> q) {
        return usersOf(ids(followInfo(find("communityCategories", id)).get("followerIds")), q);
    }

    JsonObject followed(String tableName, Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(tableName)) {
            followInfo(o);
            if (flag(o, "isFollowing")) l.add(tableName.equals("topics") ? topicOut(o) : tableName.equals("users") ? o : categoryOut(o, false));
        }
        return data(l, q);
    }

    private JsonObject topicOut(JsonObject t) {
        followInfo(t);
        String id = str(t, "id");
        List<JsonObject> comments = rows("topicComments", "topicId", id);
        JsonArray voters = t.has("voterIds") ? t.getAsJsonArray("voterIds") : new JsonArray();
        t.add("voterIds", voters);
        t.addProperty("commentCount", String.valueOf(comments.size()));
        t.addProperty("likeCount", String.valueOf(voters.size()));
        t.addProperty("isVoted", voters.contains(me().get("id")));
        t.addProperty("forumId", str(t, "categoryId"));
        if (!comments.isEmpty()) {
            sort(comments, "createdTime", true);
            t.addProperty("latestCommentTime", str(comments.get(0), "createdTime"));
            t.add("latestCommenter", comments.get(0).get("creator"));
        }
        return labelled(t);
    }

    /** Published topics (drafts left out) by category, type, label, tag, text, sticky flag and sort. */
    JsonObject topics(Map<String, String> q, String kind) {
        String categoryId = q.get("categoryId"), type = q.get("type"), label = q.get("label"), tag = q.get("tagName"), text = q.get("searchStr");
        Set<String> cats = categoryId == null ? null : subtreeIds("communityCategories", categoryId);
        List<JsonObject> l = rows("topics", t -> !flag(t, "isDraft")
                && (cats == null || cats.contains(str(t, "categoryId")))
                && (type == null || type.equalsIgnoreCase(str(t, "type")))
                && (label == null || label.equalsIgnoreCase(str(t, "label")))
                && (tag == null || (t.has("tag") && matches(t, tag, "tag")))
                && (!"true".equals(q.get("isSticky")) || flag(t, "isSticky"))
                && matches(t, text, "subject", "content"));
        for (JsonObject t : l) topicOut(t);
        if (kind.equals("unreplied")) l.removeIf(t -> !"0".equals(str(t, "commentCount")));
        String sortBy = kind.equals("popular") ? "likeCount" : kind.equals("discussed") ? "commentCount"
                : q.containsKey("sortBy") ? q.get("sortBy") : text == null ? "createdTime" : null;
        sort(l, sortBy, kind.equals("popular") || kind.equals("discussed") || !"false".equals(q.get("isDescending")));
        JsonObject r = data(l, q);
        r.addProperty("count", String.valueOf(l.size()));
        return r;
    }

    JsonObject drafts(Map<String, String> q) {
        List<JsonObject> l = rows("topics", t -> flag(t, "isDraft") && str(me(), "id").equals(str(t.getAsJsonObject("creator"), "id")));
        for (JsonObject t : l) topicOut(t);
        sort(l, "createdTime", true);
        JsonObject r = data(l, q);
        r.addProperty("count", String.valueOf(l.size()));
        return r;
    }

    JsonObject topic(String id) {
        JsonObject t = find("topics", id);
        t.addProperty("viewCount", String.valueOf(num(str(t, "viewCount"), 0) + 1));
        return topicOut(t);
    }

    JsonObject topicByPermalink(Map<String, String> q) {
        List<JsonObject> l = rows("topics", "permalink", q.get("permalink"));
        if (l.isEmpty()) throw notFound("topic with permalink", q.get("permalink"));
        return topic(str(l.get(0), "id"));
    }

    private void setTopicFields(JsonObject t, JsonObject b) {
        for (String k : new String[]{"subject", "content", "contentType", "type", "notifyMe", "isSticky", "label"}) if (b.has(k)) t.add(k, b.get(k));
        if (b.has("categoryId")) {
            find("communityCategories", str(b, "categoryId"));
            t.addProperty("categoryId", str(b, "categoryId"));
        }
        if (b.has("isDraft")) t.addProperty("isDraft", flag(b, "isDraft"));
        t.addProperty("status", flag(t, "isDraft") ? "DRAFT" : "PUBLISHED");
        if (b.has("tags")) {
            JsonArray tags = new JsonArray();
            for (String name : ids(b.get("tags"))) {
                JsonObject tag = new JsonObject();
                tag.addProperty("name", name);
                tags.add(tag);
            }
            t.add("tag", tags);
        }
        attach(b.get("attachmentIds"), t, "topicId", str(t, "id"));
        t.addProperty("hasAttachments", t.has("attachments") && t.getAsJsonArray("attachments").size() > 0);
    }

    JsonObject addTopic(JsonObject b) {
        required(b, "subject");
        if (!flag(b, "isDraft")) required(b, "categoryId");
        JsonObject t = new JsonObject();
        String id = newId();
        t.addProperty("id", id);
        t.addProperty("type", str(obj("communityPreference"), "defaultTopicType"));
        t.addProperty("contentType", "html");
        setTopicFields(t, b);
        t.addProperty("permalink", str(t, "subject").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + id);
        t.addProperty("createdTime", now());
        t.add("creator", author());
        t.add("followerIds", new JsonArray());
        if (flag(t, "notifyMe")) t.getAsJsonArray("followerIds").add(me().get("id"));
        table("topics").add(t);
        return topicOut(t);
    }

    JsonObject updateTopic(String id, JsonObject b) {
        JsonObject t = find("topics", id);
        setTopicFields(t, b);
        t.addProperty("modifiedTime", now());
        return topicOut(t);
    }

    void deleteTopic(String id) {
        find("topics", id);
        remove("topics", t -> id.equals(str(t, "id")));
        remove("topicComments", c -> id.equals(str(c, "topicId")));
    }

    void moveDraft(String id, JsonObject b) {
        JsonObject t = find("topics", id);
        if (!flag(t, "isDraft")) throw notFound("draft", id);
        find("communityCategories", required(b, "categoryId"));
        t.addProperty("categoryId", str(b, "categoryId"));
    }

    void likeTopic(String id) {
        JsonObject t = topicOut(find("topics", id));
        if (!flag(t, "isVoted")) t.getAsJsonArray("voterIds").add(me().get("id"));
        topicOut(t);
    }

    private JsonObject commentOut(JsonObject c) {
        c.addProperty("replyCount", String.valueOf(rows("topicComments", "parentCommentId", str(c, "id")).size()));
        return labelled(c);
    }

    /** Gives the creator of a topic or comment the community label of that user. */
    private JsonObject labelled(JsonObject o) {
        JsonObject creator = o.has("creator") ? o.getAsJsonObject("creator") : null;
        for (JsonObject u : rows("users")) if (creator != null && u.has("label") && str(u, "id").equals(str(creator, "id"))) creator.add("label", u.get("label"));
        return o;
    }

    /** A topic's comments and replies in the order they were written (replies carry parentCommentId). */
    JsonArray topicComments(String topicId, Map<String, String> q) {
        find("topics", topicId);
        List<JsonObject> l = rows("topicComments", "topicId", topicId);
        for (JsonObject c : l) commentOut(c);
        sort(l, "createdTime", false);
        return page(l, q);
    }

    JsonObject addTopicComment(String topicId, String parentId, JsonObject b) {
        find("topics", topicId);
        if (parentId != null) findFor("topicComments", parentId, "topicId", topicId);
        JsonObject c = new JsonObject();
        String id = newId();
        c.addProperty("id", id);
        c.addProperty("topicId", topicId);
        if (parentId != null) c.addProperty("parentCommentId", parentId);
        c.addProperty("content", required(b, "content"));
        c.addProperty("contentType", b.has("contentType") ? str(b, "contentType") : "html");
        c.addProperty("status", "PUBLISHED");
        c.addProperty("createdTime", now());
        c.addProperty("modifiedTime", now());
        c.addProperty("likeCount", "0");
        c.addProperty("isBestAnswer", false);
        c.add("creator", author());
        attach(b.get("attachmentIds"), c, "topicId", topicId, "commentId", id);
        table("topicComments").add(c);
        return commentOut(c);
    }

    JsonObject editTopicComment(String topicId, String commentId, JsonObject b) {
        JsonObject c = findFor("topicComments", commentId, "topicId", topicId);
        for (String k : new String[]{"content", "contentType"}) if (b.has(k)) c.add(k, b.get(k));
        attach(b.get("attachmentIds"), c, "topicId", topicId, "commentId", commentId);
        c.addProperty("modifiedTime", now());
        return commentOut(c);
    }

    JsonObject reply(String topicId, String commentId, String replyId) {
        JsonObject r = findFor("topicComments", replyId, "topicId", topicId);
        if (!commentId.equals(str(r, "parentCommentId"))) throw notFound("reply", replyId);
        return r;
    }

    void deleteTopicComment(String topicId, String commentId) {
        findFor("topicComments", commentId, "topicId", topicId);
        remove("topicComments", c -> commentId.equals(str(c, "id")) || commentId.equals(str(c, "parentCommentId")));
    }

    JsonObject participants(String topicId, Map<String, String> q) {
        JsonObject t = find("topics", topicId);
        List<String> ids = new ArrayList<>();
        ids.add(str(t.getAsJsonObject("creator"), "id"));
        for (JsonObject c : rows("topicComments", "topicId", topicId)) ids.add(str(c.getAsJsonObject("creator"), "id"));
        return usersOf(ids, q);
    }

    /** KB articles whose title shares a word of four or more letters with the topic's subject. */
    JsonObject topicRelatedArticles(String topicId, Map<String, String> q) {
        Set<String> words = new LinkedHashSet<>();
        for (String w : str(find("topics", topicId), "subject").toLowerCase(Locale.ROOT).split("\\W+")) if (w.length() >= 4) words.add(w);
        return data(rows("kbArticles", a -> {
            for (String w : str(a, "title").toLowerCase(Locale.ROOT).split("\\W+")) if (words.contains(w)) return true;
            return false;
        }), q);
    }

    JsonObject user(String id) {
        return followInfo(find("users", id));
    }

    private boolean by(JsonObject o, String userId) {
        return o.has("creator") && userId.equals(str(o.getAsJsonObject("creator"), "id"));
    }

    JsonObject userStatistics(String id) {
        JsonObject u = user(id);
        List<JsonObject> topics = rows("topics", t -> by(t, id) && !flag(t, "isDraft"));
        int likes = 0;
        for (JsonObject t : topics) likes += num(str(topicOut(t), "likeCount"), 0);
        JsonObject s = new JsonObject();
        s.addProperty("topicCount", String.valueOf(topics.size()));
        s.addProperty("commentCount", String.valueOf(rows("topicComments", c -> by(c, id)).size()));
        s.addProperty("likeCount", String.valueOf(likes));
        s.addProperty("followersCount", str(u, "followersCount"));
        s.addProperty("followingCount", String.valueOf(rows("users", o -> o.has("followerIds") && o.getAsJsonArray("followerIds").contains(u.get("id"))).size()));
        return s;
    }

    /** Game points of a user: 10 a topic, 5 a comment, 2 a like on the user's topics; a level each 50 points; the badges the user earned. */
    JsonObject gameAchievements(String id) {
        JsonObject st = userStatistics(id);
        int points = 10 * num(str(st, "topicCount"), 0) + 5 * num(str(st, "commentCount"), 0) + 2 * num(str(st, "likeCount"), 0);
        JsonObject level = new JsonObject();
        level.addProperty("name", "Level " + (points / 50 + 1));
        JsonObject a = new JsonObject();
        a.add("level", level);
        a.addProperty("points", String.valueOf(points));
        a.addProperty("badgeCount", String.valueOf(rows("badges", "userId", id).size()));
        return a;
    }

    /** A user's score boards, only those of the "period" sent if one is, a page of them by "from" and "limit". */
    JsonObject scoreBoard(String id, Map<String, String> q) {
        user(id);
        String period = q.get("period");
        return data(rows("scoreBoards", b -> id.equals(str(b, "userId")) && (period == null || period.equals(str(b, "period")))), q);
    }

    /** The badges a user earned, the latest first, a page of them by "from" and "limit". */
    JsonObject badges(String id, Map<String, String> q) {
        user(id);
        List<JsonObject> l = rows("badges", "userId", id);
        sort(l, "earnedTime", true);
        return data(l, q);
    }

    JsonObject userTopics(String id, Map<String, String> q) {
        user(id);
        List<JsonObject> l = rows("topics", t -> by(t, id) && !flag(t, "isDraft"));
        for (JsonObject t : l) topicOut(t);
        sort(l, "createdTime", true);
        return data(l, q);
    }

    JsonObject userComments(String id, Map<String, String> q) {
        user(id);
        List<JsonObject> l = rows("topicComments", c -> by(c, id));
        sort(l, "createdTime", true);
        return data(l, q);
    }

    /** Topics and comments of a user counted per day. */
    JsonObject userTrend(String id, Map<String, String> q) {
        user(id);
        Map<String, int[]> days = new java.util.TreeMap<>();
        for (JsonObject t : rows("topics", t -> by(t, id) && !flag(t, "isDraft"))) days.computeIfAbsent(str(t, "createdTime").substring(0, 10), d -> new int[2])[0]++;
        for (JsonObject c : rows("topicComments", c -> by(c, id))) days.computeIfAbsent(str(c, "createdTime").substring(0, 10), d -> new int[2])[1]++;
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, int[]> d : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", d.getKey());
            o.addProperty("topicCount", d.getValue()[0]);
            o.addProperty("commentCount", d.getValue()[1]);
            l.add(o);
        }
        return data(l, q);
    }

    JsonObject topContributors(Map<String, String> q) {
        List<JsonObject> l = rows("users");
        for (JsonObject u : l) {
            followInfo(u);
            String id = str(u, "id");
            u.addProperty("postCount", rows("topics", t -> by(t, id) && !flag(t, "isDraft")).size() + rows("topicComments", c -> by(c, id)).size());
        }
        l.removeIf(u -> "0".equals(str(u, "postCount")));
        sort(l, "postCount", true);
        return data(l, q);
    }

    // Global search

    /** Tickets (signed-in users only), articles and topics matching searchStr, each marked with its module. */
    JsonObject search(Map<String, String> q, boolean signedIn) {
        String text = q.get("searchStr");
        // one module or the portal's comma-separated list of them, in either case; CASES is the tickets module
        List<String> modules = new ArrayList<>();
        for (String m : (q.get("searchModule") == null ? "" : q.get("searchModule")).toLowerCase(Locale.ROOT).split(",")) if (!m.trim().isEmpty()) modules.add(m.trim().equals("cases") ? "tickets" : m.trim());
        if (text == null) throw error(422, "INVALID_DATA", "searchStr is required");
        List<JsonObject> l = new ArrayList<>();
        if (signedIn && (modules.isEmpty() || modules.contains("tickets"))) {
            for (JsonObject t : visibleTickets(new HashMap<>())) {
                if (!matches(t, text, "subject", "description", "ticketNumber")) continue;
                JsonObject o = t.deepCopy();
                o.addProperty("module", "tickets");
                o.addProperty("customerResponseTime", str(t, "modifiedTime"));
                l.add(o);
            }
        }
        if (modules.isEmpty() || modules.contains("solutions")) {
            for (JsonObject a : rows("kbArticles", a -> matches(a, text, "title", "summary", "answer"))) {
                JsonObject o = a.deepCopy(), cat = new JsonObject(), c = find("kbCategories", str(a, "categoryId"));
                o.addProperty("module", "Solutions");
                cat.addProperty("id", str(c, "id"));
                cat.addProperty("name", str(c, "name"));
                o.add("category", cat);
                l.add(o);
            }
        }
        if (modules.isEmpty() || modules.contains("community")) {
            for (JsonObject t : rows("topics", t -> !flag(t, "isDraft") && matches(t, text, "subject", "content"))) {
                JsonObject o = topicOut(t).deepCopy();
                o.addProperty("module", "Community");
                l.add(o);
            }
        }
        return data(l, q);
    }
}
