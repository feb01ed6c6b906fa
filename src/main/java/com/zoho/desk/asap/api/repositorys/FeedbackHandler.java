/*
 * Reports the outcome of a feedback post for a FeedbackRequestContext: a success only signals
 * onFeedbackPosted, and a failure passes the exception to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ResponseCallback;

import okhttp3.ResponseBody;

public final class FeedbackHandler extends ResponseCallback {
    public final FeedbackRequestContext owner;

    public FeedbackHandler(FeedbackRequestContext owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // The body is cast but never used, so a response that is not a ResponseBody throws
        // ClassCastException; onFeedbackPosted receives no data.
        ResponseBody feedbackPosted = (ResponseBody) response;
        this.owner.feedbackCallback.onFeedbackPosted();
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.feedbackCallback.onException(zdPortalException);
    }
}
