/*
 * Wraps a list of ASAPAttachment under data. getData returns null until the list has been set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class ASAPAttachmentsList {

    private ArrayList<ASAPAttachment> data;

    public ArrayList<ASAPAttachment> getData() {
        return data;
    }

    public void setData(ArrayList<ASAPAttachment> data) {
        this.data = data;
    }
}
