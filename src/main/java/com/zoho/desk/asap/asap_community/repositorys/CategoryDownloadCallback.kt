/*
 * Adapts the SDK's category download callback to two lambdas: a downloaded category is converted
 * into the local entity type for successHandler, and any exception goes unchanged to errorHandler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

internal class CategoryDownloadCallback(
    val repo: CommunityAPIRepo,
    val successHandler: (CommunityCategoryEntity) -> Unit,
    val errorHandler: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityCategoryCallback {
    override fun onCommunityCategoryDownloaded(communityCategory: CommunityCategory) {
        // This is a Gson round trip: the response is written to JSON and read back as the entity,
        // so fields carry over by matching JSON names.
        successHandler.invoke(
            repo.gson.fromJson(
                repo.gson.toJson(communityCategory),
                CommunityCategoryEntity::class.java
            )
        )
    }

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }
}
