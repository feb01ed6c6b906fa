/*
 * Each nested interface pairs onException with the success method of one call, so no nested
 * interface can be written as a lambda: at least two abstract methods remain. Nested interfaces
 * are implicitly public and static. The adapters near the end give the specific method a default
 * body that forwards to a single onSuccess, so an implementer writes only onSuccess and
 * onException.
 */
package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.*;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Callbacks of the portal calls: every one gets onException on failure and its own method with
 * the result on success.
 */
public interface ZDPortalCallback {

    /**
     * This is the one failure path shared by every callback below. It is inherited once even where
     * an interface reaches ZDPortalCallback through two parents, as in the CommunityCallback
     * adapters.
     */
    void onException(ZDPortalException exception);

    /**
     * Unlike the others, it has two non-failure methods, so an implementation must handle both
     * onASAPSyncSuccess and serverHitNeeded.
     */
    interface ASAPSyncCallback extends ZDPortalCallback {
        void onASAPSyncSuccess();
        void serverHitNeeded();
    }

    interface ASAPContactCallback extends ZDPortalCallback {
        void onContactDownloaded(ASAPContact contact);
    }

    interface ASAPContactsCallback extends ZDPortalCallback {
        void onContactsDownloaded(ASAPContacts contacts);
    }

    interface AccountsCallback extends ZDPortalCallback {
        void onAccountsDownloaded(ASAPAccounts accounts);
    }

    interface ArticleCommentsCallback extends ZDPortalCallback {
        void onCommentsDownloaded(ArticleCommentsList commentsList);
    }

    interface ArticleDetailsCallback extends ZDPortalCallback {
        void onArticleDetailsDownloaded(KBArticle article);
    }

    /**
     * Success methods with no argument, like this one, only signal completion; nothing from the
     * reply reaches the caller.
     */
    interface ArticleFeedbackCallback extends ZDPortalCallback {
        void onFeedbackPosted();
    }

    interface ArticleUpdateVoteCallback extends ZDPortalCallback {
        void onArticleUpdated();
    }

    interface ArticlesCallback extends ZDPortalCallback {
        void onArticlesDownloaded(KBArticlesList articlesList);
    }

    interface AttachmentDeleteCallback extends ZDPortalCallback {
        void onAttachmentDeleted();
    }

    interface AttachmentsCallback extends ZDPortalCallback {
        void onAttachmentsDownloaded(ASAPAttachmentsList attachmentsList);
    }

    interface BadgesCallback extends ZDPortalCallback {
        void onBadgesDownloaded(ASAPBadges badges);
    }

    interface CommentDeleteCallback extends ZDPortalCallback {
        void onCommentDeleted();
    }

    /**
     * Adding or updating a topic or comment hands back the resulting object, unlike the delete,
     * move and vote callbacks.
     */
    interface CommunityAddCommentCallback extends ZDPortalCallback {
        void onTopicCommentAdded(CommunityTopicComment comment);
    }

    interface CommunityAddTopicCallback extends ZDPortalCallback {
        void onTopicAdded(CommunityTopic topic);
    }

    interface CommunityCategoriesCallback extends ZDPortalCallback {
        void onCommunityCategoriesDownloaded(CommunityCategoriesList categoriesList);
    }

    interface CommunityCategoryCallback extends ZDPortalCallback {
        void onCommunityCategoryDownloaded(CommunityCategory category);
    }

    interface CommunityDeleteTopicCallback extends ZDPortalCallback {
        void onTopicDeleted();
    }

    interface CommunityFollowCallback extends ZDPortalCallback {
        void onFollowSuccess();
    }

    interface CommunityMoveTopicCallback extends ZDPortalCallback {
        void onTopicMoved();
    }

    interface CommunityPreferenceCallback extends ZDPortalCallback {
        void onCommunityPreferenceDownloaded(CommunityPreference preference);
    }

    /**
     * A bare List of comments, whereas CommunityTopicsCallback below gets a DeskTopicsList
     * wrapper.
     */
    interface CommunityTopicCommentsCallback extends ZDPortalCallback {
        void onCommunityTopicCommentsDownloaded(List<CommunityTopicComment> comments);
    }

    interface CommunityTopicDetailsCallback extends ZDPortalCallback {
        void onCommunityTopicDetailsDownloaded(CommunityTopic topic);
    }

    interface CommunityTopicsCallback extends ZDPortalCallback {
        void onCommunityTopicsDownloaded(DeskTopicsList topicsList);
    }

    interface CommunityUpdateCommentCallback extends ZDPortalCallback {
        void onTopicCommentUpdated(CommunityTopicComment comment);
    }

