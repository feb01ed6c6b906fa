/*
 * Persists the SDK's settings in one private SharedPreferences file behind a process-wide
 * singleton. The synced ASAPConfiguration, the ZDPHCPreferences and the DeskUserProfile are stored
 * as Gson JSON strings and cached in memory after the first read, so the getters reuse the parsed
 * object until a save or reset replaces it. checkAndSaveAppCredentials drops the set-up and
 * preferences whenever the org or app id changes, so they are fetched again. removeUser drops only
 * the user and the token.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.ASAPConfiguration;
import com.zoho.desk.asap.api.response.ASAPLocale;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

import java.util.ArrayList;

/**
 * The SDK's stored settings: the app credentials and portal domain from init, the portal set-up
 * synced from the server, the help-center preferences and the signed-in user.
 */
public class ZohoDeskPrefUtil {

    /**
     * Every key below is stored in this one file, so renaming a key string leaves values already
     * stored under the old name unread.
     */
    private static final String PREF_NAME = "ZDPortalSDKPrefs";
    private static final String ORG_ID = "orgId";
    private static final String APP_ID = "appId";
    private static final String DOMAIN = "domain";
    private static final String CONFIG = "asapConfiguration";
    private static final String HC_PREFERENCES = "hcPreferences";
    private static final String USER = "userDetails";
    private static final String USER_TOKEN = "userToken";
    private static final String CACHE_CLEARED_TIME = "cacheClearedTime";
    private static final String LIVE_CHAT_INITIATED = "liveChatInitiated";

    /**
     * Created lazily under the class lock in getInstance; the caches below stay current only for
     * writes made through this instance.
     */
    private static ZohoDeskPrefUtil instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    /**
     * Lazy caches of the JSON stored under CONFIG, HC_PREFERENCES and USER; null means not yet
     * read, or reset.
     */
    private ASAPConfiguration configuration;
    private ZDPHCPreferences hcPreferences;
    private DeskUserProfile user;

