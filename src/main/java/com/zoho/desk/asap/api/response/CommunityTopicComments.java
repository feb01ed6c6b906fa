/*
 * Wraps a list of CommunityTopicComment under data; replies sit in the same flat list, linked only
 * by parentCommentId.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class CommunityTopicComments {

    private ArrayList<CommunityTopicComment> data;

    public ArrayList<CommunityTopicComment> getData() {
        return data;
    }

    public void setData(ArrayList<CommunityTopicComment> data) {
        this.data = data;
    }
}
