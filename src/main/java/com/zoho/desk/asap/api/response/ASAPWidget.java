/*
 * One configurable widget: id, name, type, position and a free-form configuration. The settings
 * stay as a Gson JsonObject, so their shape depends on the widget type and this class reads none
 * of it.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonObject;

public class ASAPWidget {

    private String id;
    private String name;
    private String type;
    /**
     * A string, so sorting widgets by it compares text: "10" sorts before "9" unless both are
     * parsed to numbers first.
     */
    private String order;
    /**
     * Read keys from it with get, which gives null for a missing key; the object is stored and
     * returned without a copy.
     */
    private JsonObject configuration;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public JsonObject getConfiguration() {
        return configuration;
    }

    public void setConfiguration(JsonObject configuration) {
        this.configuration = configuration;
    }
}
