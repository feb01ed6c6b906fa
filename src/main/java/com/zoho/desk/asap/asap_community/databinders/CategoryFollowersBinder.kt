/*
 * Lists the users who follow one community category, reusing the paging and list rendering of
 * CommunityUserListBinder. initialize stores the category id taken from the bundle before the base
 * setup runs. Each fetch then asks the community repository for that category's followers from the
 * current fromIdx offset.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class CategoryFollowersBinder(c: Context):CommunityUserListBinder(c) {

    /**
     * "-1" is the fallback id, sent to the repository as is when no category id was passed.
     */
    private var categId = "-1"

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Stays "-1" when there is no bundle or no category id in it. Read before the base renders
        // the list, which asks for its data at once.
        categId = bundle?.getString("communityCategId", "-1")?:"-1"
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
    }

    override fun triggerDataFetch(
        onSuccess: (List<ASAPUser>?, Boolean) -> Unit,
        onFailure: (ZDPortalException?) -> Unit
    ) {
        // Set before every fetch so that an empty result shows the no-followers message with no
        // description line.
        noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_followers
        noDataErrorDescRes = ""
        // fromIdx comes from the base binder's paging, so later calls continue the same follower
        // list.
        communityRepository.getCategoryFollowers(categId, fromIdx, onSuccess, onFailure)
    }
}
