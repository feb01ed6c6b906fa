/*
 * Exposes knowledge-base calls as static methods for categories, article lists, search, article
 * details, votes, feedback, comments and attachments. Each method checks
 * ZohoDeskAPIImpl.checkInit(), takes the article repository from the singleton, wraps params, ids
 * and the callback in one request object, and submits it. None of them uses sendAPI's
 * authenticated counterpart, including like, dislike and feedback. The methods keep no state, and
 * results come back only through the callback held by each request.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.ArticleAttachmentDownloadRequest;
import com.zoho.desk.asap.api.repositorys.ArticleAttachmentsRequest;
import com.zoho.desk.asap.api.repositorys.ArticleCommentsRequest;
import com.zoho.desk.asap.api.repositorys.ArticleDetailsTask;
import com.zoho.desk.asap.api.repositorys.ArticleDetailsTask2;
import com.zoho.desk.asap.api.repositorys.ArticleDislikeTask;
import com.zoho.desk.asap.api.repositorys.ArticleRepository;
import com.zoho.desk.asap.api.repositorys.ArticlesByTagRequest;
import com.zoho.desk.asap.api.repositorys.FeedbackRequestContext;
import com.zoho.desk.asap.api.repositorys.GetKBCategoryByPermalinkTask;
import com.zoho.desk.asap.api.repositorys.GetPrevNextArticlesTask;
import com.zoho.desk.asap.api.repositorys.KBCategoriesRequest;
import com.zoho.desk.asap.api.repositorys.KbArticlesRequest;
import com.zoho.desk.asap.api.repositorys.KbCategoriesTreeRequest;
import com.zoho.desk.asap.api.repositorys.LikeArticleTask;
import com.zoho.desk.asap.api.repositorys.RelatedArticlesTask;
import com.zoho.desk.asap.api.repositorys.SearchArticlesTask;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/**
 * Static entry points for knowledge-base calls, gated on ZohoDeskAPIImpl.checkInit(). They are
 * sent with the user's token when one is signed in and without it otherwise (sendAPI). An
 * article is addressed by its id and locale.
 */
public class ZDPortalKBAPI {

    /**
     * Reads kbAPIRepository from the singleton on every call rather than caching it; callers reach
     * it only after checkInit() has passed.
     */
    private static ArticleRepository repository() {
        return ZohoDeskAPIImpl.getInstance().kbAPIRepository;
    }

    public static void geRootKBCategories(ZDPortalCallback.KBCategoriesCallback callback, HashMap<String, String> params) {
        // If checkInit() is false the method stops here: no request is built and this code does
        // not call the callback.
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            repository.sendAPI(new KBCategoriesRequest(repository, params, callback, callback));
        }
    }

    public static void getKBCategoriesTree(ZDPortalCallback.KBCategoryCallback callback, String categoryId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // categoryId goes last, after both callback slots, while most requests in this class
            // take their ids between the two callbacks.
            repository.sendAPI(new KbCategoriesTreeRequest(repository, params, callback, callback, categoryId));
        }
    }

    public static void getKBCategoryWithPermalink(ZDPortalCallback.KBCategoryCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // No id argument exists, so the category has to be identified through params.
            repository.sendAPI(new GetKBCategoryByPermalinkTask(repository, params, callback, callback));
        }
    }

    public static void getArticlesList(ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // The plain article list takes only params and the callback twice.
            repository.sendAPI(new KbArticlesRequest(repository, params, callback, callback));
        }
    }

    public static void searchArticles(ZDPortalCallback.ArticlesCallback callback, boolean isKeywordMetricsNeeded, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // The raw HashMap cast drops the generic arguments. The keyword-metrics flag is passed
            // straight through, between the callback slots.
            repository.sendAPI(new SearchArticlesTask(repository, (HashMap) params, callback, isKeywordMetricsNeeded, callback));
        }
    }

    public static void articlesSearchByTag(ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // The tag to search for has to come in params, since there is no separate argument for
            // it.
            repository.sendAPI(new ArticlesByTagRequest(repository, params, callback, callback));
        }
    }

    public static void getArticleDetails(ZDPortalCallback.ArticleDetailsCallback callback, String articleId, String locale, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // Fetches by articleId and locale, in that order, and uses the raw-cast map like
            // searchArticles.
            repository.sendAPI(new ArticleDetailsTask2(repository, (HashMap) params, callback, articleId, locale, callback));
        }
    }

    public static void getArticleDetailsWithPermalink(ZDPortalCallback.ArticleDetailsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // This is a separate request class from ArticleDetailsTask2; without an id or locale
            // argument, it relies on params to pick the article.
            repository.sendAPI(new ArticleDetailsTask(repository, params, callback, callback));
        }
    }

    public static void getPrevNextArticles(String articleId, String locale, ZDPortalCallback.KBPrevNextArticlesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // In this method the ids come before the callback in the signature, but in the
            // constructor the ids sit between the callback slots.
            repository.sendAPI(new GetPrevNextArticlesTask(repository, params, callback, articleId, locale, callback));
        }
    }

    public static void getRelatedArticles(String articleId, String locale, ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // Same argument layout as getPrevNextArticles, through RelatedArticlesTask.
            repository.sendAPI(new RelatedArticlesTask(repository, params, callback, articleId, locale, callback));
        }
    }

    public static void likeArticle(ZDPortalCallback.ArticleUpdateVoteCallback callback, String articleId, String locale, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // The map is raw-cast like searchArticles. The vote goes through sendAPI as the other
            // calls in this class do.
            repository.sendAPI(new LikeArticleTask(repository, (HashMap) params, callback, articleId, locale, callback));
        }
    }

    public static void dislikeArticle(ZDPortalCallback.ArticleUpdateVoteCallback callback, String articleId, String locale, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // Mirrors likeArticle through ArticleDislikeTask, without the raw cast.
            repository.sendAPI(new ArticleDislikeTask(repository, params, callback, articleId, locale, callback));
        }
    }

    public static void articleFeedback(ZDPortalCallback.ArticleFeedbackCallback callback, String articleId, String locale, HashMap<String, String> feedbackData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // feedbackData holds only string values and is converted to JSON first.
            // FeedbackRequestContext takes the callback once, last, with no leading callback slot.
            repository.sendAPI(new FeedbackRequestContext(repository, params, articleId, locale, APIProviderUtil.convertToJson(feedbackData), callback));
        }
    }

    public static void getArticleComments(ZDPortalCallback.ArticleCommentsCallback callback, String articleId, String locale, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // Article-scoped lists here take articleId then locale, between the two callback
            // slots.
            repository.sendAPI(new ArticleCommentsRequest(repository, params, callback, articleId, locale, callback));
        }
    }

    public static void getArticleAttachments(ZDPortalCallback.AttachmentsCallback callback, String articleId, String locale, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // Same layout as getArticleComments; results arrive through AttachmentsCallback.
            repository.sendAPI(new ArticleAttachmentsRequest(repository, params, callback, articleId, locale, callback));
        }
    }

    public static void downloadArticleAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String articleId, String locale, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ArticleRepository repository = repository();
            // attachmentId follows articleId and locale; the two callback slots bracket all three
            // ids.
            repository.sendAPI(new ArticleAttachmentDownloadRequest(repository, params, callback, articleId, locale, attachmentId, callback));
        }
    }
}
