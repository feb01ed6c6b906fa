/*
 * Data holder for one badge: id, name, description, icon URL and the time it was earned, all
 * stored as Strings with plain getters and setters.
 */
package com.zoho.desk.asap.api.response;

public class ASAPBadge {

    private String id;
    private String name;
    private String description;
    private String iconUrl;
    /**
     * earnedTime is raw text, so callers have to parse it before sorting or comparing badges by
     * time.
     */
    private String earnedTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getEarnedTime() {
        return earnedTime;
    }

    public void setEarnedTime(String earnedTime) {
        this.earnedTime = earnedTime;
    }
}
