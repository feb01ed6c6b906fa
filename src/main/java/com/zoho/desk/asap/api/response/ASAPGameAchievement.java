/*
 * Pairs a game level with a user's points and badge count, both kept as strings that callers
 * parse. The level's name is reached through getLevel().getName(), which needs a null check first
 * because level is null until set.
 */
package com.zoho.desk.asap.api.response;

public class ASAPGameAchievement {

    private ASAPGameLevel level;
    private String points;
    private String badgeCount;

    public ASAPGameLevel getLevel() {
        return level;
    }

    public void setLevel(ASAPGameLevel level) {
        this.level = level;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(String badgeCount) {
        this.badgeCount = badgeCount;
    }
}
