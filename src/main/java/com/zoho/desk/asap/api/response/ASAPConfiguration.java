package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The portal's set-up for this app (mobile/asapApp/{appId}): the key that authorises portal calls,
 * help-center and app ids, the root categories and department the app is limited to, its
 * languages, module names and switches.
 */
public class ASAPConfiguration {
    public String portalId;
    public String hcId;
    public String asapId;
    public String departmentId;
    public ArrayList<String> kbRootCategIds;
    public ArrayList<String> communityRootCategIds;
    public ArrayList<ASAPLocale> locales;
    public String kbDisplayName;
    public String communityDisplayName;
    public String ticketsDisplayName;
    public String siqDisplayName;
    public String gcDisplayName;
    public String answerBotDisplayName;
    public String zbmDisplayName;
    /** The portal's logo, and the greeting and intro the home screen's header shows. */
    public String logoURL;
    public String greetingMsg;
    public String introMsg;
    public boolean isKBAvailForAndroid = true;
    public boolean isCommunityAvailForAndroid = true;
    public boolean isTicketsAvailForAndroid = true;
    public boolean isGCEnabled;
    public boolean isAnswerBotEnabled;
    public boolean isZBMEnabled;
    public boolean isCCTicketsEnabled;
    public boolean showZohoTag = true;
}
