/*
 * Defines the vocabulary of analytics events as three enums nested in one holder class, plus the
 * callback that receives them. An event always carries an EventName, while its EventScreen,
 * EventSource and free-text value may each be null, so one callback covers events with or without
 * context. The host app's listener matches on these constants directly, so renaming or removing
 * one breaks host code that refers to it.
 */
package com.zoho.desk.asap.common.utils

/**
 * Analytics events the portal screens report: what happened (EventName), on which screen
 * (EventScreen) and from which list or entry point (EventSource). DeskCommonUtil.checkAndTriggerEvent
 * hands each one to the host app's [EventListener], when one is set.
 */
class ZDPEvents {

    /**
     * Constants are in alphabetical order and grouped by prefix (ATTACHMENT_, COMMUNITY_, HOME_,
     * KB_, MENU_, SEARCH_); every MENU_ entry has a HOME_ counterpart with the same suffix, so the
     * two entry points can be told apart.
     */
    enum class EventName {
        ATTACHMENT_DELETE,
        ATTACHMENT_DOWNLOAD,
        ATTACHMENT_PREVIEW,
        ATTACHMENT_UPLOAD,
        COMMUNITY_ADD_TOPIC_LAUNCH,
        COMMUNITY_ARTICLE_CLICK,
        COMMUNITY_CATEGORY_CLICK,
        COMMUNITY_CATEGORY_FOLLOW,
        COMMUNITY_CATEGORY_LAUNCH,
        COMMUNITY_CATEGORY_UNFOLLOW,
        COMMUNITY_COMMENTS_CLICK,
        COMMUNITY_COMMENT_ADD,
        COMMUNITY_COMMENT_DELETE,
        COMMUNITY_COMMENT_EDIT,
        COMMUNITY_DRAFT_ADD,
        COMMUNITY_DRAFT_DELETE,
        COMMUNITY_DRAFT_SELECT,
        COMMUNITY_FILTER_SELECTION,
        COMMUNITY_FOLLOWERS_CLICK,
        COMMUNITY_FORUM_CLICK,
        COMMUNITY_PARTICIPANTS_CLICK,
        COMMUNITY_REPLY_ADD,
        COMMUNITY_REPLY_DELETE,
        COMMUNITY_REPLY_EDIT,
        COMMUNITY_SEARCH_CLICK,
        COMMUNITY_TOPICS_LAUNCH,
        COMMUNITY_TOPIC_ADD,
        COMMUNITY_TOPIC_CLICK,
        COMMUNITY_TOPIC_DELETE,
        COMMUNITY_TOPIC_EDIT,
        COMMUNITY_TOPIC_FOLLOW,
        COMMUNITY_TOPIC_LAUNCH,
        COMMUNITY_TOPIC_LIKE,
        COMMUNITY_TOPIC_LISTEN_CLICK,
        COMMUNITY_TOPIC_PREVIEW,
        COMMUNITY_TOPIC_SHARE,
        COMMUNITY_TOPIC_TAG_CLICK,
        COMMUNITY_TOPIC_UNFOLLOW,
        HOME_ADD_TOPIC_CLICK,
        HOME_AGENT_CHAT_CLICK,
        HOME_ANSWER_BOT_CLICK,
        HOME_BM_CLICK,
        HOME_COMMUNITY_CLICK,
        HOME_GC_CLICK,
        HOME_KB_CLICK,
        HOME_LAUNCH,
        HOME_SEARCH_CLICK,
        HOME_SUBMIT_TICKET_CLICK,
        HOME_TICKETS_CLICK,
        HOME_TICKET_DETAIL_CLICK,
        KB_ARTICLE_CLICK,
        KB_ARTICLE_DISLIKE,
        KB_ARTICLE_LAUNCH,
        KB_ARTICLE_LIKE,
        KB_ARTICLE_LISTEN_CLICK,
        KB_ARTICLE_SHARE,
        KB_CATEGORY_CLICK,
        KB_CATEGORY_LAUNCH,
        KB_CATEGORY_NOT_AVAILABLE,
        KB_COMMENTS_CLICK,
        KB_FEEDBACK_SKIP,
        KB_SEARCH_CLICK,
        KB_SECTION_CLICK,
        MENU_ADD_TOPIC_CLICK,
        MENU_AGENT_CHAT_CLICK,
        MENU_ANSWER_BOT_CLICK,
        MENU_BM_CLICK,
        MENU_COMMUNITY_CLICK,
        MENU_GC_CLICK,
        MENU_KB_CLICK,
        MENU_SUBMIT_TICKET_CLICK,
        MENU_TICKETS_CLICK,
        SEARCH_ARTICLE_CLICK,
        SEARCH_FILTER_SELECTION,
        SEARCH_TOPIC_CLICK
    }

    /**
     * This is a separate enum type from EventName, so ATTACHMENT_PREVIEW here and
     * EventName.ATTACHMENT_PREVIEW never clash, but callers must qualify which one they mean.
     */
    enum class EventScreen {
        ANNOUNCEMENT_TOPICS_LIST,
        ARTICLES_LIST,
        ARTICLE_DETAIL,
        ARTICLE_FEEDBACK,
        ATTACHMENT_PREVIEW,
        CATEGORIES_LIST,
        FORUMS_LIST,
        GLOBAL_SEARCH,
        HOME,
        MODULES_MENU,
        RECENT_TOPIC_LIST,
        SECTIONS_LIST,
        STICKY_TOPICS_LIST,
        TAGS_ARTICLES_LIST,
        TAGS_TOPICS_LIST,
        TOPICS_LIST,
        TOPIC_COMMENTS,
        TOPIC_DETAIL,
        TOPIC_EDITOR
    }

    /**
     * The listener receives this as null when an event has no source, so adding a constant here
     * only matters for events that pass one.
     */
    enum class EventSource {
        ANNOUNCEMENT_TOPICS,
        LAUNCH_WITH_ID,
        LAUNCH_WITH_PERMALINK,
        LAUNCH_WITH_TOPIC_TYPE,
        MOST_DISCUSSED_TOPICS,
        POPULAR_ARTICLES,
        PREVIOUS_NEXT_ARTICLES,
        RECENT_ARTICLES,
        RELATED_ARTICLES,
        STICKY_POSTS,
        TOPICS_SORT_BY,
        TOPICS_TYPE_FILTER,
        USER_TOPICS
    }

    /** Set by the host app through DeskCommonUtil.eventListener to receive the events. */
    fun interface EventListener {
        /**
         * As a fun interface it can be given as a Kotlin lambda; screen, source and value are
         * nullable, so an implementation must handle each of them being absent.
         */
        fun onEventOccurred(name: EventName, screen: EventScreen?, source: EventSource?, value: String?)
    }
}
