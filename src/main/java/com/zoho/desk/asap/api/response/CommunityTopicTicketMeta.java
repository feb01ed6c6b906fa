/*
 * The ticket tied to a topic: its id, its number and its status, each kept as a string with a
 * plain getter and setter.
 */
package com.zoho.desk.asap.api.response;

public class CommunityTopicTicketMeta {

    private String id;
    /**
     * Separate from id; a number kept as text such as "101" must be parsed before any arithmetic.
     */
    private String number;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
