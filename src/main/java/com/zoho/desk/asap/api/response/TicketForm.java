package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class TicketForm {

    private ArrayList<TicketSection> form;

    public ArrayList<TicketSection> getForm() {
        return form;
    }

    public void setForm(ArrayList<TicketSection> form) {
        this.form = form;
    }
}
