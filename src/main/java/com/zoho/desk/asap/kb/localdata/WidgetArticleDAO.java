package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

import java.util.List;

/** Access to the WidgetArticles table: the articles cached for each home-screen widget type. */
public interface WidgetArticleDAO {

    List<KBWidgetsArticleEntity> getWidgetArticles(String widgetType);

    void insertWidgetArticles(List<KBWidgetsArticleEntity> articles);

    void deleteWidgetArticles(String widgetType);
}
