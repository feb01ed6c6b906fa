/*
 * Wraps a list of articles in one data field; getData returns null until setData is called.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class KBArticlesList {

    private ArrayList<KBArticle> data;

    public ArrayList<KBArticle> getData() {
        return data;
    }

    public void setData(ArrayList<KBArticle> data) {
        this.data = data;
    }
}
