package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.List;

/** Access to the SolutionDetails (articles) table of DeskKBDatabase. */
public interface ArticleDAO {

    List<KBArticleEntity> getArticlesByCategory(String categoryId, String locale);

    KBArticleEntity getArticle(String articleId, String locale);

    /** Stores the articles, replacing a stored row of the same article and locale. */
    void insertArticles(List<? extends KBArticleEntity> articles);

    void deleteArticlesByCategory(String categoryId);

    /** Adds one like (or dislike) to the stored article and records it as this user's vote. */
    void updateVoteCount(String articleId, boolean isLike, String locale);
}