    interface CommunityUpdateTopicCallback extends ZDPortalCallback {
        void onTopicUpdated(CommunityTopic topic);
    }

    interface CommunityUserCallback extends ZDPortalCallback {
        void onUserDownloaded(ASAPCommunityUser user);
    }

    interface CommunityVoteTopicCallback extends ZDPortalCallback {
        void onTopicVoted();
    }

    /**
     * Guest and signed-in ticket creation have separate callbacks with different method names, and
     * both receive the created Ticket.
     */
    interface CreateGuestTicketCallback extends ZDPortalCallback {
        void onGuestTicketCreated(Ticket ticket);
    }

    interface CreateTicketCallback extends ZDPortalCallback {
        void onTicketCreated(Ticket ticket);
    }

    /**
     * Spelled DepartmensCallback; ZDPortalAPI.getDepartments takes it under this name, so a rename
     * reaches every caller.
     */
    interface DepartmensCallback extends ZDPortalCallback {
        void onDepartmentsDownloaded(DepartmentsList departmentsList);
    }

    /**
     * Receives a raw InputStream of the attachment rather than a parsed object.
     */
    interface DownloadAttachmentCallback extends ZDPortalCallback {
        void onAttachmentDownloaded(InputStream inputStream);
    }

    /**
     * Gets an org.json JSONObject, unlike GlobalSearchCallback below, which gets a Gson
     * JsonObject; the two types do not convert into each other directly.
     */
    interface FieldsTranslatedValuesCallback extends ZDPortalCallback {
        void onFieldsTranslatedValuesDownloaded(JSONObject translatedValues);
    }

    interface GameAchievementCallback extends ZDPortalCallback {
        void onGameAchievementDownloaded(ASAPGameAchievement gameAchievement);
    }

    interface GlobalSearchCallback extends ZDPortalCallback {
        void onSearchCompleted(JsonObject result);
    }

    interface HCPrefCallback extends ZDPortalCallback {
        void onHCPrefDownloaded(ZDPHCPreferences preferences);
    }

    /**
     * A raw HashMap, as with TemplatesDetailsCallback and TemplatesListCallback: element types are
     * not checked at compile time, so a receiver casts each entry itself.
     */
    interface InstallationIdCallback extends ZDPortalCallback {
        void onInstallationIdDownloaded(HashMap installationId);
    }

    interface KBCategoriesCallback extends ZDPortalCallback {
        void onKBCategoriesDownloaded(KBCategoriesList categoriesList);
    }

    interface KBCategoryCallback extends ZDPortalCallback {
        void onKBCategoryDownloaded(KBCategory category);
    }

    /**
     * Shares the method name onArticlesDownloaded with ArticlesCallback but takes
     * KBPrevNextArticlesList, so a class implementing both gets two overloads, picked by argument
     * type.
     */
    interface KBPrevNextArticlesCallback extends ZDPortalCallback {
        void onArticlesDownloaded(KBPrevNextArticlesList articlesList);
    }

    interface LayoutRulesCallback extends ZDPortalCallback {
        void onLayoutRulesDownloaded(LayoutRulesList layoutRulesList);
    }

    interface LayoutsCallback extends ZDPortalCallback {
        void onLayoutsDownloaded(Layouts layouts);
    }

    /**
     * ZDPortalAPI uses this one callback for both getProductsList and searchProducts, so the
     * receiver cannot tell from the call which request answered.
     */
    interface ProductsCallback extends ZDPortalCallback {
        void onProductsDownloaded(ProductsList productsList);
    }

    interface PushRegisterCallback extends ZDPortalCallback {
        void onPushRegistered();
    }

    interface ScoreBoardCallback extends ZDPortalCallback {
        void onScoreBoardDownloaded(ASAPScoreBoards scoreBoards);
    }

    interface SetUserCallback extends ZDPortalCallback {
        void onUserSetSuccess();
    }

    interface TemplatesDetailsCallback extends ZDPortalCallback {
        void onTemplateDetailsDownloaded(HashMap templateDetails);
    }

    interface TemplatesListCallback extends ZDPortalCallback {
        void onTemplatesListDownloaded(ArrayList templatesList);
    }

    interface ThreadDetailsCallback extends ZDPortalCallback {
        void onThreadDetailsCallback(TicketThread ticketThread);
    }

    interface ThreadsCallback extends ZDPortalCallback {
        void onThreadsDownloaded(TicketThreads ticketThreads);
    }

    interface TicketCommentCallback extends ZDPortalCallback {
        void onTicketComment(TicketComment ticketComment);
    }

    interface TicketConversationCallback extends ZDPortalCallback {
        void onConversationDownloaded(TicketConversation conversation);
    }

