/*
 * Describes a contact: id, full and split names, email, phone, photo and the id of the account the
 * contact belongs to. Getters and setters pass values straight through, so nothing keeps the
 * fields consistent with one another.
 */
package com.zoho.desk.asap.api.response;

public class ASAPContact {

    private String id;
    /**
     * Stored apart from firstName and lastName; nothing here builds one from the others, so the
     * three can disagree or be partly null.
     */
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String photoUrl;
    /**
     * Only the account's id string is kept; the account record itself is not embedded here.
     */
    private String accountId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
