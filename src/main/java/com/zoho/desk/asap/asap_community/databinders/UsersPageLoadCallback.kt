/*
 * Adds one page of users to the user list binder and passes the same rows to the page callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class UsersPageLoadCallback(
    private val owner: CommunityUserListBinder,
    private val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<ASAPUser>?, Boolean) -> Unit {
    override fun invoke(usersList: List<ASAPUser>?, hasMore: Boolean) {
        // usersList holds only this page, while currentListData grows across pages; a null page
        // adds no rows.
        owner.usersList = usersList.orEmpty()
        val dataList = arrayListOf<ZPlatformContentPatternData>()
        usersList?.forEach {
            dataList.add(
                ZPlatformContentPatternData(
                    it.id,
                    it
                )
            )
        }
        // fromIdx moves past this page, for example from 1 to 21 after 20 users, so the next
        // request starts after them.
        owner.fromIdx = owner.fromIdx + dataList.size
        owner.currentListData.addAll(dataList)
        owner.onListLoaded()
        callback.invoke(dataList)
        owner.uiHandler?.enableLoadMore(hasMore)
    }
}
