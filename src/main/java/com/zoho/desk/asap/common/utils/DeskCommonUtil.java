package com.zoho.desk.asap.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPLocale;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformConfiguration;
import com.zoho.desk.platform.sdk.ZPlatformSDK;
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Pair;

/**
 * The portal's settings (themes, fonts, language, which modules and features are enabled, the
 * hooks a host app hands in) and the helpers every screen shares: localised strings and drawables,
 * server time formatting, attachment types, events.
 */
public class DeskCommonUtil {

    private static DeskCommonUtil instance;

    public static synchronized DeskCommonUtil getInstance() {
        if (instance == null) {
            instance = new DeskCommonUtil();
        }
        return instance;
    }

    /** Opens a chat with an agent; handed in by the chat module. */
    public interface ChatInterface {
        void startChat(Activity activity);

        boolean isChatAllowedInBusinessHours(Context context);
    }

    /** Guided conversations, the answer bot and the business messenger; handed in by the chat kit. */
    public interface GCInterface {
        void startChat(Activity activity);

        void startZIABot(Activity activity);

        void startBusinessMessenger(Activity activity);
    }

    /** Receives an image URL with the headers needed to load it. */
    public abstract static class ImgURLCallback {
        public abstract void onImgURLConstructed(GlideUrl imageUrl);
    }

    /** The typefaces the portal's texts use, by weight. */
    public static class FontBuilder {
        private final Typeface regular;
        private final Typeface medium;

        public FontBuilder(Typeface regular, Typeface medium) {
            this.regular = regular;
            this.medium = medium;
        }

        public Typeface getRegular() {
            return regular;
        }

        public Typeface getMedium() {
            return medium;
        }
    }

    private static final String SERVER_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private ZDPTheme lightThemeBuilder = ZDPTheme.Companion.light();
    private ZDPTheme darkThemeBuilder = ZDPTheme.Companion.dark();
    private FontBuilder fontBuilder;
    private int nightModeFlags = Configuration.UI_MODE_NIGHT_UNDEFINED;
    private ZPlatformThemeType themeType = ZPlatformThemeType.SYSTEM;
    private Locale locale;
    private boolean localeChanged;
    private ChatInterface chatInterface;
    private GCInterface gcInterface;
    private ZDPEvents.EventListener eventListener;
    private Pair<String, String> formToLoad;

    // Features a host app switches on or off
    public boolean kbEnabled = true;
    public boolean communityEnabled = true;
    public boolean ticketsEnabled = true;
    public boolean submitTicketEnabled = true;
    public boolean addTopicEnabled = true;
    public boolean liveChatEnabled = true;
    public boolean chatBotEnabled = true;
    public boolean answerBotEnabled = true;
    public boolean zbmEnabled = true;
    public boolean sideMenuEnabled = true;
    public boolean globalSearchEnabled = true;
    public boolean moduleBasedSearchEnabled = false;
    public boolean langChooserEnabled = true;
    public boolean shareEnabled = true;
    public boolean attachmentDownloadEnabled = true;
    public boolean attachmentUploadEnabled = true;
    public boolean voiceToSearchEnabled = true;
    public boolean poweredByFooterEnabled = true;
    public boolean screenShotDisabled = false;
    public boolean clipboardDisabled = false;

    private DeskCommonUtil() {
    }

    // Themes and fonts

    public ZDPTheme getLightThemeBuilder() {
        return lightThemeBuilder;
    }

    public void setLightThemeBuilder(ZDPTheme theme) {
        lightThemeBuilder = theme;
    }

    public ZDPTheme getDarkThemeBuilder() {
        return darkThemeBuilder;
    }

    public void setDarkThemeBuilder(ZDPTheme theme) {
        darkThemeBuilder = theme;
    }

    /** The palette in use: the dark one while the device is in night mode. */
    public ZDPTheme getCurrentThemeBuilder() {
        return isDarkTheme() ? darkThemeBuilder : lightThemeBuilder;
    }

    public FontBuilder getFontBuilder() {
        return fontBuilder;
    }

