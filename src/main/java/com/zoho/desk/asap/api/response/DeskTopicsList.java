/*
 * A page of CommunityTopic results together with an int count.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class DeskTopicsList {

    /**
     * Starts as an empty list, unlike the other list wrappers, so getData is non-null until
     * setData(null) is called.
     */
    private ArrayList<CommunityTopic> data = new ArrayList<>();
    private int count;

    public ArrayList<CommunityTopic> getData() {
        return data;
    }

    public void setData(ArrayList<CommunityTopic> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