    private ZohoDeskPrefUtil(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ZohoDeskPrefUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the singleton does not hold on
            // to an Activity.
            instance = new ZohoDeskPrefUtil(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    // App credentials and domain

    /**
     * Stores the org and app ids. Other credentials than the stored ones drop the synced set-up,
     * so the next call syncs it again for the new app.
     */
    public void checkAndSaveAppCredentials(long orgId, String appId) {
        // Compares with the stored values: a stored pair (5, "a") followed by a call with (5, "b")
        // clears the set-up, while repeating the same pair writes nothing. TextUtils.equals treats
        // two nulls as equal.
        if (orgId != getOrgId() || !TextUtils.equals(appId, getAppId())) {
            // The caches are cleared along with the stored JSON; otherwise the getters would keep
            // serving the old app's cached set-up.
            configuration = null;
            hcPreferences = null;
            // One editor removes the old data and writes the new ids together; apply updates
            // memory at once and writes to disk in the background.
            preferences.edit().remove(CONFIG).remove(HC_PREFERENCES)
                    .putLong(ORG_ID, orgId).putString(APP_ID, appId).apply();
        }
    }

    public long getOrgId() {
        return preferences.getLong(ORG_ID, 0L);
    }

    public String getAppId() {
        return preferences.getString(APP_ID, null);
    }

    public String getDomain() {
        return preferences.getString(DOMAIN, null);
    }

    /**
     * The value is stored as given; ZohoDeskAPIImpl.init adds the trailing slash before calling
     * this.
     */
    public void setDomain(String domain) {
        preferences.edit().putString(DOMAIN, domain).apply();
    }

    // Portal set-up from the sync call

    public void saveASAPConfiguration(ASAPConfiguration asapConfiguration) {
        // The cache and the stored copy are updated together, so later getters see the new set-up
        // without parsing the JSON again.
        configuration = asapConfiguration;
        preferences.edit().putString(CONFIG, gson.toJson(asapConfiguration)).apply();
    }

    private ASAPConfiguration getConfiguration() {
        if (configuration == null) {
            String json = preferences.getString(CONFIG, null);
            // With nothing stored, an empty ASAPConfiguration is cached and is not written back.
            // The getters then read its field values instead of failing on null before the first
            // sync.
            configuration = json != null ? gson.fromJson(json, ASAPConfiguration.class) : new ASAPConfiguration();
        }
        return configuration;
    }

    /** True once the portal set-up has been synced for the current app. */
    public boolean isInitFetchDone() {
        // Checks the stored key, not the cache, so the empty fallback object from getConfiguration
        // does not count as synced.
        return preferences.contains(CONFIG);
    }

    public String getDeskKey() {
        return getConfiguration().portalId;
    }

    public String getHCId() {
        return getConfiguration().hcId;
    }

    public String getAsapId() {
        return getConfiguration().asapId;
    }

    /** The department the app is limited to, or an empty string. */
    public String getDepartmentId() {
        String departmentId = getConfiguration().departmentId;
        // A null department becomes an empty string, so callers need no null check.
        return departmentId == null ? "" : departmentId;
    }

    public ArrayList<String> getKBRootCategIds() {
        // Returns the stored list as it is, without the empty-list replacement that getLocales
        // applies.
        return getConfiguration().kbRootCategIds;
    }

    public ArrayList<String> getCommunityRootCategIds() {
        return getConfiguration().communityRootCategIds;
    }

    public ArrayList<ASAPLocale> getLocales() {
        ArrayList<ASAPLocale> locales = getConfiguration().locales;
        // A missing list becomes a new empty list on each call and is not stored, so adding to it
        // changes nothing that is kept.
        return locales == null ? new ArrayList<ASAPLocale>() : locales;
    }

    /**
     * Each of these one-line getters reads through getConfiguration, so the first one used
     * triggers the lazy parse.
     */
    public String getKbDisplayName() { return getConfiguration().kbDisplayName; }
    public String getCommunityDisplayName() { return getConfiguration().communityDisplayName; }
    public String getTicketsDisplayName() { return getConfiguration().ticketsDisplayName; }
    public String getSiqDisplayName() { return getConfiguration().siqDisplayName; }
    public String getGcDisplayName() { return getConfiguration().gcDisplayName; }
    public String getAnswerBotDisplayName() { return getConfiguration().answerBotDisplayName; }
    public String getZbmDisplayName() { return getConfiguration().zbmDisplayName; }
    public String getLogoURL() { return getConfiguration().logoURL; }
    public String getGreetingMsg() { return getConfiguration().greetingMsg; }
    public String getIntroMsg() { return getConfiguration().introMsg; }

    public boolean isKBAvailForAndroid() { return getConfiguration().isKBAvailForAndroid; }
    public boolean isCommunityAvailForAndroid() { return getConfiguration().isCommunityAvailForAndroid; }
    public boolean isTicketsAvailForAndroid() { return getConfiguration().isTicketsAvailForAndroid; }
    public boolean isGCEnabled() { return getConfiguration().isGCEnabled; }
    public boolean isAnswerBotEnabled() { return getConfiguration().isAnswerBotEnabled; }
    public boolean isZBMEnabled() { return getConfiguration().isZBMEnabled; }
    public boolean isCCTicketsEnabled() { return getConfiguration().isCCTicketsEnabled; }
    public boolean showZohoTag() { return getConfiguration().showZohoTag; }

    /**
     * Kept under its own key, outside the set-up JSON, so neither checkAndSaveAppCredentials nor
     * removeUser clears it.
     */
    public boolean isLiveChatInitiated() {
        return preferences.getBoolean(LIVE_CHAT_INITIATED, false);
    }

    public void setLiveChatInitiated(boolean initiated) {
        preferences.edit().putBoolean(LIVE_CHAT_INITIATED, initiated).apply();
    }

    // Help-center preferences

    public void saveHCPreferences(ZDPHCPreferences preferencesData) {
        // Follows the same cache-plus-JSON pattern as saveASAPConfiguration.
        hcPreferences = preferencesData;
        preferences.edit().putString(HC_PREFERENCES, gson.toJson(preferencesData)).apply();
    }

    private ZDPHCPreferences getHCPreferences() {
        if (hcPreferences == null) {
            String json = preferences.getString(HC_PREFERENCES, null);
            // An empty ZDPHCPreferences is cached when nothing is stored, so the getters below
            // never see null; it is not written back.
            hcPreferences = json != null ? gson.fromJson(json, ZDPHCPreferences.class) : new ZDPHCPreferences();
        }
        return hcPreferences;
    }

    public String getSearchScope() { return getHCPreferences().getSearchScope(); }
    public boolean isSecondaryContactsEnabled() { return getHCPreferences().isSecondaryContactsEnabled(); }
    public boolean isArticleTimeVisible() { return getHCPreferences().isArticleTimeVisible(); }
    public boolean isArticleAuthorInfoVisible() { return getHCPreferences().isArticleAuthorInfoVisible(); }
    public boolean isAccountsTicketsEnabled() { return getHCPreferences().isAccountsTicketsEnabled(); }
    public boolean isPayLoadEncryptionEnabled() { return getHCPreferences().isPayLoadEncryptionEnabled(); }
    public String showFeedbackFormOnDislike() { return getHCPreferences().showFeedbackFormOnDislike(); }
    public boolean isTagsVisible() { return getHCPreferences().isTagsVisible(); }
    public boolean showSubmitTicketForGuest() { return getHCPreferences().showSubmitTicketForGuest(); }
    public boolean isKBVisisble() { return getHCPreferences().isKBVisible(); }
    public boolean isForumVisible() { return getHCPreferences().isForumsVisible(); }
    public boolean isHelpCenterPublic() { return getHCPreferences().isHelpCenterPublic(); }

    // Signed-in user

    public void setUserPref(DeskUserProfile userDetails) {
        user = userDetails;
        preferences.edit().putString(USER, gson.toJson(userDetails)).apply();
    }

    private DeskUserProfile getUser() {
        if (user == null) {
            String json = preferences.getString(USER, null);
            // Unlike the set-up, a missing user stays null so that isUserSignedIn can report a
            // signed-out state. While no user is stored, each call reads the preferences again.
            user = json != null ? gson.fromJson(json, DeskUserProfile.class) : null;
        }
        return user;
    }

    public boolean isUserSignedIn() {
        return getUser() != null;
    }

    /**
     * Each of these getters returns null when no user is stored, instead of throwing.
     */
    public String getCurrentUserID() { return getUser() == null ? null : getUser().getId(); }
    public String getCurrentUserName() { return getUser() == null ? null : getUser().getName(); }
    public String getCurrentUserEmailID() { return getUser() == null ? null : getUser().getEmail(); }
    public String getCurrentUserPhotoURL() { return getUser() == null ? null : getUser().getPhotoURL(); }
    public String getUserTimeZone() { return getUser() == null ? null : getUser().getTimeZone(); }

    /**
     * Read straight from storage with no cache, so a token saved by setUserToken is seen at once
     * within the process.
     */
    public String getUserToken() {
        return preferences.getString(USER_TOKEN, null);
    }

    public void setUserToken(String token) {
        preferences.edit().putString(USER_TOKEN, token).apply();
    }

    /** Forgets the signed-in user and the token. */
    public void removeUser() {
        // The cache is cleared along with the stored keys; the set-up, the help-center preferences
        // and the live chat flag stay.
        user = null;
        preferences.edit().remove(USER).remove(USER_TOKEN).apply();
    }

    public long getCacheClearedTime() {
        // Returns 0 when no time has been stored.
        return preferences.getLong(CACHE_CLEARED_TIME, 0L);
    }

    public void setCacheClearedTime(long time) {
        preferences.edit().putLong(CACHE_CLEARED_TIME, time).apply();
    }
}
