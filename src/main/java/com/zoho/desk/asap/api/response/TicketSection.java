/*
 * Groups ticket fields under one named section. fields keeps the order of the list it was given
 * and is returned by reference.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class TicketSection {

    private String id;
    private String sectionName;
    /**
     * A primitive flag, false until set; bean-style tools see it as a property named
     * customSection.
     */
    private boolean isCustomSection;
    /**
     * Null until set, so loops over getFields() need a null check.
     */
    private ArrayList<TicketField> fields;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isCustomSection() {
        return isCustomSection;
    }

    public void setCustomSection(boolean isCustomSection) {
        this.isCustomSection = isCustomSection;
    }

    public ArrayList<TicketField> getFields() {
        return fields;
    }

    public void setFields(ArrayList<TicketField> fields) {
        this.fields = fields;
    }
}
