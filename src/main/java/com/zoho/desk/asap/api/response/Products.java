/*
 * Wraps a list of products in one data field; getData reads null until setData is called.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class Products {

    private ArrayList<Product> data;

    public ArrayList<Product> getData() {
        return data;
    }

    public void setData(ArrayList<Product> data) {
        this.data = data;
    }
}
