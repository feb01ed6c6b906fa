package com.zoho.desk.asap.api.response;

/** A language the portal offers: its code (e.g. "fr") and its display name. */
public class ASAPLocale {
    public String locale;
    public String name;
}
