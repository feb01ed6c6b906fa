/*
 * Describes one product by id, name, code and description, all text fields read and written
 * directly with no checks.
 */
package com.zoho.desk.asap.api.response;

public class Product {

    /**
     * The id is text. A Ticket can carry this id and a Product object separately, and nothing
     * keeps the two equal.
     */
    private String id;
    private String productName;
    private String productCode;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