    interface TicketDetailsCallback extends ZDPortalCallback {
        void onTicketDetailsCallback(Ticket ticket);
    }

    interface TicketFieldsCallback extends ZDPortalCallback {
        void onTicketFieldsDownloaded(TicketFieldsList ticketFieldsList);
    }

    interface TicketFormCallback extends ZDPortalCallback {
        void onTicketFormDownloaded(TicketForm ticketForm);
    }

    interface TicketResolutionCallback extends ZDPortalCallback {
        void onResolutionDownloaded(TicketResolution resolution);
    }

    interface TicketsCallback extends ZDPortalCallback {
        void onTicketsListDownloaded(TicketsList ticketsList);
    }

    /**
     * Counts arrive as an org.json JSONObject rather than a typed model, so the receiver reads its
     * keys itself.
     */
    interface TicketsCountCallback extends ZDPortalCallback {
        void onTicketsCountDownloaded(JSONObject ticketsCount);
    }

    interface TopicCommentTrendCallback extends ZDPortalCallback {
        void onTopicCommentTrendDownloaded(CommunityTrendsList trendsList);
    }

    /**
     * attachProgress is an extra abstract method here: it receives upload progress as a float and
     * must be implemented even if ignored.
     */
    interface UploadAttachmentCallback extends ZDPortalCallback {
        void onAttachmentUploaded(ASAPAttachmentUploadResponse response);
        void attachProgress(float progress);
    }

    interface UserDetailsCallback extends ZDPortalCallback {
        void onUserDetailsSuccess(DeskUserProfile profile);
    }

    interface UserStatisticsCallback extends ZDPortalCallback {
        void onUserStatisticsDownloaded(ASAPUserStatistics statistics);
    }

    /**
     * GetUserCallback and FollowUnFollowCallback are only nested here and do not extend
     * UsersCallback, so implementing them does not require onUsersDownloaded.
     */
    interface UsersCallback extends ZDPortalCallback {
        void onUsersDownloaded(ASAPUsersList usersList);

        /** A community user's details as onSuccess. */
        interface GetUserCallback extends CommunityUserCallback {
            void onSuccess(ASAPCommunityUser user);

            @Override
            default void onUserDownloaded(ASAPCommunityUser user) {
                // Forwards the downloaded user unchanged, so a caller of onUserDownloaded ends up
                // in onSuccess.
                onSuccess(user);
            }
        }

        /** A follow or unfollow of a user as onSuccess. */
        interface FollowUnFollowCallback extends CommunityFollowCallback {
            void onSuccess(SuccessResponse response);

            @Override
            default void onFollowSuccess() {
                // The follow result carries no data, so a new SuccessResponse from its no-argument
                // constructor is built on each call of onFollowSuccess.
                onSuccess(new SuccessResponse());
            }
        }
    }

    interface ValidationRulesCallback extends ZDPortalCallback {
        void onValidationRulesDownloaded(ValidationRulesList validationRulesList);
    }

    interface WidgetsListCallback extends ZDPortalCallback {
        /**
         * Gets a plain List of widgets rather than a wrapper object like most callbacks here.
         */
        void onWidgetsListDownloaded(List<ASAPWidget> widgets);
    }

    /** Community callbacks that take the result as onSuccess. */
    interface CommunityCallback<T> extends ZDPortalCallback {
        /**
         * T is fixed by each sub-interface below; for example, GetTopicDetaiCallback sets it to
         * CommunityTopic, so onSuccess receives exactly what the specific method was given.
         */
        void onSuccess(T data);

        /**
         * Extends both the generic adapter and CommunityCategoriesCallback. The default below
         * satisfies the latter, so an implementation writes only
         * onSuccess(CommunityCategoriesList) and onException.
         */
        interface GetCommunityCategoriesCallback extends CommunityCallback<CommunityCategoriesList>, CommunityCategoriesCallback {
            @Override
            default void onCommunityCategoriesDownloaded(CommunityCategoriesList categoriesList) {
                onSuccess(categoriesList);
            }
        }

        /**
         * Same pattern for the community preference call.
         */
        interface GetCommunityPreferences extends CommunityCallback<CommunityPreference>, CommunityPreferenceCallback {
            @Override
            default void onCommunityPreferenceDownloaded(CommunityPreference preference) {
                onSuccess(preference);
            }
        }

        /**
         * Same pattern for the topic details call.
         */
        interface GetTopicDetaiCallback extends CommunityCallback<CommunityTopic>, CommunityTopicDetailsCallback {
            @Override
            default void onCommunityTopicDetailsDownloaded(CommunityTopic topic) {
                onSuccess(topic);
            }
        }
    }
}
