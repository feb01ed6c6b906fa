/*
 * Describes one ticket layout with text ids and names plus one boolean default flag, each read and
 * written directly.
 */
package com.zoho.desk.asap.api.response;

public class Layout {

    private String id;
    private String layoutName;
    private String layoutDesc;
    private String photoURL;
    /**
     * The department is held as text, with no check against any department list.
     */
    private String departmentId;
    /**
     * A primitive flag, so it reads false until set. Because its accessors are isDefaultLayout and
     * setDefaultLayout, bean-style tools map them to a property named defaultLayout.
     */
    private boolean isDefaultLayout;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getLayoutDesc() {
        return layoutDesc;
    }

    public void setLayoutDesc(String layoutDesc) {
        this.layoutDesc = layoutDesc;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public boolean isDefaultLayout() {
        return isDefaultLayout;
    }

    public void setDefaultLayout(boolean isDefaultLayout) {
        this.isDefaultLayout = isDefaultLayout;
    }
}
