/*
 * Stores the loaded user, which may be null, on the parent binder, then invokes the callback with
 * a new content item, so the user is set before the caller continues.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class UserDashboardUserLoader(
    private val parentBinder: UserDashboardParentBinder,
    private val callback: (ZPlatformContentPatternData) -> Unit
) : (ASAPCommunityUser?) -> Unit {
    override fun invoke(user: ASAPCommunityUser?) {
        parentBinder.communityUser = user
        callback.invoke(ZPlatformContentPatternData(""))
    }
}
