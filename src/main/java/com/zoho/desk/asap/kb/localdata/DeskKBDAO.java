package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.List;

/** Access to the KBCategory table of DeskKBDatabase. */
public interface DeskKBDAO {

    /** The categories under categoryId (the root categories when it is null) in the given locale, in stored order. */
    List<KBCategoryEntitiy> getCategories(String categoryId, String locale);

    KBCategoryEntitiy getCategory(String categoryId);

    String getRootCategoryId(String categoryId);

    void insertCategories(List<KBCategoryEntitiy> categories);

    void clearAll();

    /** Deletes the categories under categoryId. */
    void clearForCategory(String categoryId);
}
