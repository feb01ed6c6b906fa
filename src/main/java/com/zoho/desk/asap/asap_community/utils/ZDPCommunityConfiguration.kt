package com.zoho.desk.asap.asap_community.utils

/**
 * What a host app allows in the community screens. Everything is allowed unless the host app
 * builds a configuration that turns it off.
 */
class ZDPCommunityConfiguration private constructor(
    val isTopicEditAllowed: Boolean = true,
    val isTopicDeleteAllowed: Boolean = true,
    val isTopicDetailSearchAllowed: Boolean = true,
    val isReplyAllowed: Boolean = true,
    val isReplyEditAllowed: Boolean = true,
    val isReplyDeleteAllowed: Boolean = true,
    /** True while the topic reader (text to speech) is available. */
    val disableTextReader: Boolean = true,
    /** True while the key searcher is available. */
    val disableKeySearcher: Boolean = true
) {
    /** Builds a [ZDPCommunityConfiguration]; an untouched Builder gives the defaults. */
    class Builder {
        private var isTopicEditAllowed = true
        private var isTopicDeleteAllowed = true
        private var isTopicDetailSearchAllowed = true
        private var isReplyAllowed = true
        private var isReplyEditAllowed = true
        private var isReplyDeleteAllowed = true
        private var disableTextReader = true
        private var disableKeySearcher = true

        fun isTopicEditAllowed(allowed: Boolean) = apply { isTopicEditAllowed = allowed }

        fun isTopicDeleteAllowed(allowed: Boolean) = apply { isTopicDeleteAllowed = allowed }

        fun isTopicDetailSearchAllowed(allowed: Boolean) = apply { isTopicDetailSearchAllowed = allowed }

        fun isReplyAllowed(allowed: Boolean) = apply { isReplyAllowed = allowed }

        fun isReplyEditAllowed(allowed: Boolean) = apply { isReplyEditAllowed = allowed }

        fun isReplyDeleteAllowed(allowed: Boolean) = apply { isReplyDeleteAllowed = allowed }

        /** disableTextReader(true) turns the topic reader off. */
        fun disableTextReader(disable: Boolean) = apply { disableTextReader = !disable }

        /** disableKeySearcher(true) turns the key searcher off. */
        fun disableKeySearcher(disable: Boolean) = apply { disableKeySearcher = !disable }

        fun build() = ZDPCommunityConfiguration(
            isTopicEditAllowed, isTopicDeleteAllowed, isTopicDetailSearchAllowed, isReplyAllowed,
            isReplyEditAllowed, isReplyDeleteAllowed, disableTextReader, disableKeySearcher
        )
    }
}
