package com.zoho.desk.asap.asap_community.entities

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser

/**
 * A topic's comment or reply, Gson-mapped from the portal's comment JSON. commentId is the id of
 * the comment a reply belongs to (the portal's parentCommentId); it is null for a comment.
 */
class CommunityTopicCommentEntity {
    @SerializedName("id")
    var id: String = ""

    @SerializedName(value = "commentId", alternate = ["parentCommentId"])
    var commentId: String? = null

    @SerializedName("topicId")
    var topicId: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("likeCount")
    var likeCount: String? = null

    @SerializedName("replyCount")
    var replyCount: String? = null

    @SerializedName("isBestAnswer")
    var isBestAnswer = false

    @SerializedName("creator")
    var creator: ASAPUser = ASAPUser()

    @SerializedName("attachments")
    var attachments: ArrayList<ASAPAttachment>? = null

    @SerializedName("replies")
    var replies: List<CommunityTopicCommentEntity>? = null
}
