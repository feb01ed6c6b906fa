/*
 * Builds the rows of the help-center home screen from stored widget settings and cached article
 * and topic lists, and starts the requests that refill those caches. loadWidgets reads the widgets
 * from the home database and turns each one into a ZPlatformContentPatternData. A widget can
 * become a custom widget row, the set of default cards, or a list of articles or topics read from
 * the in-memory DAOs. fetchArticleWidget and fetchMyTickets call group.enter() before each request
 * and pass this repository and the group to the callback objects. cacheArticles and cacheTopics
 * replace the cached rows for one widget type, so the next loadWidgets call reads the new rows.
 */
package com.zoho.desk.asap.repositorys

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.localdata.HomeWidgetStore
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.asap.localdata.ZDPHomeDatabaseProvider
import com.zoho.desk.asap.utils.HomeConfigManager
import com.zoho.desk.asap.utils.ZDPortalHomeUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import java.util.ArrayList
import java.util.HashMap

/**
 * Turns off lint warnings about ignored return values for the whole class.
 */
@SuppressLint("CheckResult")
class ASAPHomeRepository(val context: Context) {
    /**
     * Holds the widget settings that loadWidgets reads on every call.
     */
    val homeDatabase: ZDPHomeDatabase = ZDPHomeDatabaseProvider.getDatabase(context)
    val prefUtil = ZohoDeskPrefUtil.getInstance(context)
    val commonUtil = ZDPCommonUtil.getInstance(context)
    val portalHomeUtil: ZDPortalHomeUtil = HomeConfigManager.getInstance()
    val deskCommonUtil = DeskCommonUtil.getInstance()

