// Stand-in for the sign-in service (not served publicly, and not rebuilt): its sign-in page and
// the client library's token keeping, plainly. The page signs an account of the stand-in portal
// server in by its email and redirects to the app with an access token that names the account
// ("standin." and the URL-safe Base64 of the email; the stand-in server reads the account back from
// it) and the token's lifetime in seconds (expires_in). The client hands out a token while it
// lives; it can't refresh one, so after expiry the user signs in again.
package com.zoho.accounts.clientframework;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInSignIn {

    /** Expiry (SystemClock.elapsedRealtime) of each token the page handed back. */
    private static final Map<String, Long> expiries = new HashMap<>();

    private StandInSignIn() {
    }

    /** The sign-in page: the account with this email signs in; the answer is the redirect to the app. */
    public static Uri signIn(String redirectUri, String email, long lifetimeSeconds) {
        String token = "standin." + Base64.encodeToString(email.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return Uri.parse(redirectUri).buildUpon().appendQueryParameter("access_token", token)
                .appendQueryParameter("expires_in", String.valueOf(lifetimeSeconds)).build();
    }

    /** The token of a redirect from the page (null when it has none); its expiry is kept. */
    public static String handleRedirection(Uri data) {
        String token = data != null ? data.getQueryParameter("access_token") : null;
        String expiresIn = data != null ? data.getQueryParameter("expires_in") : null;
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expiresIn)) {
            expiries.put(token, SystemClock.elapsedRealtime() + Long.parseLong(expiresIn) * 1000);
        }
        return token;
    }

    /** Hands the signed-in token to the callback while it lives (one the host app got itself has no known expiry). */
    public static void getToken(String token, i_2 callback) {
        callback.b();
        Long expiry = token != null ? expiries.get(token) : null;
        if (TextUtils.isEmpty(token)) {
            callback.a(new e_2("No user signed in"));
        } else if (expiry != null && SystemClock.elapsedRealtime() >= expiry) {
            callback.a(new e_2("The sign-in has expired; sign in again"));
        } else {
            callback.c(new h_2(token));
        }
    }

    /** Signs out: the token is forgotten. */
    public static void signOut(String token) {
        expiries.remove(token);
    }
}
