/*
 * The community's preferences: which page to open first, the default topic type and the list of
 * topic types. Values are stored and returned unchanged.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class CommunityPreference {

    private String landingPage;
    /**
     * Nothing here checks that it appears in topicTypes, so a caller picking a default should
     * confirm it is in the list.
     */
    private String defaultTopicType;
    private ArrayList<String> topicTypes;

    public String getLandingPage() {
        return landingPage;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public String getDefaultTopicType() {
        return defaultTopicType;
    }

    public void setDefaultTopicType(String defaultTopicType) {
        this.defaultTopicType = defaultTopicType;
    }

    public ArrayList<String> getTopicTypes() {
        return topicTypes;
    }

    public void setTopicTypes(ArrayList<String> topicTypes) {
        this.topicTypes = topicTypes;
    }
}
