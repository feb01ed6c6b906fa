/*
 * A read-only view of the signed-in user's profile. It has only getters, so its fields change only
 * through whatever fills the private fields directly, and each stays null until then.
 */
package com.zoho.desk.asap.api.response;

/** The signed-in user's profile (GET/PUT me). */
public class DeskUserProfile {
    private String id;
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    private String photoURL;
    private String timeZone;
    /**
     * Links the user to a contact record by id; it is a separate field from id and may differ from
     * it.
     */
    private String contactId;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getEmail() { return email; }
    public String getPhotoURL() { return photoURL; }
    public String getTimeZone() { return timeZone; }
    public String getContactId() { return contactId; }
}
