/*
 * Receives the home page widget list and replaces the local widget store with it. It then starts a
 * data fetch for each widget on the shared dispatcher group. Each community widget type calls
 * enter on the group before its CommunityAPIRepo request and passes the group to both its success
 * and failure callbacks. Any other type goes through fetchArticleWidget. A null or empty list, or
 * an exception, clears the stored widgets. Every path ends with fetchMyTickets on the same group,
 * so the tickets section is fetched whatever happens to the widgets.
 */
package com.zoho.desk.asap.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPWidget
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.entities.ZDPWidgetEntity

internal class WidgetsListCallbackImpl(
    private val group: ASAPDispatcherGroup,
    private val repo: ASAPHomeRepository
) : ZDPortalCallback.WidgetsListCallback {
    /**
     * A failed download clears the stored widgets but still fetches tickets on the same group.
     */
    override fun onException(exception: ZDPortalException) {
        repo.homeDatabase.homeWidgetStore().deleteAll()
        repo.fetchMyTickets(group)
    }

    override fun onWidgetsListDownloaded(asapWidget: List<ASAPWidget?>?) {
        // This value is non-null only for a non-empty list, and then the also block stores the
        // widgets and starts their fetches before yielding the list unchanged.
        val widgetDataSynced =
            asapWidget?.takeIf { it.isNotEmpty() }?.also { widgetsList ->
                val widgetListEntity = repo.gson.fromJson(
                    repo.gson.toJson(widgetsList),
                    object : TypeToken<List<ZDPWidgetEntity>>() {}.type
                ) as List<ZDPWidgetEntity>
                // The store is replaced as a whole with deleteAll followed by insertAll, using
                // entities converted by a Gson JSON round trip.
                repo.homeDatabase.homeWidgetStore().deleteAll()
                repo.homeDatabase.homeWidgetStore().insertAll(widgetListEntity)

                // Each widget's type picks its fetch. A null widget has a null type and falls
                // through to the else branch.
                widgetsList.forEach { widget ->
                    when (widget?.type) {
                        "COMMUNITY_ANNOUNCEMENTS" -> {
                            // The enter call comes before the request, and the group goes to both
                            // callback objects for the matching leave on either outcome.
                            group.enter()
                            //fetch Announcement widget data
                            CommunityAPIRepo.getInstance(repo.context).getTopics(
                                null, null,
                                false, "ANNOUNCEMENT",
                                null, null, null, 1,
                                null, 6, null,
                                CommunityAnnouncementsTopicsCallback(repo, group),
                                CommunityAnnouncementsFailureCallback(repo, group)
                            )
                        }

                        "POPULAR_TOPICS" -> {
                            group.enter()
                            //fetch Popular Topic widget data
                            CommunityAPIRepo.getInstance(repo.context).getMostPopDisTopics(
                                null, "mostPopularTopics",
                                1, 6,
                                PopularTopicsCallback(repo, group),
                                PopularTopicsFailureCallback(repo, group)
                            )
                        }

                        "RECENT_TOPICS" -> {
                            // This is the same getTopics call as for announcements, but with null
                            // in place of the ANNOUNCEMENT type.
                            group.enter()
                            //fetch Recent Topic widget data
                            CommunityAPIRepo.getInstance(repo.context).getTopics(
                                null, null,
                                false, null,
                                null, null, null, 1,
                                null, 6, null,
                                RecentTopicsCallback(repo, group),
                                RecentTopicsFailureCallback(repo, group)
                            )
                        }

                        "STICKY_POSTS" -> {
                            // This differs from the recent-topics call only in passing true as the
                            // third argument.
                            group.enter()
                            //fetch Sticky topic widget data
                            CommunityAPIRepo.getInstance(repo.context).getTopics(
                                null, null,
                                true, null,
                                null, null, null, 1,
                                null, 6, null,
                                StickyPostsCallback(repo, group),
                                StickyPostsFailureCallback(repo, group)
                            )
                        }

                        "MOST_DISCUSSED_TOPICS" -> {
                            group.enter()
                            //fetch Most discussed widget data
                            CommunityAPIRepo.getInstance(repo.context).getMostPopDisTopics(
                                null, "mostDiscussedTopics",
                                1, 6,
                                MostDiscussedTopicsCallback(repo, group),
                                MostDiscussedTopicsFailureCallback(repo, group)
                            )
                        }
                        else ->{
                            // Any other type, unknown ones included, becomes a single
                            // ZDPWidgetEntity by JSON round trip and is fetched as an article
                            // widget on the group.
                            val widgetEntity = repo.gson.fromJson(
                                repo.gson.toJson(widget),
                                ZDPWidgetEntity::class.java
                            )
                            repo.fetchArticleWidget(widgetEntity,group)
                        }
                    }
                }
            }
        // A null here means the list was null or empty, so the stored widgets are cleared just as
        // on the exception path.
        if (widgetDataSynced == null) {
            repo.homeDatabase.homeWidgetStore().deleteAll()
        }
        // fetch tickets widget data
        repo.fetchMyTickets(group)
    }
}
