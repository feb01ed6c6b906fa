/*
 * Holds one support ticket as mutable fields. Ids, times, counts and classification are text;
 * people, product, account, layout and resolution are nested objects; there is also a list of
 * secondary contacts and an open map of custom fields. Each accessor reads or writes its field
 * directly, with no parsing, validation or derived values. Contact, product and layout each appear
 * twice, once as an id and once as an object, and nothing here keeps each pair in step.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.HashMap;

public class Ticket {

    /**
     * Both the id and the ticket number are text. Compare them with equals, since separately built
     * Strings with the same text are not ==.
     */
    private String id;
    private String ticketNumber;
    private String subject;
    private String description;
    /**
     * status and statusType are set independently, so changing one leaves the other as it was.
     * Code that relies on both must set both.
     */
    private String status;
    private String statusType;
    private String priority;
    private String channel;
    private String classification;
    private String category;
    private String subCategory;
    private String email;
    private String phone;
    private String language;
    private String departmentId;
    /**
     * layoutId, productId and contactId sit beside the layoutDetails, product and contact objects.
     * No setter copies an id from its object or back.
     */
    private String layoutId;
    private String productId;
    /**
     * The due, created and modified times are unparsed text. compareTo orders them lexically,
     * which matches time order only when all use one fixed-width format.
     */
    private String dueDate;
    private String createdTime;
    private String modifiedTime;
    private String contactId;
    private String webUrl;
    /**
     * The counts are text: Integer.parseInt("3") + 1 gives 4, and parsing a null count throws
     * NumberFormatException.
     */
    private String commentCount;
    private String threadCount;
    private ASAPUser assignee;
    private ASAPUser contact;
    private Product product;
    private ASAPAccount account;
    private Layout layoutDetails;
    private TicketResolution resolution;
    /**
     * Held by reference. The entries are plain strings, and the list reads null until set.
     */
    private ArrayList<String> secondaryContacts;
    /**
     * The values are untyped Object, so each read needs an instanceof check or a cast. get returns
     * null both for an absent key and for a key mapped to null; containsKey tells the two apart.
     */
    private HashMap<String, Object> customFields;
    /**
     * A primitive flag, false until set. Its getter is hasBluePrint(), which JavaBeans
     * introspection does not treat as a property getter because it lacks an is or get prefix.
     */
    private boolean hasBluePrint;

    public ASAPUser getContact() {
        return contact;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    public ASAPUser getAssignee() {
        return assignee;
    }

    public void setAssignee(ASAPUser assignee) {
        this.assignee = assignee;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ASAPAccount getAccount() {
        return account;
    }

    public void setAccount(ASAPAccount account) {
        this.account = account;
    }

    public Layout getLayoutDetails() {
        return layoutDetails;
    }

    public void setLayoutDetails(Layout layoutDetails) {
        this.layoutDetails = layoutDetails;
    }

    public TicketResolution getResolution() {
        return resolution;
    }

    public void setResolution(TicketResolution resolution) {
        this.resolution = resolution;
    }

    public ArrayList<String> getSecondaryContacts() {
        return secondaryContacts;
    }

    public void setSecondaryContacts(ArrayList<String> secondaryContacts) {
        this.secondaryContacts = secondaryContacts;
    }

    /**
     * Returns the live map, so puts made through it change this ticket.
     */
    public HashMap<String, Object> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(HashMap<String, Object> customFields) {
        this.customFields = customFields;
    }

    public boolean hasBluePrint() {
        return hasBluePrint;
    }

    public void setHasBluePrint(boolean hasBluePrint) {
        this.hasBluePrint = hasBluePrint;
    }

    /** When the ticket was put on hold (on-hold tickets only). */
    private String onholdTime;

    /**
     * Returns the stored text unparsed; it reads null while the field is unassigned.
     */
    public String getOnholdTime() {
        return onholdTime;
    }
}
