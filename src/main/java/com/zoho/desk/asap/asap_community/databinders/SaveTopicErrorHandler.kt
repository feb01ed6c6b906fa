/*
 * Error callback for saving a topic or a draft: it picks a failure toast message, shows the error,
 * resets the binder's loading and draft flags, and then redraws the top navigation bar.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class SaveTopicErrorHandler(
  private val binder: AddEditTopicBinder
) : (ZDPortalException?) -> Unit {
  override fun invoke(exception: ZDPortalException?) {
    // Set before handleErrorToast runs; the four strings cover draft and topic, add and update
    // failures.
    binder.serverErrorMsg = binder.getToastMessage(
      com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_added_failed,
      R.string.DeskPortal_Toastmsg_topic_added_failure,
      com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_updated_failed,
      R.string.DeskPortal_Toastmsg_topic_update_failure
    )
    binder.handleErrorToast(exception)
    binder.hideLoader()
    binder.isdataloading = false
    binder.isSaveAsDraft = false
    binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
  }
}
