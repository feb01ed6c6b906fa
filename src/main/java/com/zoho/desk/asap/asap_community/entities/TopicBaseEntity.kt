/*
 * Holds a community topic as Gson maps it from JSON, with each property bound to the key in its
 * SerializedName annotation. The class is open, so other types can extend it with more fields.
 * Every property has an initializer, so Gson can use the no-argument constructor. Any key missing
 * from the payload keeps its default: null for references, false for flags, 0 for rowId and an
 * empty string for id.
 */
package com.zoho.desk.asap.asap_community.entities

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta

open class TopicBaseEntity {
    @SerializedName("id")
    var id = ""

    @SerializedName("attachments")
    var attachments: List<ASAPAttachment>? = null

    @SerializedName("bestCommentId")
    var bestCommentId: String? = null

    @SerializedName("categoryId")
    var categoryId: String? = null

    /**
     * Counts such as this one, followersCount, likeCount and viewCount are kept as strings, so
     * callers must parse them before doing arithmetic.
     */
    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("creator")
    var creator: ASAPUser? = null

    @SerializedName("followersCount")
    var followersCount: String? = null

    @SerializedName("isDraft")
    var isDraft = false

    @SerializedName("isFollowing")
    var isFollowing = false

    @SerializedName("isLocked")
    var isLocked = false

    @SerializedName("isSticky")
    var isSticky = false

    @SerializedName("isVoted")
    var isVoted = false

    @SerializedName("label")
    var label: String? = null

    @SerializedName("lastCommenter")
    var lastCommenter: ASAPUser? = null

    @SerializedName("latestCommentTime")
    var latestCommentTime: String? = null

    @SerializedName("likeCount")
    var likeCount: String? = null

    @SerializedName("notifyMe")
    var notifyMe = false

    @SerializedName("status")
    var status: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("tag")
    var tag: List<CommunityTopicTag>? = null

    @SerializedName("ticket")
    var ticket: CommunityTopicTicketMeta? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("viewCount")
    var viewCount: String? = null

    @SerializedName("webUrl")
    var webUrl: String? = null

    /**
     * rowId and isDetailsFetched are mapped like the server fields, so JSON fills them only when
     * those keys are present.
     */
    @SerializedName("rowId")
    var rowId = 0

    @SerializedName("isDetailsFetched")
    var isDetailsFetched = false
}
