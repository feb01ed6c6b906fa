package com.zoho.desk.asap.api.response;

/** A user's level in the community game. */
public class ASAPGameLevel {

    private String name;

    public String getName() {
        return name;
    }
}
