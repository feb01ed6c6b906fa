/*
 * Exposes community operations (categories, topics, comments, replies and attachments) as static
 * methods that return nothing and keep no state between calls. Each public method asks
 * ZohoDeskAPIImpl.checkInit() first and stops when it is false. Otherwise it takes the repository
 * through repository(), builds one request object from that repository, the caller's params, any
 * ids or converted body, and the callback, then submits it. The callback inside the request is the
 * only way a result or error comes back to the caller.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.AddCommunityCommentReplyTask;
import com.zoho.desk.asap.api.repositorys.AddCommunityCommentRequest;
import com.zoho.desk.asap.api.repositorys.AddTopicRequest;
import com.zoho.desk.asap.api.repositorys.AttachmentDeleteRequest;
import com.zoho.desk.asap.api.repositorys.CategoryFollowersTask;
import com.zoho.desk.asap.api.repositorys.CommentDeleteRequest;
import com.zoho.desk.asap.api.repositorys.CommunityCategoriesTask;
import com.zoho.desk.asap.api.repositorys.CommunityCategoryRequest;
import com.zoho.desk.asap.api.repositorys.CommunityCategoryTask;
import com.zoho.desk.asap.api.repositorys.CommunityEditCommentRequest;
import com.zoho.desk.asap.api.repositorys.CommunityFollowRequest;
import com.zoho.desk.asap.api.repositorys.CommunityPreferencesRequest;
import com.zoho.desk.asap.api.repositorys.CommunityTopicCommentsRequest;
import com.zoho.desk.asap.api.repositorys.CommunityTopicDetailsTask;
import com.zoho.desk.asap.api.repositorys.CommunityTopicsSearchRequest;
import com.zoho.desk.asap.api.repositorys.DeleteTopicRequest;
import com.zoho.desk.asap.api.repositorys.DraftListRequest;
import com.zoho.desk.asap.api.repositorys.EditCommunityCommentReplyRequest;
import com.zoho.desk.asap.api.repositorys.FollowCategoryTask;
import com.zoho.desk.asap.api.repositorys.FollowedCategoriesRequest;
import com.zoho.desk.asap.api.repositorys.FollowedTopicsRequest;
import com.zoho.desk.asap.api.repositorys.GetFollowedForumsTask;
import com.zoho.desk.asap.api.repositorys.GetMostDiscussedTopicsTask;
import com.zoho.desk.asap.api.repositorys.MostPopularTopicsTask;
import com.zoho.desk.asap.api.repositorys.MoveTopicRequest;
import com.zoho.desk.asap.api.repositorys.RelatedArticlesTask2;
import com.zoho.desk.asap.api.repositorys.SharedDeskRepository;
import com.zoho.desk.asap.api.repositorys.TopContributorsRequest;
import com.zoho.desk.asap.api.repositorys.TopicAttachmentDownloadRequest;
import com.zoho.desk.asap.api.repositorys.TopicAttachmentDownloadTask;
import com.zoho.desk.asap.api.repositorys.TopicByPermalinkTask;
import com.zoho.desk.asap.api.repositorys.TopicCommentTrendTask;
import com.zoho.desk.asap.api.repositorys.TopicParticipantsRequest;
import com.zoho.desk.asap.api.repositorys.TopicsByUserRequest;
import com.zoho.desk.asap.api.repositorys.TopicsListRequest;
import com.zoho.desk.asap.api.repositorys.UnrepliedTopicsRequest;
import com.zoho.desk.asap.api.repositorys.UpdateTopicRequest;
import com.zoho.desk.asap.api.repositorys.UploadCommunityAttachmentRequest;
import com.zoho.desk.asap.api.repositorys.UserTopicCommentsRequest;
import com.zoho.desk.asap.api.repositorys.VoteTopicTask;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.File;
import java.util.HashMap;

/**
 * Static entry points for community calls, gated on ZohoDeskAPIImpl.checkInit(). Reads go with
 * the user's token when one is signed in (sendAPI); writes, follows and the user's own lists need
 * a signed-in user (sendAuthenticatedAPI). Bodies given as maps are sent as JSON objects.
 */
public class ZDPortalCommunityAPI {

    /**
     * Reads communityAPIRepository from the ZohoDeskAPIImpl singleton on every call instead of
     * keeping it in a field, so each request uses whatever repository the singleton holds at that
     * moment. Each caller in this class reaches it only after checkInit() has passed.
     */
    private static SharedDeskRepository repository() {
        return ZohoDeskAPIImpl.getInstance().communityAPIRepository;
    }

    // Preferences and categories

