/*
 * A named scoreboard with a description, the points earned and a list of entries. Name,
 * description and points are plain strings with pass-through accessors.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonObject;
import java.util.ArrayList;

public class ASAPScoreBoard {

    private String name;
    private String description;
    private String pointsEarned;
    /**
     * Entries stay raw Gson JsonObject values, so readers pick fields out by key with get, which
     * returns null for a key an entry lacks.
     */
    private ArrayList<JsonObject> data;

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

    public String getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(String pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public ArrayList<JsonObject> getData() {
        return data;
    }

    public void setData(ArrayList<JsonObject> data) {
        this.data = data;
    }
}