    public void setFontBuilder(FontBuilder fontBuilder) {
        this.fontBuilder = fontBuilder;
    }

    public int getNightModeFlags() {
        return nightModeFlags;
    }

    /** The night bits of the configuration's uiMode, recorded by the base activity. */
    public void setNightModeFlags(int nightModeFlags) {
        this.nightModeFlags = nightModeFlags;
    }

    /** Light, dark, or the device's night mode (the default); the platform screens get it too. */
    public ZPlatformThemeType getThemeType() {
        return themeType;
    }

    public void setThemeType(ZPlatformThemeType themeType) {
        this.themeType = themeType;
    }

    /** The renderer's settings for the portal's screens (the app id ZDPBaseActivity provides). */
    public ZPlatformConfiguration getZdPlatformConfiguration() {
        return ZPlatformSDK.Companion.getConfiguration("ZohoDeskASAPSDK");
    }

    public boolean isDarkTheme() {
        return themeType == ZPlatformThemeType.DARK
                || (themeType == ZPlatformThemeType.SYSTEM && nightModeFlags == Configuration.UI_MODE_NIGHT_YES);
    }

    /** The colour with its alpha scaled to the given percentage, e.g. 80 keeps 80 % of it. */
    public static int adjustAlpha(int color, int alphaPercent) {
        int alpha = Math.round(Color.alpha(color) * alphaPercent / 100f);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    // Language

    /** The portal's locale; null until a language is set, when the device's is used. */
    public Locale getLocale() {
        return locale;
    }

    /** The language code in use: the one set for the portal, else the device's. */
    public String getLanguage() {
        return (locale != null ? locale : Locale.getDefault()).getLanguage();
    }

    /** Switches the language; screens see it through isLanguageChanged and localeChanged. */
    public void setLanguage(String language) {
        Locale newLocale = TextUtils.isEmpty(language) ? null : Locale.forLanguageTag(language);
        if (newLocale == null ? locale != null : !newLocale.equals(locale)) {
            localeChanged = true;
        }
        locale = newLocale;
    }

    public boolean isLanguageChanged(String language) {
        return !getLanguage().equals(language);
    }

    public boolean getLocaleChanged() {
        return localeChanged;
    }

    public void setLocaleChanged(boolean localeChanged) {
        this.localeChanged = localeChanged;
    }

    /** The locale sent to the KB: the portal language when the help centre offers it, else none. */
    public String getKBLocaleToSend(Context context) {
        String language = getLanguage();
        List<ASAPLocale> locales = ZohoDeskPrefUtil.getInstance(context).getLocales();
        if (locales != null) {
            for (ASAPLocale asapLocale : locales) {
                if (asapLocale.locale != null && (asapLocale.locale.equals(language)
                        || asapLocale.locale.startsWith(language + "-"))) {
                    return asapLocale.locale;
                }
            }
        }
        return null;
    }

    public boolean isLangChooserEnabled(Context context) {
        List<ASAPLocale> locales = ZohoDeskPrefUtil.getInstance(context).getLocales();
        return langChooserEnabled && locales != null && locales.size() > 1;
    }

    // Strings and drawables in the portal's language

    private Context localisedContext(Context context) {
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public String getString(Context context, int resId) {
        return localisedContext(context).getString(resId);
    }

    public String getString(Context context, int resId, Object... formatArgs) {
        return localisedContext(context).getString(resId, formatArgs);
    }

    /** A text already resolved is shown as it is. */
    public String getString(Context context, String text) {
        return text;
    }

    /**
     * A label with a count: the single form when count is "1", else the multiple form, each
     * formatted with the label text and the count.
     */
    public String getString(Context context, int singleRes, int multipleRes, int labelRes, String count) {
        int resId = "1".equals(count) ? singleRes : multipleRes;
        return getString(context, resId, getString(context, labelRes), count);
    }

    /** A count with its noun: the single form for 1, else the multiple one, showing countText. */
    public String getString(Context context, int singleRes, int multipleRes, String countText, int count) {
        return getString(context, count == 1 ? singleRes : multipleRes, countText);
    }

    public String getLocalisedString(Context context, int resId, Object... formatArgs) {
        return getString(context, resId, formatArgs);
    }

    public Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(localisedContext(context), resId);
    }

    // Settings

    public boolean isKBEnabled() { return kbEnabled; }
    public boolean isCommunityEnabled() { return communityEnabled; }
    public boolean isTicketsEnabled() { return ticketsEnabled; }
    public boolean isSubmitTicketEnabled() { return submitTicketEnabled; }
    public boolean isAddTopicEnabled() { return addTopicEnabled; }
    public boolean isLiveChatEnabled() { return liveChatEnabled; }
    public boolean isChatBotEnabled() { return chatBotEnabled; }
    public boolean isAnswerBotEnabled() { return answerBotEnabled; }
    public boolean isZBMEnabled() { return zbmEnabled; }
    public boolean isSideMenuEnabled() { return sideMenuEnabled; }
    public boolean isGlobalSearchEnabled() { return globalSearchEnabled; }
    public boolean isModuleBasedSearchEnabled() { return moduleBasedSearchEnabled; }
    public boolean isShareEnabled() { return shareEnabled; }
    public boolean isAttachmentDownloadEnabled() { return attachmentDownloadEnabled; }
    public boolean isAttachmentUploadEnabled() { return attachmentUploadEnabled; }
    public boolean isVoiceToSearchEnabled() { return voiceToSearchEnabled; }
    public boolean isPoweredByFooterEnabled() { return poweredByFooterEnabled; }
    public boolean isScreenShotDisabled() { return screenShotDisabled; }
    public boolean isClipboardDisabled() { return clipboardDisabled; }

    /** The department and layout ids of the ticket form to open directly, or null for the picker. */
    public Pair<String, String> getFormToLoad() {
        return formToLoad;
    }

    public void setFormToLoad(Pair<String, String> formToLoad) {
        this.formToLoad = formToLoad;
    }

    public ChatInterface getChatInterface() {
        return chatInterface;
    }

    public void setChatInterface(ChatInterface chatInterface) {
        this.chatInterface = chatInterface;
    }

    public GCInterface getGcInterface() {
        return gcInterface;
    }

    public void setGcInterface(GCInterface gcInterface) {
        this.gcInterface = gcInterface;
    }

    public ZDPEvents.EventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ZDPEvents.EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Hands the event to the host app's listener, when one is set. */
    public void checkAndTriggerEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen,
                                     ZDPEvents.EventSource source, String value) {
        if (eventListener != null) {
            eventListener.onEventOccurred(name, screen, source, value);
        }
    }

