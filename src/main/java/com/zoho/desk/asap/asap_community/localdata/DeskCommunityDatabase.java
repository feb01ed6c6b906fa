package com.zoho.desk.asap.asap_community.localdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import io.reactivex.BackpressureStrategy;
import java.util.Set;

/**
 * The community's local store: its categories, the cached topic lists and the topics of the
 * home-screen widgets. It lives in memory for the process, as a cache of what the portal last
 * sent; Room builds it as DeskCommunityDatabase_Impl.
 */
@Database(entities = {CommunityCategoryEntity.class, TopicEntity.class, WidgetTopicEntity.class}, version = 1, exportSchema = false)
public abstract class DeskCommunityDatabase extends RoomDatabase {

    private static DeskCommunityDatabase instance;

    /** The department's root categories when the portal shows one department, else null. */
    private List<String> departmentRootIds;

    public static synchronized DeskCommunityDatabase getInMemoryDatabase(Context context) {
        if (instance == null) {
            // Repositories read and write from their callbacks on the main thread.
            instance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), DeskCommunityDatabase.class)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract CommunityCategoryDao deskCommunityCategoryDAO();

    public abstract DeskTopicDAO deskTopicDAO();

    public abstract WidgetTopicDAO deskWidgetTopicDAO();

    /**
     * Replaces the stored categories with the portal's tree: each category and, below it, its
     * sub-categories (whose parent is then the category). With a department and its root category
     * ids, the department's roots are stored too, and their sub-categories are the ones shown first.
     */
    public void syncCommunityCategories(List<CommunityCategory> categories, List<String> rootCategIds, String departmentId) {
        departmentRootIds = !TextUtils.isEmpty(departmentId) && rootCategIds != null && !rootCategIds.isEmpty()
                ? new ArrayList<>(rootCategIds) : null;
        final List<CommunityCategoryEntity> entities = toEntities(categories);
        runInTransaction(() -> {
            deskCommunityCategoryDAO().deleteAllCategories();
            deskCommunityCategoryDAO().insertAll(entities);
        });
    }

    /** The entities of a category tree: each category followed by its sub-categories. */
    public static List<CommunityCategoryEntity> toEntities(List<CommunityCategory> categories) {
        final List<CommunityCategoryEntity> entities = new ArrayList<>();
        flatten(categories, null, entities);
        return entities;
    }

    private static void flatten(List<CommunityCategory> categories, String parentId, List<CommunityCategoryEntity> into) {
        if (categories == null) {
            return;
        }
        for (CommunityCategory category : categories) {
            CommunityCategoryEntity entity = CommunityCategoryEntity.from(category);
            if (entity.getParentCategoryId() == null) {
                entity.setParentCategoryId(parentId);
            }
            into.add(entity);
            flatten(category.getChild(), entity.getId(), into);
        }
    }

    /**
     * The categories a list shows: the sub-categories of categoryId, or with no categoryId the top
     * ones (the department roots' sub-categories when the portal shows one department).
     */
    public List<CommunityCategoryEntity> getViewableCommunityCategories(String categoryId) {
        if (categoryId != null) {
            return deskCommunityCategoryDAO().getChildCommunityCategories(categoryId);
        }
        final List<String> roots = departmentRootIds;
        if (roots != null) {
            return ((CommunityCategoryDaoImpl) deskCommunityCategoryDAO()).getChildCategoriesOf(roots);
        }
        return deskCommunityCategoryDAO().getRootCategories();
    }

    /**
     * getViewableCommunityCategories, read when subscribed to and again each time the categories
     * table changes, so a read that ran before a write is followed by one that sees it.
     */
    public Flowable<List<CommunityCategoryEntity>> getViewableCommunityCategoriesFlowable(String categoryId) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer("DeskCommunityCategory") {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) emitter.onNext(getViewableCommunityCategories(categoryId));
                }
            };
            getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> getInvalidationTracker().removeObserver(observer));
            emitter.onNext(getViewableCommunityCategories(categoryId));
        }, BackpressureStrategy.LATEST);
    }

    /**
     * The categories a new topic may be posted in: the viewable ones below categoryId and their
     * sub-categories, depth first, leaving out locked ones.
     */
    public ArrayList<CommunityCategoryEntity> getCreateTopicCommunityList(String categoryId) {
        final ArrayList<CommunityCategoryEntity> result = new ArrayList<>();
        for (CommunityCategoryEntity category : getViewableCommunityCategories(categoryId)) {
            if (!category.isLocked()) {
                result.add(category);
                result.addAll(getCreateTopicCommunityList(category.getId()));
            }
        }
        return result;
    }
}
