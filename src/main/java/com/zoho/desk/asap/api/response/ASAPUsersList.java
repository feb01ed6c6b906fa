package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ASAPUsersList {

    private ArrayList<ASAPCommunityUser> data;

    public ArrayList<ASAPCommunityUser> getData() {
        return data;
    }

    public void setData(ArrayList<ASAPCommunityUser> data) {
        this.data = data;
    }
}
