/*
 * Request that sends one article's feedback in a given locale through
 * networkInterface.articleFeedback. FeedbackHandler receives this object to report the outcome.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/** Posts feedback on an article in one locale; the result goes to feedbackCallback. */
public final class FeedbackRequestContext extends AsapRequest {

    public final String articleId;
    public final String locale;
    public final JsonObject feedback;
    public final ZDPortalCallback.ArticleFeedbackCallback feedbackCallback;

    public FeedbackRequestContext(ArticleRepository repository, HashMap<String, String> queryParamsMap, String articleId, String locale, JsonObject feedback, ZDPortalCallback.ArticleFeedbackCallback feedbackCallback) {
        super(repository, queryParamsMap, feedbackCallback);
        this.articleId = articleId;
        this.locale = locale;
        this.feedback = feedback;
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public void run() {
        // The base run() goes first. If it leaves error set, the method returns and no network
        // call is made.
        super.run();
        if (this.error != null) {
            return;
        }
        // feedback is sent as the JsonObject held by this object. It is not built from a map here,
        // so callers pass a finished JsonObject, and queryParams and authToken come from the base
        // class.
        DeskBaseAPIRepository.networkInterface.articleFeedback(articleId, locale, feedback, queryParams, authToken).enqueue(new FeedbackHandler(this));
    }
}
