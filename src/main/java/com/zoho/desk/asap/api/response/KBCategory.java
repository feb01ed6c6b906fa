/*
 * Describes one knowledge-base category as plain text fields plus a child list of the same type,
 * so categories can nest into a tree of any depth. Nothing here computes or checks values; each
 * accessor reads or writes its field directly.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

public class KBCategory {

    private String id;
    private String name;
    private String translatedName;
    private String description;
    private String permalink;
    private String logoUrl;
    /**
     * parentCategoryId and rootCategoryId are plain strings with no link to the child lists, so a
     * child's parent id is not checked against the node that holds it.
     */
    private String parentCategoryId;
    private String rootCategoryId;
    /**
     * The counts are text: Integer.parseInt("7") gives 7 for arithmetic, and a null count throws
     * NumberFormatException.
     */
    private String articlesCount;
    private String sectionsCount;
    /**
     * The order is text, so string sorting puts "10" before "2"; parse it first for numeric order.
     */
    private String order;
    private String locale;
    /**
     * Holds the subcategories. Walking the whole tree means recursing into each child's own child
     * list, which reads null wherever none was set, so guard each level.
     */
    private ArrayList<KBCategory> child;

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

    public String getTranslatedName() {
        return translatedName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public String getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(String articlesCount) {
        this.articlesCount = articlesCount;
    }

    public String getSectionsCount() {
        return sectionsCount;
    }

    public void setSectionsCount(String sectionsCount) {
        this.sectionsCount = sectionsCount;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public ArrayList<KBCategory> getChild() {
        return child;
    }

    public void setChild(ArrayList<KBCategory> child) {
        this.child = child;
    }
}
