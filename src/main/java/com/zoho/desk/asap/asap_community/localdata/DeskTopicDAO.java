package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.Dao;

import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.util.List;

/** Access to the DeskTopic table: the cached rows of the topic lists and the fetched topics. */
@Dao
public interface DeskTopicDAO {

    /**
     * The cached topics of a list: of the category (all categories when categoryId is null or
     * "-1"), of the type and of the label (status) when these are given, in the order they came.
     */
    List<TopicEntity> getTopics(String categoryId, String type, String label);

    TopicEntity getTopicById(String topicId);

    void insert(List<TopicEntity> topics);

    /** Writes back a stored topic (found by its rowId). */
    void saveTopic(TopicEntity topic);

    /** Drops the cached topics of a list, as getTopics selects them. */
    void deleteTopics(String categoryId, String type, String label);

    void deleteTopicsByCategory(String categoryId);

    /** Drops every cached row of the topic. */
    void deleteTopic(String topicId);
}
