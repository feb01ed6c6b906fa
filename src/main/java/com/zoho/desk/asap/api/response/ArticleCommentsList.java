/*
 * Wraps a list of ArticleComment under data; the getter returns the stored list itself, null until
 * set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ArticleCommentsList {

    private ArrayList<ArticleComment> data;

    public ArrayList<ArticleComment> getData() {
        return data;
    }

    public void setData(ArrayList<ArticleComment> data) {
        this.data = data;
    }
}
