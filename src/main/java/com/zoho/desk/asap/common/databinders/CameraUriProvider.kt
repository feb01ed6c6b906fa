/*
 * Creates a temporary image file for a camera capture, stores it on the binder, and returns a
 * FileProvider content URI for it under the app's package name plus
 * ZDPAttachmentUtil.FILE_AUTHORITY.
 */
package com.zoho.desk.asap.common.databinders

import android.net.Uri
import androidx.core.content.FileProvider
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil

internal class CameraUriProvider(private val binder: AttachmentBinder) : () -> Uri {
    override fun invoke(): Uri {
        if (!binder.isCameraPermissionGranted()) {
            binder.uiHandler?.showToast(
                binder.deskCommonUtil.getString(
                    binder.context, R.string.DeskPortal_Toastmsg_Camera_Permission
                )
            )
        }
        // The file must be stored before getUriForFile reads it back through getCameraFile.
        binder.setCameraFile(binder.attachmentUtil.createTempImage())
        return FileProvider.getUriForFile(
            binder.context,
            binder.context.packageName + ZDPAttachmentUtil.FILE_AUTHORITY,
            binder.getCameraFile()!!
        )
    }
}
