package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.Dao;

import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity;

import java.util.List;

/** Access to the DeskWidgetTopic table: the topics cached for each home-screen widget type. */
@Dao
public interface WidgetTopicDAO {

    List<WidgetTopicEntity> getWidgetTopics(String widgetType);

    void insertWidgetTopics(List<WidgetTopicEntity> topics);

    void deleteWidgetTopics(String widgetType);
}
