/*
 * A topic tag holding only its name, with a plain getter and setter.
 */
package com.zoho.desk.asap.api.response;

public class CommunityTopicTag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
