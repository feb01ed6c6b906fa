/*
 * Offers a fixed menu of three attachment sources (photo library, camera, files) and turns a tap
 * on one of them into a navigation request. getZPlatformListData builds the three rows. Each row
 * wraps an AssetActionData that holds an icon resource, a title resource and a key. bindListItem
 * reads that data back to fill each row's title and icon. doPerform reads the key and asks the
 * navigation handler to open the matching picker. The camera branch calls getTempFile when the
 * entry is tapped and passes the Uri it returns as the camera intent data.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.AssetActionData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * getTempFile is supplied by the owner and is called once for each camera tap, never at
 * construction.
 */
class AssetActionBinder(
    c: Context,
    val getTempFile: () -> Uri
) : ZDPortalListBinder(c) {

    /**
     * A row whose data is not an AssetActionData is returned unchanged, and any view whose key is
     * not one of the two below is left as it was.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        (data.data as? AssetActionData)?.let { actionData ->
            items.forEach {
                when (it.key) {
                    "zpAssetActionTitle" -> {
                        // titleRes and iconRes are resource ids, resolved against the binder's
                        // context every time a row is bound.
                        it.setData(deskCommonUtil.getString(context, actionData.titleRes))
                    }

                    "zpAssetActionIcon" -> {
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(context, actionData.iconRes)
                        )
                    }
                }

            }
        }
        return items
    }

    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?
    ) {
        // Both casts assume the row was built by getZPlatformListData; null data or another data
        // type makes them throw.
        data as ZPlatformContentPatternData

        (data.data as AssetActionData).let {
            when (actionKey) {
                "zpAssertAction" -> {
                    // Each branch also uses the entry's key ("Photo", "Camera" or "Files") as the
                    // request key, so the same string that chose the branch also names the
                    // request.
                    when (it.actionKey) {
                        "Photo" -> {
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .setRequestKey(it.actionKey)
                                    .setNavigationKey("startImagePickerAction")
                                    .build()
                            )
                        }

                        "Camera" -> {
                            // The Uri is fetched here, at the moment of the tap, and travels with
                            // the navigation data.
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .setRequestKey(it.actionKey)
                                    .setNavigationKey("startCameraPickerAction")
                                    .setCameraIntentData(getTempFile.invoke())
                                    .build()
                            )
                        }

                        "Files" -> {
                            navHandler?.startNavigation(
                                ZPlatformNavigationData()
                                    .setRequestKey(it.actionKey)
                                    .setNavigationKey("startDocumentPickerAction")
                                    .build()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        query: String?,
        isLoadMore: Boolean
    ) {
        // The list is rebuilt on every call and ignores query and isLoadMore, so a search or a
        // load-more returns the same three rows, in the order Photo, Camera, Files.
        onListSuccess.invoke(arrayListOf<ZPlatformContentPatternData>().apply {
            add(
                ZPlatformContentPatternData(
                    "Photo",
                    AssetActionData(
                        R.drawable.zdp_ic_action_image,
                        R.string.DeskPortal_Attachment_photos,
                        "Photo"
                    )
                )
            )
            add(
                ZPlatformContentPatternData(
                    "Camera",
                    AssetActionData(
                        R.drawable.zdp_ic_action_camera,
                        R.string.DeskPortal_Options_camera,
                        "Camera"
                    )
                )
            )
            add(
                ZPlatformContentPatternData(
                    "Files",
                    AssetActionData(
                        R.drawable.zdp_ic_folder,
                        R.string.DeskPortal_Attachment_files,
                        "Files"
                    )
                )
            )
        })
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Nothing needs loading, so success is signalled right after the base setup.
        onSuccess.invoke()
    }
}
