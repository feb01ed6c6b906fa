/*
 * Names one ticket template and ties it to a department and a layout by id, all as text read and
 * written directly.
 */
package com.zoho.desk.asap.api.response;

public class TicketTemplate {

    private String id;
    private String templateName;
    private String departmentId;
    /**
     * Holds only the layout's id as text; this class has no Layout object and does no lookup.
     */
    private String layoutId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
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
}
