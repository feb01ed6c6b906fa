/*
 * Wraps a Form, which holds sections that each hold TicketField entries, giving the path
 * TicketForm to Form to TicketSection to TicketField.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class TicketForm {

    /**
     * Null until setForm runs, so calling getForm().getSections() before then throws
     * NullPointerException.
     */
    private Form form;

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    /** The layout's form: its sections, each with its fields in order. */
    public static class Form {

        private ArrayList<TicketSection> sections;

        public ArrayList<TicketSection> getSections() {
            return sections;
        }

        public void setSections(ArrayList<TicketSection> sections) {
            this.sections = sections;
        }
    }
}
