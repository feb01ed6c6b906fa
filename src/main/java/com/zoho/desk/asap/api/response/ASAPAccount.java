/*
 * Data holder for one account record, with every value, the id included, kept as a String.
 */
package com.zoho.desk.asap.api.response;

public class ASAPAccount {

    private String id;
    private String accountName;
    private String website;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** PRIMARY for the contact's primary account. */
    private String mappingType;

    /**
     * mappingType has a getter but no setter, so within this class it can only be filled by
     * something that writes the field directly.
     */
    public String getMappingType() {
        return mappingType;
    }
}
