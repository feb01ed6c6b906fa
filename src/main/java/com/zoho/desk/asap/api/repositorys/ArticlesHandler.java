/*
 * Delivers previous/next article results from a GetPrevNextArticlesTask to its prevNextCallback: a
 * success goes as a KBPrevNextArticlesList through onArticlesDownloaded, and a failure goes
 * through onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ArticlesHandler extends ResponseCallback {
    public final GetPrevNextArticlesTask owner;

    public ArticlesHandler(GetPrevNextArticlesTask owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // The unchecked cast throws ClassCastException for any other response type, which skips
        // the callback.
        this.owner.prevNextCallback.onArticlesDownloaded((KBPrevNextArticlesList) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.prevNextCallback.onException(zdPortalException);
    }
}
