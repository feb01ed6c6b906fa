/*
 * Declares the client's REST routes as a Retrofit service interface. Retrofit builds a proxy in
 * which each method turns its arguments into one HTTP request: @Path values fill the URL
 * placeholders, @QueryMap entries become query parameters, @Header values become request headers,
 * and @Body or @Part values form the payload. Each method returns an unexecuted Call, which the
 * caller runs with execute or enqueue. A Call runs only once, so a retry needs clone. Every route
 * except createGuestTicket and getWidgetsList takes the same pair, a query map plus an
 * Authorization header value, so callers prepare both before each request.
 */
package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.response.ASAPContacts;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.response.ASAPUserStatistics;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.ASAPWidget;
import com.zoho.desk.asap.api.response.ArticleCommentsList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.CommunityTopicComments;
import com.zoho.desk.asap.api.response.CommunityTrendsList;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.Layouts;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.response.TicketResolution;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ZohoDeskNetworkInterface {

    @GET("me")
    Call<DeskUserProfile> getProfileDetails(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("me")
    Call<DeskUserProfileWrapper> getProfileInfo(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * The JsonObject body is serialized by the converter registered on the Retrofit instance. A
     * null body makes Retrofit throw IllegalArgumentException before any request is built.
     */
    @PUT("me")
    Call<DeskUserProfile> updateProfileInfo(@Body JsonObject jsonObject, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Declared with the raw HashMap type, so the JSON alone decides the keys and value types.
     * Callers must cast each value they read.
     */
    @GET("feed/installationId")
    Call<HashMap> getInsId(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Listing and searching return the same ProductsList model and differ only in the path. Since
     * no other parameter exists, any search criteria must go in the query map.
     */
    @GET("products")
    Call<ProductsList> getProducts(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("products/search")
    Call<ProductsList> searchProducts(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("departments")
    Call<DepartmentsList> getDepartments(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * The Java parameter named appId binds through its annotation to the {hcId} placeholder. Path
     * values are percent-encoded, so characters such as '/', '?' or '#' stay inside one segment
     * and cannot add segments. A null value throws IllegalArgumentException.
     */
    @GET("helpCenters/{hcId}")
    Call<ZDPHCPreferences> getHCPref(@Path(value = "hcId") String appId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * register and unregister use the same path and differ only in HTTP method, POST versus
     * DELETE. isRegister is a primitive boolean, so the header can never be null and is always
     * sent as the text true or false. The POST carries an empty body.
     */
    @POST("feed/register")
    Call<ResponseBody> register(@QueryMap Map<String, String> reqParams, @Header("isRegister")boolean isRegister, @Header("Authorization") String accessToken);

    @DELETE("feed/register")
    Call<ResponseBody> unregister(@QueryMap Map<String, String> reqParams, @Header("isRegister")boolean isRegister, @Header("Authorization") String accessToken);

    /**
     * Listing and searching tickets both deserialize into TicketsList. Any filter or search
     * criteria can only travel in the query map.
     */
    @GET("tickets")
    Call<TicketsList> getTicketsList(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("tickets/search")
    Call<TicketsList> searchTickets(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * featureFlags is a String header, so unlike the boolean headers elsewhere it is left out when
     * null. getTicketForm takes the same Authorization and featureFlags pair.
     */
    @GET("ticketsFields")
    Call<TicketFieldsList> getTicketFields(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken,@Header("featureFlags")String featureFlags);

    @GET("ticketForm")
    Call<TicketForm> getTicketForm(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken,@Header("featureFlags")String featureFlags);

    /**
     * Returned as a raw JsonObject rather than a model, so callers look up the translated values
     * by key themselves.
     */
    @GET("translatedValues")
    Call<JsonObject> getTicketFieldsTranslatedValues(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Authenticated ticket creation posts the JsonObject to tickets. createGuestTicket sends the
     * same kind of body to a different route.
     */
    @POST("tickets")
    Call<Ticket> createTicket(@Body JsonObject tikcketJson, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Declares no Authorization header, so the request carries only the query map and the JSON
     * body. It posts to createTickets, not tickets.
     */
    @POST("createTickets")
    Call<Ticket> createGuestTicket(@Body JsonObject tikcketJson, @QueryMap Map<String, String> reqParams);

    /**
     * Read and update address one ticket by its id. Updating adds a JsonObject body under PUT, and
     * both calls deserialize into Ticket.
     */
    @GET("tickets/{ticketId}")
    Call<Ticket> getTicketDetails(@Path(value = "ticketId") String tkId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @PUT("tickets/{ticketId}")
    Call<Ticket> updateTicket(@Body JsonObject tk_values, @Path(value = "ticketId") String tkId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Finds an article through query-map values instead of an id in the path. getArticleDetails is
     * the id-plus-locale route and returns the same KBArticle model.
     */
    @GET("kbArticles/articleByPermalink")
    Call<KBArticle> getArticleDetailsWithPermalink(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Both id and locale_id are required: a null in either throws IllegalArgumentException. Each
     * is percent-encoded into its own segment. The comments and attachments routes below reuse
     * this two-placeholder prefix.
     */
    @GET("kbArticles/{id}/locale/{locale_id}")
    Call<KBArticle> getArticleDetails(@Path(value = "id") String id, @Path(value = "locale_id") String locale_id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("kbArticles/{id}/locale/{locale_id}/comments")
    Call<ArticleCommentsList> getArticleComments(@Path(value = "id") String id, @Path(value = "locale_id") String locale_id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("kbArticles/{id}/locale/{locale_id}/attachments")
    Call<ASAPAttachmentsList> getArticleAttachments(@Path(value = "id") String id, @Path(value = "locale_id") String locale_id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("kbArticles/{solutionId}/locale/{locale_id}/attachments/{attachId}/content")
    Call<ResponseBody> downloadArticleAttachment(@Path(value = "solutionId") String solutionId ,@Path(value = "locale_id") String locale_id, @Path(value = "attachId") String attachId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Same raw, fully buffered download as the article variant, addressed by ticket id and
     * attachment id.
     */
    @GET("tickets/{ticketId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketAttachment(@Path(value = "ticketId") String ticketId, @Path(value = "attachId") String attachId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * skipPlainTextConversion is a primitive boolean, so this header goes out on every comment
     * add, comment update and conversation fetch, always as true or false. Callers cannot leave it
     * out.
     */
    @POST("tickets/{ticketId}/comments")
    Call<TicketComment> addTicketComment(@Body JsonObject jsonObject, @Path(value = "ticketId") String tkId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken, @Header("skipPlainTextConversion")boolean skipPlainTextConversion);

    /**
     * Both ticketId and commentId must be non-null. The response deserializes into TicketComment,
     * the same model the add call returns.
     */
    @PUT("tickets/{ticketId}/comments/{commentId}")
    Call<TicketComment> updateTicketComment(@Body JsonObject jsonObject, @Path(value = "ticketId") String tkId, @Path(value = "commentId") String commentId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken, @Header("skipPlainTextConversion")boolean skipPlainTextConversion);

    @GET("tickets/{ticketId}/conversations")
    Call<TicketConversation> getTicketConversations(@Path(value = "ticketId") String tkId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken, @Header("skipPlainTextConversion")boolean skipPlainTextConversion);

    /**
     * Works on the same uploads collection that uploadAttachment posts to, addressing one upload
     * by its id. DELETE sends no body, and the raw ResponseBody comes back unconverted.
     */
    @DELETE("uploads/{attachId}")
    Call<ResponseBody> deleteAttachment(@Path(value = "attachId") String attachId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Removes one comment addressed by ticket and comment ids. The result is the raw ResponseBody,
     * with no model conversion.
     */
    @DELETE("tickets/{ticketId}/comments/{commentId}")
    Call<ResponseBody> deleteTicketComment(@Path(value = "ticketId") String tkId, @Path(value = "commentId") String commentId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Listing, tag search and keyword search all deserialize into KBArticlesList. Only the path
     * and query map tell them apart.
     */
    @GET("kbArticles")
    Call<KBArticlesList> getKBArticles(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("kbArticles/searchByTag")
    Call<KBArticlesList> articlesSearchByTag(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * isKeywordMetricsNeeded travels as a request header, not as a query parameter. Being a
     * primitive boolean, it is always present as true or false.
     */
    @GET("kbArticles/search")
    Call<KBArticlesList> searchArticles(@QueryMap Map<String, String> reqParams,@Header("isKeywordMetricsNeeded")boolean isKeywordMetricsNeeded, @Header("Authorization") String accessToken);

    /**
     * Root categories come back as a list. getKBCategoriesTree then takes one root id and returns
     * that category with its tree as a single KBCategory.
     */
    @GET("kbRootCategories")
    Call<KBCategoriesList> getKRootCategories(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("kbRootCategories/{categId}/categoryTree")
    Call<KBCategory> getKBCategoriesTree(@Path(value = "categId") String categId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * The leading slash makes Retrofit resolve this route against the host root and discard any
     * path in the base URL. It is the only route here that does so, so changing the base URL's
     * path does not move it.
     */
    @GET("/portal/api/kbCategories/categoryTreeByPermalink")
    Call<KBCategory> getKBCategoryWithPermalink(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Thread routes nest under one ticket. The list call needs only the ticket id; the detail and
     * update calls also need the thread id.
     */
    @GET("tickets/{ticketId}/threads")
    Call<TicketThreads> getThreads(@Path(value = "ticketId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> getThreadDetails(@Path(value = "ticketId") String tkID, @Path(value = "threadId") String thrID, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @PUT("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> updateThread(@Body JsonObject jsonObject, @Path(value = "ticketId") String tkID, @Path(value = "threadId") String thrID, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * A reply is created by POSTing a JsonObject to the thread collection of the given ticket, and
     * the new thread comes back as TicketThread.
     */
    @POST("tickets/{ticketId}/threads")
    Call<TicketThread> ticketReply(@Body JsonObject jsonObject, @Path(value = "ticketId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("layoutRules")
    Call<LayoutRulesList> getLayoutRules(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Expects a top-level JSON array, deserialized straight into an ArrayList of templates without
     * a wrapper model.
     */
    @GET("ticketTemplates")
    Call<ArrayList<TicketTemplate>> getTicketTemplates(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Template details come back as a String-to-Object map, so nested values arrive as whatever
     * generic types the converter produces and must be cast.
     */
    @GET("ticketTemplates/{templateId}")
    Call<HashMap<String, Object>> getTicketTemplateDetails(@Path(value = "templateId") String templateId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("myLayouts")
    Call<Layouts> getLayouts(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * The JsonObject body sits between the path and query parameters. Order does not matter to
     * Retrofit, because each argument binds by its annotation.
     */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/feedbacks")
    Call<ResponseBody> articleFeedback(@Path(value = "solutionId") String id, @Path(value = "locale_id") String locale_id, @Body JsonObject jsonObject, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Counts come back as a raw JsonObject, so callers read each field value's count by key.
     */
    @GET("ticketsCountByFieldValues")
    Call<JsonObject> getTicketsCountByFieldValues(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityPreferences")
    Call<CommunityPreference> getCommunityPreferences(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Most-discussed, most-popular, plain listing, search and drafts all share DeskTopicsList. The
     * path alone picks which set the server returns.
     */
    @GET("mostDiscussedCommunityTopics")
    Call<DeskTopicsList> getMostDiscussedTopics(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("mostPopularCommunityTopics")
    Call<DeskTopicsList> getMostPopularTopics(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityTopics")
    Call<DeskTopicsList> getTopicsList(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityTopics/search")
    Call<DeskTopicsList> searchTopics(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityMyDraftedTopics")
    Call<DeskTopicsList> getDraftList(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * A new topic is created from a JsonObject body, and the created topic deserializes into
     * CommunityTopic.
     */
    @POST("communityTopics")
    Call<CommunityTopic> addNewTopic(@Body JsonObject jsonObject,@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Acts on communityMyDraftedTopics, the collection getDraftList reads, sending a JsonObject
     * body by PUT. The result is the raw ResponseBody.
     */
    @PUT("communityMyDraftedTopics/{topicId}/move")
    Call<ResponseBody> moveTopic(@Path(value="topicId") String id,@Body JsonObject jsonObject,@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @PUT("communityTopics/{topicId}")
    Call<CommunityTopic> updateTopic(@Path(value="topicId") String id,@Body JsonObject jsonObject,@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityTopics/{forumId}")
    Call<CommunityTopic> getTopicDetails(@Path(value = "forumId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Topic and category lookups by permalink take their key from the query map instead of the
     * path.
     */
    @GET("communityTopicByPermalink")
    Call<CommunityTopic> getTopicByPermaLink(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityCategoryByPermalink")
    Call<CommunityCategory> getCommunityCategoryWithPermalink(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityTopics/{topicId}/participants")
    Call<ASAPUsersList> getTopicParticipants(@Path(value = "topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Expects a bare JSON array of comments. getTopicCommentsListByUser, by contrast, deserializes
     * into a CommunityTopicComments wrapper.
     */
    @GET("communityTopics/{topicId}/comments")
    Call<List<CommunityTopicComment>> getTopicComments(@Path(value = "topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityTopics/{topicId}/relatedArticles")
    Call<KBArticlesList> getRelatedArticlesWithTopicId(@Path(value = "topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Community comments take a JsonObject body for add (POST) and edit (PUT). Delete addresses
     * the comment by topic and comment ids and returns the raw ResponseBody.
     */
    @POST("communityTopics/{topicId}/comments")
    Call<CommunityTopicComment> addCommunityComment(@Body JsonObject jsonObject, @Path("topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @DELETE("communityTopics/{topicId}/comments/{commentId}")
    Call<ResponseBody> deleteTopicComment(@Path(value = "topicId") String id, @Path(value = "commentId") String commentID, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @PUT("communityTopics/{topicId}/comments/{commentId}")
    Call<CommunityTopicComment> editCommunityComment(@Body JsonObject jsonObject, @Path(value = "topicId") String id, @Path(value = "commentId") String commentID, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Replies nest one level under a comment. Adding POSTs to the replies collection, while edit
     * and delete address a single reply with three ids, all of which must be non-null.
     */
    @POST("communityTopics/{topicId}/comments/{commentId}/replies")
    Call<CommunityTopicComment> addCommunityCommentReply(@Body JsonObject jsonObject, @Path("topicId") String id, @Path("commentId") String commentID, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @DELETE("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<ResponseBody> deleteTopicCommentReply(@Path(value = "topicId") String id, @Path(value = "commentId") String commentId, @Path(value = "replyId") String replyId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @PUT("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<CommunityTopicComment> editCommunityCommentReply(@Body JsonObject jsonObject, @Path(value = "topicId") String id, @Path(value = "commentId") String commentId, @Path(value = "replyId") String replyId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("communityTopics/{topicId}/like")
    Call<ResponseBody> voteTopic(@Path(value = "topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("communityTopics/{topicId}/follow")
    Call<ResponseBody> followTopic(@Path(value = "topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("communityTopics/{topicId}/unFollow")
    Call<ResponseBody> unFollowTopic(@Path(value = "topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Follow and unFollow use the same route shape for categories and users: an id in the path, an
     * empty POST body and a raw ResponseBody result.
     */
    @POST("communityCategory/{categoryId}/follow")
    Call<ResponseBody> followCategory(@Path(value = "categoryId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("communityCategory/{categoryId}/unFollow")
    Call<ResponseBody> unFollowCategory(@Path(value = "categoryId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("communityUsers/{userId}/follow")
    Call<ResponseBody> followUser(@Path(value = "userId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("communityUsers/{userId}/unFollow")
    Call<ResponseBody> unFollowUser(@Path(value = "userId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @DELETE("communityTopics/{topicId}")
    Call<ResponseBody> deleteTopic(@Path(value = "topicId") String id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @Multipart
    @POST("uploads")
    Call<ASAPAttachmentUploadResponse> uploadAttachment(@Part MultipartBody.Part file, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Same upload shape as uploadAttachment, posted to communityAttachments.
     * deleteCommunityAttachment removes from that same collection by attachment id.
     */
    @Multipart
    @POST("communityAttachments")
    Call<ASAPAttachmentUploadResponse> uploadCommunityAttachment(@Part MultipartBody.Part file, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @DELETE("communityAttachments/{attachId}")
    Call<ResponseBody> deleteCommunityAttachment(@Path(value = "attachId") String attachId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Thread and comment attachment downloads each need three non-null ids. Like the other
     * ResponseBody downloads, the whole body is buffered in memory.
     */
    @GET("tickets/{ticketId}/threads/{threadId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketThreadAttachment(@Path(value = "ticketId") String ticketID, @Path(value = "threadId") String threadId, @Path(value = "attachId") String attachId,
                                                             @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("tickets/{ticketId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketCommentAttachment(@Path(value = "ticketId") String ticketID, @Path(value = "commentId") String commentId, @Path(value = "attachId") String attachId,
                                                             @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Topic and topic-comment attachment downloads mirror the ticket ones, addressed under
     * communityTopics instead of tickets.
     */
    @GET("communityTopics/{topicId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicAttachment(@Path(value = "topicId") String topicId, @Path(value = "attachId") String attachId,
                                                                         @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityTopics/{topicId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicCommentAttachment(@Path(value = "topicId") String topicId, @Path(value = "commentId") String commentId, @Path(value = "attachId") String attachId,
                                                                         @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Lists a ticket's attachments as ASAPAttachmentsList, the same model that
     * getArticleAttachments returns for articles.
     */
    @GET("tickets/{id}/attachments")
    Call<ASAPAttachmentsList> getTicketAttachments(@Path(value = "id") String id,
                                                  @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * User details live under users, while statistics, topics, comment trends and comments live
     * under communityUsers. Every one of these takes the user id as a path value.
     */
    @GET("users/{userId}")
    Call<ASAPCommunityUser> getUserDetails(@Path(value = "userId") String userId,
                                           @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityUsers/{userId}/statistics")
    Call<ASAPUserStatistics> getUserStatistics(@Path(value = "userId") String userId,
                                               @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityUsers/{userId}/topics")
    Call<DeskTopicsList> getTopicsListByUser(@Path(value = "userId") String userId,
                                             @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityUsers/{userId}/topicCommentTrend")
    Call<CommunityTrendsList> getTopicCommentTrend(@Path(value = "userId") String userId,
                                                   @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityUsers/{userId}/comments")
    Call<CommunityTopicComments> getTopicCommentsListByUser(@Path(value = "userId") String userId,
                                                            @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("accounts")
    Call<ASAPAccounts> getAccounts(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Contacts by ids and contacts by account both deserialize into ASAPContacts. Which contacts
     * are requested can only be set through the query map.
     */
    @GET("contactsByIds")
    Call<ASAPContacts> getContactsByIds(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("contacts/searchByAccount")
    Call<ASAPContacts> searchContactsByAccount(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * The email address is placed in the path and percent-encoded, so characters such as '/', '?'
     * or '#' in it cannot split the segment or start a query.
     */
    @GET("contacts/email/{emailId}")
    Call<ASAPContact> getContactByEmail(@Path(value = "emailId") String emailId,
                                        @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * A contact is created from a JsonObject body and comes back as a single ASAPContact.
     */
    @POST("contacts")
    Call<ASAPContact> createContact(@Body JsonObject jsonObject, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityCategory")
    Call<CommunityCategoriesList> getCommunityCategoriesList(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * The Java parameter named topicId binds to the {categoryId} placeholder through its
     * annotation.
     */
    @GET("communityCategory/{categoryId}")
    Call<CommunityCategory> getSingleCommunityCategory(@Path(value = "categoryId") String topicId,
                                        @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * The followed-items routes under me return categories, forums, users and topics. Categories
     * and forums share CommunityCategoriesList.
     */
    @GET("me/followedCommunityCategories")
    Call<CommunityCategoriesList> myFollowedCommunityCategories(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("me/followedCommunityForums")
    Call<CommunityCategoriesList> getMyFollowedForums(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("me/followedCommunityUsers")
    Call<ASAPUsersList> myFollowedCommunityUsers(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("me/followedCommunityTopics")
    Call<DeskTopicsList> myFollowedTopics(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Global search results come back as a raw JsonObject, so callers pick out each result group
     * by key.
     */
    @GET("search")
    Call<JsonObject> globalSearch(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("validationRules")
    Call<ValidationRulesList> getValidationRules(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Fetches the resolution of one ticket addressed by id and deserializes it into
     * TicketResolution.
     */
    @GET("tickets/{ticketId}/resolution")
    Call<TicketResolution> getTicketResolution(@Path(value = "ticketId") String ticketId,@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("unrepliedCommunityTopics")
    Call<DeskTopicsList> getUnrepliedTopics(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Top contributors and category followers both deserialize into ASAPUsersList, the model the
     * topic participants route also uses.
     */
    @GET("communityTopContributors")
    Call<ASAPUsersList> getTopContributors(@QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("communityCategory/{categoryId}/followers")
    Call<ASAPUsersList> getCategoryFollowers(@Path(value = "categoryId") String catId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Previous/next and related articles take the same article-id and locale pair as the other
     * kbArticles routes. Both ids are required.
     */
    @GET("kbArticles/{articleId}/locale/{locale_id}/previousNextArticles")
    Call<KBPrevNextArticlesList> getPrevNextArticles(@Path(value = "articleId") String id, @Path(value = "locale_id") String locale_id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("kbArticles/{articleId}/locale/{locale_id}/relatedArticles")
    Call<KBArticlesList> getRelatedArticles(@Path(value = "articleId") String id, @Path(value = "locale_id") String locale_id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Like and dislike are bodyless POSTs to sibling routes, each returning the raw ResponseBody.
     */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/like")
    Call<ResponseBody> likeArticle(@Path(value = "solutionId") String id, @Path(value = "locale_id") String locale_id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @POST("kbArticles/{solutionId}/locale/{locale_id}/dislike")
    Call<ResponseBody> dislikeArticle(@Path(value = "solutionId") String id, @Path(value = "locale_id") String locale_id, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    /**
     * Badges, game achievements and score board are each fetched per user id, and each maps to its
     * own model.
     */
    @GET("users/{userId}/badges")
    Call<ASAPBadges> getUserBadges(@Path(value = "userId") String userId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("users/{userId}/gameAchievements")
    Call<ASAPGameAchievement> getUserGameAchievements(@Path(value = "userId") String userId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("users/{userId}/scoreBoard")
    Call<ASAPScoreBoards> getScoreBoard(@Path(value = "userId") String userId, @QueryMap Map<String, String> reqParams, @Header("Authorization") String accessToken);

    @GET("web/inapp/{appId}/mappedWidgets")
    Call<List<ASAPWidget>> getWidgetsList(@Path(value = "appId") String appId, @QueryMap Map<String, String> reqParams);

}