    public static void getCommunityPreference(ZDPortalCallback.CommunityPreferenceCallback callback, HashMap<String, String> params) {
        // When checkInit() returns false the method ends here: no request object is built and
        // nothing in this class calls the callback.
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The same callback object fills two separate constructor parameters. The params map
            // is handed on as given, and nothing here checks it for null.
            repository.sendAPI(new CommunityPreferencesRequest(repository, params, callback, callback));
        }
    }

    public static void getCommunityCategories(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // This follows the same shape as the preference call: only the request class and the
            // callback type differ.
            repository.sendAPI(new CommunityCategoriesTask(repository, params, callback, callback));
        }
    }

    public static void getCommunityCategory(ZDPortalCallback.CommunityCategoryCallback callback, String categoryId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // categoryId sits between the two callback slots and reaches the request unchanged,
            // with no null or empty check in this method.
            repository.sendAPI(new CommunityCategoryRequest(repository, params, callback, categoryId, callback));
        }
    }

    /**
     * Unlike getCommunityCategory, no id argument exists, so whatever selects the category has to
     * travel inside params.
     */
    public static void getCommunityCategoryWithPermalink(ZDPortalCallback.CommunityCategoryCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The raw HashMap cast drops the generic type arguments before the map reaches
            // CommunityCategoryTask; the same map object is passed, not a copy made here.
            repository.sendAPI(new CommunityCategoryTask(repository, (HashMap) params, callback, callback));
        }
    }

    /**
     * Callers should note that categoryId comes first here, ahead of the callback, which is the
     * reverse of getCommunityCategory's argument order.
     */
    public static void getCategoryFollowers(String categoryId, ZDPortalCallback.UsersCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            repository.sendAPI(new CategoryFollowersTask(repository, params, callback, categoryId, callback));
        }
    }

    public static void followCategory(ZDPortalCallback.CommunityFollowCallback callback, String categoryId, HashMap<String, String> params) {
        // Delegates to the private overload with follow set to true; unFollowCategory differs only
        // in passing false.
        followCategory(callback, categoryId, params, true);
    }

    public static void unFollowCategory(ZDPortalCallback.CommunityFollowCallback callback, String categoryId, HashMap<String, String> params) {
        // Same request path as followCategory, with the flag set to false.
        followCategory(callback, categoryId, params, false);
    }

    /**
     * Shared by followCategory and unFollowCategory so both go through one FollowCategoryTask. The
     * flag is placed before categoryId in the constructor, and this pair goes through
     * sendAuthenticatedAPI where category reads go through sendAPI.
     */
    private static void followCategory(ZDPortalCallback.CommunityFollowCallback callback, String categoryId, HashMap<String, String> params, boolean follow) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            repository.sendAuthenticatedAPI(new FollowCategoryTask(repository, params, callback, follow, categoryId, callback));
        }
    }

    public static void myFollowedCategories(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Lists the categories the current user follows; params are the only input besides the
            // callback.
            repository.sendAuthenticatedAPI(new FollowedCategoriesRequest(repository, params, callback, callback));
        }
    }

    public static void myFollowedForums(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Differs from myFollowedCategories only in the request class. Both deliver through
            // CommunityCategoriesCallback, so a caller can share one handler.
            repository.sendAuthenticatedAPI(new GetFollowedForumsTask(repository, params, callback, callback));
        }
    }

    // Topic lists

    public static void getTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The list, search, most-popular, most-discussed and unreplied calls below share this
            // shape. Only the request class changes, and nothing but params shapes the result in
            // this class.
            repository.sendAPI(new TopicsListRequest(repository, params, callback, callback));
        }
    }

    public static void searchTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Search terms and paging, if any, have to arrive inside params, because this method
            // takes no separate query argument.
            repository.sendAPI(new CommunityTopicsSearchRequest(repository, params, callback, callback));
        }
    }

    public static void getMostPopularTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Another raw HashMap cast, which strips the generic type arguments so the map can be
            // handed to MostPopularTopicsTask.
            repository.sendAPI(new MostPopularTopicsTask(repository, (HashMap) params, callback, callback));
        }
    }

    public static void getMostDiscussedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Same shape as the other topic lists; GetMostDiscussedTopicsTask takes params without
            // a cast.
            repository.sendAPI(new GetMostDiscussedTopicsTask(repository, params, callback, callback));
        }
    }

    public static void getUnrepliedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Same shape as the other topic lists, sent through sendAPI with params and the
            // callback.
            repository.sendAPI(new UnrepliedTopicsRequest(repository, params, callback, callback));
        }
    }

    public static void getTopicsByUser(ZDPortalCallback.CommunityTopicsCallback callback, String userId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // userId sits between the two callback slots and is passed as given, with no check
            // here.
            repository.sendAPI(new TopicsByUserRequest(repository, params, callback, userId, callback));
        }
    }

    public static void getTopicDraftsList(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Drafts belong to the current user, so this list goes through sendAuthenticatedAPI,
            // unlike the public topic lists above.
            repository.sendAuthenticatedAPI(new DraftListRequest(repository, params, callback, callback));
        }
    }

    public static void myFollowedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The followed-topics list also goes through sendAuthenticatedAPI and delivers through
            // the same CommunityTopicsCallback type as the public lists.
            repository.sendAuthenticatedAPI(new FollowedTopicsRequest(repository, params, callback, callback));
        }
    }

    public static void getTopContributors(ZDPortalCallback.UsersCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Returns users rather than topics, so it reports through UsersCallback even though it
            // sits among the topic lists.
            repository.sendAPI(new TopContributorsRequest(repository, params, callback, callback));
        }
    }

    // One topic

    public static void getTopicDetails(ZDPortalCallback.CommunityTopicDetailsCallback callback, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // topicId goes between the two callback slots; getTopicByPermaLink reaches the same
            // callback type without an id.
            repository.sendAPI(new CommunityTopicDetailsTask(repository, params, callback, topicId, callback));
        }
    }

    public static void getTopicByPermaLink(ZDPortalCallback.CommunityTopicDetailsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // With no id argument, the topic has to be identified through params alone.
            repository.sendAPI(new TopicByPermalinkTask(repository, params, callback, callback));
        }
    }

    public static void getTopicParticipants(ZDPortalCallback.UsersCallback callback, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Reports through UsersCallback, like getCategoryFollowers and getTopContributors.
            repository.sendAPI(new TopicParticipantsRequest(repository, params, callback, topicId, callback));
        }
    }

    public static void getRelatedArticlesWithTopic(String topicId, ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // topicId is this method's first parameter but goes after the first callback here. The
            // raw HashMap cast drops the map's generic arguments before the constructor call.
            repository.sendAPI(new RelatedArticlesTask2(repository, (HashMap) params, callback, topicId, callback));
        }
    }

    public static void addNewTopic(ZDPortalCallback.CommunityAddTopicCallback callback, HashMap<String, Object> topicData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // topicData is converted with APIProviderUtil.convertToJson before the request exists,
            // so the request receives the converted value rather than the map itself.
            repository.sendAuthenticatedAPI(new AddTopicRequest(repository, params, callback, APIProviderUtil.convertToJson(topicData), callback));
        }
    }

    public static void updateTopic(ZDPortalCallback.CommunityUpdateTopicCallback callback, String topicId, HashMap<String, Object> topicData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The order is topicId, then the converted body; this matches the public signature,
            // where topicId comes before topicData.
            repository.sendAuthenticatedAPI(new UpdateTopicRequest(repository, params, callback, topicId, APIProviderUtil.convertToJson(topicData), callback));
        }
    }

    public static void deleteTopic(ZDPortalCallback.CommunityDeleteTopicCallback callback, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Deletion sends only topicId and params, and it needs a signed-in user through
            // sendAuthenticatedAPI.
            repository.sendAuthenticatedAPI(new DeleteTopicRequest(repository, params, callback, topicId, callback));
        }
    }

    /** Moves a drafted topic to another category. */
    public static void moveTopic(ZDPortalCallback.CommunityMoveTopicCallback callback, String topicId, String categoryId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // MoveTopicRequest takes categoryId before topicId, which is the reverse of this
            // method's parameters. Swapping them would send each id in the other's place.
            repository.sendAuthenticatedAPI(new MoveTopicRequest(repository, params, callback, categoryId, topicId, callback));
        }
    }

    public static void voteTopic(ZDPortalCallback.CommunityVoteTopicCallback callback, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Voting is a write, so it goes through sendAuthenticatedAPI with only topicId and
            // params.
            repository.sendAuthenticatedAPI(new VoteTopicTask(repository, params, callback, topicId, callback));
        }
    }

    public static void followTopic(ZDPortalCallback.CommunityFollowCallback callback, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // followTopic and unFollowTopic build the same CommunityFollowRequest and differ only
            // in this flag, which is true here and false below.
            repository.sendAuthenticatedAPI(new CommunityFollowRequest(repository, params, callback, true, topicId, callback));
        }
    }

    public static void unFollowTopic(ZDPortalCallback.CommunityFollowCallback callback, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The flag is false here, which is the only difference from followTopic.
            repository.sendAuthenticatedAPI(new CommunityFollowRequest(repository, params, callback, false, topicId, callback));
        }
    }

    // Comments and replies

    public static void getTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback callback, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Comments are read through sendAPI; topicId goes between the two callback slots.
            repository.sendAPI(new CommunityTopicCommentsRequest(repository, params, callback, topicId, callback));
        }
    }

    /** The comments a community user wrote. */
    public static void getUserTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback callback, String userId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // This call is keyed by userId rather than topicId, but it returns through the same
            // CommunityTopicCommentsCallback as getTopicComments.
            repository.sendAPI(new UserTopicCommentsRequest(repository, params, callback, userId, callback));
        }
    }

    public static void getTopicCommentTrend(ZDPortalCallback.TopicCommentTrendCallback callback, String userId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Despite the topic-level method name, the id handed to TopicCommentTrendTask is
            // userId.
            repository.sendAPI(new TopicCommentTrendTask(repository, params, callback, userId, callback));
        }
    }

    public static void addTopicComment(ZDPortalCallback.CommunityAddCommentCallback callback, HashMap<String, Object> commentData, String topicId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The converted body comes before topicId here, which is the opposite of this method's
            // parameters, where the map precedes topicId as well but the ids trail.
            repository.sendAuthenticatedAPI(new AddCommunityCommentRequest(repository, params, callback, APIProviderUtil.convertToJson(commentData), topicId, callback));
        }
    }

    public static void addTopicCommentReply(ZDPortalCallback.CommunityAddCommentCallback callback, HashMap<String, Object> replyData, String topicId, String commentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The order is converted body, topicId, commentId, and it must stay aligned with the
            // AddCommunityCommentReplyTask constructor.
            repository.sendAuthenticatedAPI(new AddCommunityCommentReplyTask(repository, params, callback, APIProviderUtil.convertToJson(replyData), topicId, commentId, callback));
        }
    }

    public static void editTopicComment(ZDPortalCallback.CommunityUpdateCommentCallback callback, HashMap<String, Object> commentData, String topicId, String commentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // commentId comes before topicId here, unlike the add-reply and edit-reply requests,
            // which put topicId first. Keep that in mind when changing either side.
            repository.sendAuthenticatedAPI(new CommunityEditCommentRequest(repository, params, callback, APIProviderUtil.convertToJson(commentData), commentId, topicId, callback));
        }
    }

    public static void editTopicCommentReply(ZDPortalCallback.CommunityUpdateCommentCallback callback, HashMap<String, Object> replyData, String topicId, String commentId, String replyId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The order is converted body, topicId, commentId, replyId, then the callback.
            repository.sendAuthenticatedAPI(new EditCommunityCommentReplyRequest(repository, params, callback, APIProviderUtil.convertToJson(replyData), topicId, commentId, replyId, callback));
        }
    }

    public static void deleteTopicComment(ZDPortalCallback.CommentDeleteCallback callback, String topicId, String commentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Both callback slots come first, then null in the reply-id slot.
            // deleteTopicCommentReply uses the same class with a real reply id in that position.
            repository.sendAuthenticatedAPI(new CommentDeleteRequest(repository, params, callback, callback, null, topicId, commentId));
        }
    }

    public static void deleteTopicCommentReply(ZDPortalCallback.CommentDeleteCallback callback, String topicId, String commentId, String replyId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // Same request class as deleteTopicComment; only the replyId slot is filled here.
            repository.sendAuthenticatedAPI(new CommentDeleteRequest(repository, params, callback, callback, replyId, topicId, commentId));
        }
    }

    // Attachments

    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // The repository check runs before the guard below and receives the file even when it
            // is null or missing.
            repository.checkFileExistanceAndThrowError(callback, file);
            // The request is sent only when the file is non-null and exists at this moment;
            // otherwise nothing is submitted from here.
            if (file != null && file.exists()) {
                repository.sendAuthenticatedAPI(new UploadCommunityAttachmentRequest(repository, params, callback, file, callback));
            }
        }
    }

    public static void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // attachmentId is the only id; it is not tied to a topic or comment in this call.
            repository.sendAuthenticatedAPI(new AttachmentDeleteRequest(repository, params, callback, attachmentId, callback));
        }
    }

    public static void downloadTopicAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // TopicAttachmentDownloadTask gets the callback once, as its last argument, after the
            // two ids, unlike most requests in this class, which take it twice.
            repository.sendAPI(new TopicAttachmentDownloadTask(repository, params, topicId, attachmentId, callback));
        }
    }

    public static void downloadTopicCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String commentId, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SharedDeskRepository repository = repository();
            // This request takes the callback in two slots, with topicId, commentId and
            // attachmentId between them in that order.
            repository.sendAPI(new TopicAttachmentDownloadRequest(repository, params, callback, topicId, commentId, attachmentId, callback));
        }
    }
}
