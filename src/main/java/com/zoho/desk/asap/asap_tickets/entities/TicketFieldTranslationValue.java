package com.zoho.desk.asap.asap_tickets.entities;

/** One pick-list value of a ticket field translated into one locale (DeskPickListTranslations table). */
public class TicketFieldTranslationValue {

    /** The field's api name. */
    public String moduleName;
    public String locale;
    /** The value as the server stores it (the pick list's display name). */
    public String value;
    public String translatedValue;
}
