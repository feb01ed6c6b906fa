package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.Dao;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.List;

/** Access to the DeskCommunityCategory table of DeskCommunityDatabase. */
@Dao
public interface CommunityCategoryDao {

    /** The categories whose parent is categoryId, in the order the portal sent them. */
    List<CommunityCategoryEntity> getChildCommunityCategories(String categoryId);

    /** The categories without a parent. */
    List<CommunityCategoryEntity> getRootCategories();

    CommunityCategoryEntity getCategory(String categoryId);

    /** Stores the categories, replacing a stored one with the same id. */
    void insertAll(List<CommunityCategoryEntity> categories);

    void updateCategory(CommunityCategoryEntity category);

    /** Raises (or lowers) the post count of the category and of its parent by one. */
    void updateCategoryCount(String categoryId, boolean increase);

    void deleteAllCategories();
}
