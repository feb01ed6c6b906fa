/*
 * Wraps a list of CommunityCategory under data; getData returns that list itself, so each
 * element's child list is reached from it.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class CommunityCategoriesList {

    private ArrayList<CommunityCategory> data;

    public ArrayList<CommunityCategory> getData() {
        return data;
    }

    public void setData(ArrayList<CommunityCategory> data) {
        this.data = data;
    }
}
