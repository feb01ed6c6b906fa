package com.zoho.desk.asap.kb.localdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The knowledge base's local store: categories (KBCategory), articles (SolutionDetails), article
 * attachments and the articles of the home-screen widgets. It lives in memory for the process, as
 * a cache of what the portal last sent; Room builds it as DeskKBDatabase_Impl.
 */
public abstract class DeskKBDatabase extends RoomDatabase {

    private static DeskKBDatabase instance;

    public static synchronized DeskKBDatabase getInMemoryDatabaseDeskKBDatabase(Context context) {
        if (instance == null) {
            // Repositories read and write from their callbacks on the main thread.
            instance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), DeskKBDatabase.class)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract DeskKBDAO deskKBDAO();

    public abstract ArticleDAO deskKBArticleDAO();

    public abstract ArticleAttachmentsDAO deskArticleAttachmentsDAO();

    public abstract WidgetArticleDAO deskWidgetArticleDAO();

    /**
     * Stores the categories the server sent under categoryId (the root when it is empty) and returns
     * them as entities. A first page replaces what was stored there; a later page (append) is added.
     * The parent category itself, when given, is stored too.
     */
    public List<KBCategoryEntitiy> syncKBCategories(String categoryId, KBCategory categoryResult,
                                                    List<KBCategory> categories, boolean append) {
        final List<KBCategoryEntitiy> entities = new ArrayList<>();
        for (KBCategory category : categories) {
            KBCategoryEntitiy entity = KBCategoryEntitiy.from(category);
            if (entity.getParentCategoryId() == null && !TextUtils.isEmpty(categoryId)) {
                entity.setParentCategoryId(categoryId);
            }
            entities.add(entity);
        }
        runInTransaction(() -> {
            if (!append) {
                if (TextUtils.isEmpty(categoryId)) {
                    deskKBDAO().clearAll();
                } else {
                    deskKBDAO().clearForCategory(categoryId);
                }
            }
            if (categoryResult != null) {
                deskKBDAO().insertCategories(Collections.singletonList(KBCategoryEntitiy.from(categoryResult)));
            }
            deskKBDAO().insertCategories(entities);
        });
        return entities;
    }

    /** Stores categories fetched by permalink, replacing any stored copy. */
    public void insertKBCategoriesByPermaLink(List<KBCategory> categories) {
        final List<KBCategoryEntitiy> entities = new ArrayList<>();
        for (KBCategory category : categories) {
            entities.add(KBCategoryEntitiy.from(category));
        }
        deskKBDAO().insertCategories(entities);
    }

    /** Stores a fetched article; this user's vote already stored for it is kept. */
    public void updateKBArticle(KBArticleEntity article, String locale) {
        if (article.getLocale() == null) {
            article.setLocale(locale);
        }
        KBArticleEntity stored = deskKBArticleDAO().getArticle(article.getId(), article.getLocale());
        if (stored != null && article.getLikeOrDislike() == 0) {
            article.setLikeOrDislike(stored.getLikeOrDislike());
        }
        deskKBArticleDAO().insertArticles(Collections.singletonList(article));
    }

    public void updateArticleVoteCount(String articleId, boolean isLike, String locale) {
        deskKBArticleDAO().updateVoteCount(articleId, isLike, locale);
    }
}