    /**
     * fetchArticleWidget sets this to true before each article request. No code in this class sets
     * it back to false.
     */
    var fetching = false
    var loadedOnce = false
    /**
     * loadWidgets reads these in-memory tables by widget type, and cacheArticles and cacheTopics
     * write to them.
     */
    val widgetArticleDao =
        DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context).deskWidgetArticleDAO()
    val widgetTopicDao =
        DeskCommunityDatabase.getInMemoryDatabase(context).deskWidgetTopicDAO()
    /**
     * My Tickets rows that addDefaultCards appends. Nothing in this class adds rows to the list.
     */
    val ticketItems = ArrayList<ZPlatformContentPatternData>()

    val gson = Gson()

    /**
     * Runs synchronously and keeps the stored widget order in the result. isReverse is not read
     * here and goes to the consumer unchanged.
     */
    fun loadWidgets(consumer: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit, isReverse: Boolean) {
        val items = ArrayList<ZPlatformContentPatternData>()
        val widgets = homeDatabase.homeWidgetStore().getWidgets()
        // If no widgets are stored, the screen falls back to the default cards, the same output a
        // MODULES widget gives.
        if(widgets.isNotEmpty()) {
            widgets.forEach { widget ->
                when (widget.getType()) {
                    "CUSTOM_WIDGETS" -> {
                        // The suffix keeps the row id apart from the raw widget id. For example,
                        // widget id "abc" gives row id "abc_2".
                        val id =
                            widget.getWidgetId() + "_2"
                        items.add(
                            ZPlatformContentPatternData(
                                id,
                                widget,
                                "customWidgetPattern"
                            )
                        )
                    }
                    "MODULES" -> {
                        //add all default cells
                        addDefaultCards(items)
                    }
                    else -> {
                        // The list stays null when the module is unavailable, when the config
                        // turns it off, or when the type is not recognised. In each of these cases
                        // the widget adds no row.
                        var list : Collection<Any>? = null
                        when(widget.getType()) {
                            "RECENT_ARTICLES", "MOST_LIKED_ARTICLES", "MOST_VIEWED_ARTICLES" -> {
                                if(commonUtil.isKBAvailable()) {
                                    val config = portalHomeUtil.getCurrentConfig()
                                    // A missing config counts as enabled. Only a config that
                                    // returns false hides the widget.
                                    if(config == null || config.isKBEnabled()) {
                                        list = widgetArticleDao.getWidgetArticles(widget.getType())
                                    }
                                }
                            }

                            "COMMUNITY_ANNOUNCEMENTS", "POPULAR_TOPICS", "RECENT_TOPICS", "STICKY_POSTS", "MOST_DISCUSSED_TOPICS" -> {
                                if(commonUtil.isCommunityAvailable()) {
                                    val config = portalHomeUtil.getCurrentConfig()
                                    if(config == null || config.isCommunityEnabled()) {
                                        list = widgetTopicDao.getWidgetTopics(widget.getType())
                                    }
                                }
                            }
                        }
                        // An empty cached list also adds no row. The type is the row id here, and
                        // the !! cannot throw because list is only set for named types. If two
                        // widgets share a type, their rows get the same id.
                        list?.takeIf { it.isNotEmpty() }?.let {
                            items.add(
                                ZPlatformContentPatternData(
                                    widget.getType()!!,
                                    Pair(widget, it),
                                    "defaultWidgetPattern"
                                )
                            )
                        }
                    }
                }
            }
        } else {
            addDefaultCards(items)
        }

        consumer.invoke(items, isReverse)
    }

    /**
     * Adds cards in a fixed order: Solutions, Community, submit ticket, add topic, live chat, gc,
     * answer bot, zbm, then tickets. A card needs its module to be available and the config not to
     * turn it off. Each card uses the same string for id and data. Solutions and Community use
     * cardCell, and the action cards use cardCellWithBtn.
     */
    fun addDefaultCards(items: ArrayList<ZPlatformContentPatternData>) {
        if(commonUtil.isKBAvailable()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isKBEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "Solutions",
                        "Solutions",
                        "cardCell"
                    )
                )
            }
        }

        if(commonUtil.isCommunityAvailable()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isCommunityEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "Community",
                        "Community",
                        "cardCell"
                    )
                )
            }
        }

        if(commonUtil.isAddTicketAvailable()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isSubmitTicketEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "submitTicket",
                        "submitTicket",
                        "cardCellWithBtn"
                    )
                )
            }
        }
        // The add-topic card needs community, a signed-in user and the setting from
        // deskCommonUtil, and the current config can still hide it.
        if(commonUtil.isCommunityAvailable() && prefUtil.isUserSignedIn() && deskCommonUtil.isAddTopicEnabled()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isAddTopicEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "addTopic",
                        "addTopic",
                        "cardCellWithBtn"
                    )
                )
            }
        }

        // Live chat needs all three conditions: chat already started, current business hours, and
        // chat enabled.
        if (prefUtil.isLiveChatInitiated() && commonUtil.isChatAllowedByBusinessHours(context) && deskCommonUtil.isLiveChatEnabled()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isLiveChatEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "liveChat",
                        "liveChat",
                        "cardCellWithBtn"
                    )
                )
            }
        }

        if(commonUtil.isGCAvailable()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isChatBotEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "gc",
                        "gc",
                        "cardCellWithBtn"
                    )
                )
            }
        }

        if (commonUtil.isAnswerBotAvailable()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isAnswerBotEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "answerBot",
                        "answerBot",
                        "cardCellWithBtn"
                    )
                )
            }
        }

        if(commonUtil.isZBMAvailable()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isBMEnabled()) {
                items.add(
                    ZPlatformContentPatternData(
                        "zbm",
                        "zbm",
                        "cardCellWithBtn"
                    )
                )
            }
        }

        if (commonUtil.isMyTicketsAvailable()) {
            val config = portalHomeUtil.getCurrentConfig()
            if(config == null || config.isMyTicketsEnabled()) {
                // Ticket rows come after all cards. If the list is empty, nothing is added.
                if (ticketItems.isNotEmpty()) {
                    items.addAll(ticketItems)
                }
            }
        }
    }

    /**
     * Each of the three article types calls group.enter() once and asks for page 1 with 6
     * articles, using the sort key shown. Any other type does nothing and does not enter the
     * group.
     */
    fun fetchArticleWidget(widget: ZDPWidgetEntity, group: ASAPDispatcherGroup) {
        when (widget.getType()) {
            "MOST_VIEWED_ARTICLES" -> {
                fetching = true
                group.enter()
                val callback = MostViewedArticlesCallback(this, group)
                val errorCallback = MostViewedArticlesFailureCallback(this, group)
                KBAPIRepo.getInstance(context).getArticlesWithSortBy(
                    null, 1, 6, "mostViewedArticles", callback, errorCallback)
            }

            "MOST_LIKED_ARTICLES" -> {
                fetching = true
                group.enter()
                val callback = MostLikedArticlesCallback(this, group)
                val errorCallback = MostLikedArticlesFailureCallback(this, group)
                KBAPIRepo.getInstance(context).getArticlesWithSortBy(
                    null,
                    1,
                    6,
                    "popularArticles",
                    callback,
                    errorCallback
                )
            }

            "RECENT_ARTICLES" -> {
                fetching = true
                group.enter()
                val callback = RecentArticlesCallback(this, group)
                val errorCallback = RecentArticlesFailureCallback(this, group)
                KBAPIRepo.getInstance(context).getArticlesWithSortBy(
                    null,
                    1,
                    6,
                    "recentArticles",
                    callback,
                    errorCallback
                )
            }
        }
    }

    /**
     * The group is entered before any checks. Each early return therefore calls group.leave() to
     * keep enter and leave calls paired.
     */
    fun fetchMyTickets(group: ASAPDispatcherGroup) {
        group.enter()
        if (commonUtil.isMyTicketsAvailable().not()) {
            group.leave()
            return
        } else {
            val config = portalHomeUtil.getCurrentConfig()
            // A missing config does not block the fetch. Only an explicit disabled setting stops
            // it.
            if(config != null && config.isMyTicketsEnabled().not()) {
                group.leave()
                return
            }
        }
        // Requests the first 4 tickets, starting at 1, with assignee details included.
        val params: HashMap<String, String> = HashMap()
        params.put("from", "1")
        params.put("limit", "4")
        params.put("include", "assignee")
        // Only filters by department when a department id is stored. An empty or null id asks for
        // tickets from all departments.
        if (TextUtils.isEmpty(prefUtil.getDepartmentId()).not()) {
            params.put("departmentId", prefUtil.getDepartmentId())
        }

        // The callback gets the group that was entered above.
        val ticketsDownloadCallback = TicketsDownloadCallback(group, this)
        ZDPortalTicketsAPI.getTicketsList(ticketsDownloadCallback, params)
    }

    /** The callbacks' form of the companion's cacheTopics and cacheArticles. */
    fun cacheTopics(topics: List<Any?>?, widgetType: String) = cacheTopics(this, topics?.filterIsInstance<TopicEntity>(), widgetType)

    /**
     * filterIsInstance drops nulls and objects of other types. For example, [article, null, "x"]
     * becomes [article]. A null list is passed on as null.
     */
    fun cacheArticles(articles: List<Any?>?, widgetType: String) = cacheArticles(this, articles?.filterIsInstance<KBArticleEntity>(), widgetType)

    companion object {
        // Not assigned anywhere in this class.
        @JvmField
        var instance: ASAPHomeRepository? = null

        // Copies each topic into a WidgetTopicEntity through a JSON round trip with the shared
        // Gson. Each copy is tagged with widgetType. The rows are then stored in place of that
        // type's previous rows.
        @JvmStatic
        fun cacheTopics(
            repository: ASAPHomeRepository,
            topics: List<TopicEntity>?,
            widgetType: String
        ) {
            val deskWidgetTopics = ArrayList<WidgetTopicEntity>()
            if(topics?.isNotEmpty() == true) {
                topics.forEach { topicEntity ->
                    val topic = repository.gson.run {
                        fromJson(toJson(topicEntity), WidgetTopicEntity::class.java)
                    }
                    topic.setWidgetType(widgetType)
                    deskWidgetTopics.add(topic)
                }
            }
            // Deleting first means a type never mixes old and new rows. A null or empty input
            // still clears the type, and loadWidgets then shows no row for that widget.
            repository.widgetTopicDao.deleteWidgetTopics(widgetType)
            if (deskWidgetTopics.isNotEmpty()) {
                repository.widgetTopicDao.insertWidgetTopics(deskWidgetTopics)
            }
        }

        // Works like cacheTopics, but turns KBArticleEntity objects into KBWidgetsArticleEntity
        // rows through the same JSON round trip.
        @JvmStatic
        fun cacheArticles(
            repository: ASAPHomeRepository,
            articles: List<KBArticleEntity>?,
            widgetType: String
        ) {
            val deskWidgetArticles = ArrayList<KBWidgetsArticleEntity>()
            if (articles?.isNotEmpty() == true) {
                articles.forEach { articleEntity ->
                    val article = repository.gson.run {
                        fromJson(toJson(articleEntity), KBWidgetsArticleEntity::class.java)
                    }
                    article.setWidgetType(widgetType)
                    deskWidgetArticles.add(article)
                }
            }

            // Clears this type's cached articles even when the new list is empty, so that widget
            // drops out of the next loadWidgets result.
            repository.widgetArticleDao.deleteWidgetArticles(widgetType)
            if (deskWidgetArticles.isNotEmpty()) {
                repository.widgetArticleDao.insertWidgetArticles(deskWidgetArticles)
            }
        }

    }
}