    // Assets, sharing, images

    /** Opens an asset, or null when it can't be read. */
    public InputStream readInputStreamFromAsset(Context context, String fileName) {
        try {
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public void handleShare(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** The image URL with the signed-in user's token, so portal-hosted images load. */
    public void buildLogoURL(Context context, String url, ImgURLCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        String token = ZohoDeskPrefUtil.getInstance(context).getUserToken();
        if (!TextUtils.isEmpty(token)) {
            headers.addHeader("Authorization", "Zoho-oauthtoken " + token);
        }
        callback.onImgURLConstructed(new GlideUrl(url, headers.build()));
    }

    // Text helpers

    /** Initials for an avatar: the first letters of the first two words, upper case. */
    public String getPlaceHolderText(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        initials.appendCodePoint(words[0].codePointAt(0));
        if (words.length > 1) {
            initials.appendCodePoint(words[1].codePointAt(0));
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    /** A count shortened for display: 950, 1.2K, 3.4M. */
    public String getFormattedCount(String count) {
        if (count == null) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        DecimalFormat format = new DecimalFormat("#.#");
        if (value >= 1_000_000) {
            return format.format(value / 1_000_000d) + "M";
        } else if (value >= 1_000) {
            return format.format(value / 1_000d) + "K";
        }
        return String.valueOf(value);
    }

    public boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static String extension(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public boolean isImg(String fileName) {
        switch (extension(fileName)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return true;
            default:
                return false;
        }
    }

    /** The MIME type from the file's extension, or null when unknown. */
    public String getAttachmentType(String fileName) {
        String ext = extension(fileName);
        if (ext.isEmpty()) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    /** A byte count for display: 512 B, 1.5 KB, 2.3 MB. */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    // Server times ("2024-05-05T12:38:50.000Z", UTC)

    /**
     * Time zone ids (as a user's profile carries them) that this device's zone data lacks:
     * java.util.TimeZone would read them as GMT, so callers keep the device clock for them.
     */
    private final Map<String, String> missingTZ = new AbstractMap<String, String>() {
        private final Set<String> known = new HashSet<>(Arrays.asList(TimeZone.getAvailableIDs()));

        @Override
        public boolean containsKey(Object id) {
            return id != null && !known.contains(id);
        }

        @Override
        public Set<Entry<String, String>> entrySet() {
            return Collections.emptySet();
        }
    };

    public Map<String, String> getMissingTZ() {
        return missingTZ;
    }

    /** The server time in milliseconds, or 0 when it can't be read. */
    public static long convertTimeToLong(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(SERVER_TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The server time as a Date, or null when there is none. */
    public Date getDisplayTime(Context context, String time) {
        long millis = convertTimeToLong(time);
        return millis == 0 ? null : new Date(millis);
    }

    /** Date and time in the portal's language, e.g. "5 May 2024 12:38 PM". */
    public String getFullDisplayDate(Context context, Date date) {
        if (date == null) {
            return "";
        }
        Locale displayLocale = locale != null ? locale : Locale.getDefault();
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, displayLocale).format(date);
    }

    /** How long ago, e.g. "5 minutes ago"; older than a week shows the date. */
    public String calculateTimeElapsed(Context context, Date date) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        if (now - date.getTime() > DateUtils.WEEK_IN_MILLIS) {
            return getFullDisplayDate(context, date);
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public CharSequence getDisplayTimeString(Context context, String time) {
        return calculateTimeElapsed(context, getDisplayTime(context, time));
    }

    /** Whole years since the server time (0 within the first year). */
    public int calculateYearElapsed(Context context, String time) {
        long millis = convertTimeToLong(time);
        if (millis == 0) {
            return 0;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return Math.max(years, 0);
    }
    // Conversation payloads (threads, comments, topic replies)

    /**
     * A ticket thread (convType 0: content, draft flag, "uploads") or a public comment (content,
     * "attachmentIds"); the ids are those of the uploaded attachments.
     */
    public HashMap<String, Object> formDataObjectForTicket(String content, boolean isDraft,
            HashMap<Integer, ASAPAttachmentUploadResponse> attachments, int convType) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("content", content);
        data.put("contentType", "html");
        if (convType == 0) {
            data.put("isDraft", isDraft);
            data.put("uploads", uploadedIds(attachments));
        } else {
            data.put("isPublic", true);
            data.put("attachmentIds", uploadedIds(attachments));
        }
        return data;
    }

    /** A topic comment or reply: content and the ids of the uploaded attachments. */
    public HashMap<String, Object> formDataObjectForTopic(String content,
            HashMap<Integer, ASAPAttachmentUploadResponse> attachments, int convType) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("content", content);
        data.put("contentType", "html");
        data.put("attachmentIds", uploadedIds(attachments));
        return data;
    }

    /** The ids of a conversation's attachments, as sent again with it. */
    public ArrayList<String> getAttachmentIdsListToSend(List<ASAPAttachment> attachments) {
        ArrayList<String> ids = new ArrayList<>();
        if (attachments != null) {
            for (ASAPAttachment attachment : attachments) {
                ids.add(attachment.getId());
            }
        }
        return ids;
    }

    private static ArrayList<String> uploadedIds(HashMap<Integer, ASAPAttachmentUploadResponse> attachments) {
        ArrayList<String> ids = new ArrayList<>();
        if (attachments != null) {
            for (ASAPAttachmentUploadResponse response : attachments.values()) {
                ids.add(response.getId());
            }
        }
        return ids;
    }
}
