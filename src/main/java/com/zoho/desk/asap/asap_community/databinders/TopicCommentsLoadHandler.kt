/*
 * Turns one loaded page of topic comments into list cells for a comments list binder, and records
 * every comment on the binder. Each top-level comment becomes a comment cell followed directly by
 * cells for its replies. The cells are appended to the binder's current list and passed to the
 * success callback. An empty page instead sets the no-comments error text and images and goes
 * through the binder's fail check.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TopicCommentsLoadHandler(
    private val binder: TopicCommentsListBinder,
    private val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onFail: (com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
) : (List<CommunityTopicCommentEntity>, Boolean) -> Unit {

    override fun invoke(
        commentsList: List<CommunityTopicCommentEntity>,
        isLoadMoreAvailable: Boolean
    ) {
        var commentCellDataList = ArrayList<ZPlatformContentPatternData>()
        binder.isLoadMoreAvailable = isLoadMoreAvailable
        commentsList.let { commentsTmpList ->
            binder.fromIdx += commentsTmpList.size
            commentsTmpList.forEach { comment ->
                binder.totalCommentsList.add(comment)
                commentCellDataList.add(
                    ZPlatformContentPatternData(
                        comment.id,
                        comment,
                        "zpCommentPattern"
                    )
                )
                // Only parent comments are keyed in commentsMap; each reply instead gets its
                // parent's id as commentId.
                binder.commentsMap[comment.id] = comment
                comment.replies?.forEach {
                    binder.totalCommentsList.add(it)
                    it.commentId = comment.id
                    commentCellDataList.add(
                        ZPlatformContentPatternData(
                            it.id,
                            it,
                            "zpChildCommentPattern"
                        )
                    )
                }
            }
        }

        // Earlier rows are cleared only when the advanced offset equals 1, for example when it
        // started at 1 and the page was empty, or started at 0 and held one comment.
        if (binder.fromIdx == 1) {
            binder.currentListData.clear()
        }
        binder.currentListData.addAll(commentCellDataList)
        if (commentCellDataList.isNotEmpty()) {
            onSuccess(commentCellDataList)
            binder.uiHandler?.enableLoadMore(binder.isLoadMoreAvailable)
        } else {
            binder.noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_comments_header
            binder.noDataErrorDescRes = binder.deskCommonUtil.getString(
                binder.context, R.string.DeskPortal_errormsg_no_comments_desc
            )
            binder.noDataErrorImg = R.drawable.zdp_ic_no_comments
            binder.noDataErrorImgDark = R.drawable.zdp_ic_no_comments_night
            binder.checkDataAndInvokeOnFail(onFail, ZDPortalException(104, "No data"))
        }
    }
}
