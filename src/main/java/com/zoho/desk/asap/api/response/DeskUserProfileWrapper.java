package com.zoho.desk.asap.api.response;

/** Answer to the sign-in provisioning call (POST me): the user, or a message when refused. */
public class DeskUserProfileWrapper {
    private DeskUserProfile userDetails;
    private String message;

    public DeskUserProfile getUserDetails() { return userDetails; }
    public String getMessage() { return message; }
}
