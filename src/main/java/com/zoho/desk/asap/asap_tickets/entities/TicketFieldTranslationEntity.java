package com.zoho.desk.asap.asap_tickets.entities;

/** A ticket field's label translated into one locale (DeskTicketFieldTranslations table). */
public class TicketFieldTranslationEntity {

    /** The field's api name. */
    public String moduleName;
    public String locale;
    public String translatedLabel;
}
