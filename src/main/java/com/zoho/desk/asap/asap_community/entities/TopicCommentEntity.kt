/*
 * Holds one topic comment as Gson maps it from JSON, with each property bound to its
 * SerializedName key and missing keys left at their defaults.
 */
package com.zoho.desk.asap.asap_community.entities

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser

class TopicCommentEntity {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("attachments")
    var attachments: List<ASAPAttachment>? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("creator")
    var creator: ASAPUser? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("topicId")
    var topicId: String? = null

    /**
     * Starts as an empty list rather than null, so code can iterate replies without a null check
     * when the key is absent.
     */
    @SerializedName("replies")
    var replies: List<CommunityTopicCommentEntity> = mutableListOf()

    @SerializedName("contentLoaded")
    var contentLoaded = false

    @SerializedName("rowId")
    var rowId = 0
}
