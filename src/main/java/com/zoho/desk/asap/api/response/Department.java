/*
 * A department with id, names, description, photo and two switches. Most fields have a getter and
 * a setter that pass values through, and both booleans read false unless set.
 */
package com.zoho.desk.asap.api.response;

public class Department {

    private String id;
    private String name;
    /**
     * Has a getter but no setter in this class, so it stays null unless something fills the
     * private field directly.
     */
    private String nameInCustomerPortal;
    private String description;
    private String photoURL;
    private boolean isEnabled;
    private boolean isAssignToTeamEnabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the portal-facing name as stored; it does not fall back to name when this field is
     * null.
     */
    public String getNameInCustomerPortal() {
        return nameInCustomerPortal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isAssignToTeamEnabled() {
        return isAssignToTeamEnabled;
    }

    public void setAssignToTeamEnabled(boolean isAssignToTeamEnabled) {
        this.isAssignToTeamEnabled = isAssignToTeamEnabled;
    }
}
