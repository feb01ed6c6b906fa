/*
 * Error callback that ignores the exception and just leaves the shared dispatcher group, so a
 * failure still releases it.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class DispatcherLeaveOnErrorHandler(
  private val dispatcherGroup: ASAPDispatcherGroup
) : (ZDPortalException?) -> Unit {
  override fun invoke(exception: ZDPortalException?) {
    dispatcherGroup.leave()
  }
}
