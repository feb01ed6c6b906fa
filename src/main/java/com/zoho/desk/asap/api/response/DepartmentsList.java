/*
 * Wraps a list of Department under data; the getter returns the stored list itself, null until
 * set.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class DepartmentsList {

    private ArrayList<Department> data;

    public ArrayList<Department> getData() {
        return data;
    }

    public void setData(ArrayList<Department> data) {
        this.data = data;
    }
}
