package com.zoho.desk.asap.api;

import android.content.Context;
import android.util.Log;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

/**
 * Entry point for host apps: initialises the portal SDK with the org id, the app id and the
 * domain. The domain becomes the base of every REST call ({domain}portal/api/...).
 */
public class ZohoDeskPortalSDK {

    private static ZohoDeskPortalSDK instance;

    private final Context context;

    private ZohoDeskPortalSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK(context);
        }
        return instance;
    }

    /**
     * domain is the portal's address, e.g. "https://desk.example.com/" (a missing trailing slash
     * is added).
     */
    public void initDesk(long orgId, String appId, String domain) {
        ZohoDeskAPIImpl.getInstance(context).init(orgId, appId, domain);
    }

    /** Signs a user in with the token the host app got from its own sign-in. */
    public void setUserToken(String userToken, ZDPortalCallback.SetUserCallback callback) {
        ZohoDeskAPIImpl.getInstance(context).setUserToken(userToken, callback);
    }

    public boolean isUserSignedIn() {
        return ZohoDeskAPIImpl.getInstance(context).isIAMLoggedIn();
    }

    public void logout() {
        ZohoDeskAPIImpl.getInstance(context).removeUser();
    }

    public static void enableLogs() {
        Logger.enabled = true;
    }

    public static void disableLogs() {
        Logger.enabled = false;
    }

    public static class Logger {

        static boolean enabled;

        public static boolean isEnabled() {
            return enabled;
        }

        /** Writes the message to the log only when logging was enabled by the host app. */
        public static void checkAndLogMessage(String message) {
            if (enabled && message != null) {
                Log.d("ZohoDeskPortalSDK", message);
            }
        }
    }
}
