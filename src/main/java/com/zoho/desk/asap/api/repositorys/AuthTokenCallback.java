/*
 * Feeds a token result into an AsapRequest and then runs it. c stores the access token on the
 * request as an authorization value and runs it. a runs it without a token, first setting a 403
 * error when unauthenticated is true, so the request classes shown return before sending. b does
 * nothing.
 */
package com.zoho.desk.asap.api.repositorys;

import android.text.TextUtils;

import com.zoho.accounts.clientframework.e_2;
import com.zoho.accounts.clientframework.h_2;
import com.zoho.accounts.clientframework.i_2;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class AuthTokenCallback implements i_2 {

    public final AsapRequest request;
    public final boolean unauthenticated;

    public final String portalId;

    public AuthTokenCallback(AsapRequest request, boolean isUnAuthenticated, String portalId) {
        this.request = request;
        this.unauthenticated = isUnAuthenticated;
        this.portalId = portalId;
    }

    @Override
    public final void b() {

    }

    @Override
    public final void a(e_2 oauthTokenResponse) {
        // Token fetch failed: the request still runs, flagged as unauthenticated when required
        if (unauthenticated) {
            ZDPortalException zdPortalException = new ZDPortalException(403, "Un Authenticated");
            request.error = zdPortalException;
        }
        // portalId is copied onto the request only on this path, and c leaves it untouched.
        request.portalId = portalId;
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(oauthTokenResponse.getDescription());
        request.run();
    }

    @Override
    public final void c(h_2 oauthTokenResponse) {
        if (oauthTokenResponse != null) {
            String accessToken = oauthTokenResponse.b();
            // A null result or an empty token leaves the request unrun, so none of its callbacks
            // fire from here.
            if (!TextUtils.isEmpty(accessToken)) {
                // The token gets a scheme prefix: for example "abc" becomes "Zoho-oauthtoken abc".
                request.authToken = "Zoho-oauthtoken " + accessToken;
                request.run();
            }
        }
    }
}
