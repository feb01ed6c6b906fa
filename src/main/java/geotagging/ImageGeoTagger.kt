package geotagging

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import unnamed.GeoTagInfo

/**
 * Geotags JPEG images in their EXIF data: the GPS position, the customer's address as the image
 * description, and the customer id with the visit's date and time as the user comment. An image
 * path is a file path or a content:// URI.
 */
class ImageGeoTagger(context: Context, private val contentResolver: ContentResolver) {

    /** Tags the image in place; gives back its path. */
    fun tagImage(info: GeoTagInfo, imagePath: String): Result<String> = runCatching {
        if (imagePath.startsWith(ContentResolver.SCHEME_CONTENT)) {
            contentResolver.openFileDescriptor(Uri.parse(imagePath), "rw")!!.use {
                writeTag(ExifInterface(it.fileDescriptor), info)
            }
        } else {
            writeTag(ExifInterface(imagePath), info)
        }
        imagePath
    }

    private fun writeTag(exif: ExifInterface, info: GeoTagInfo) {
        exif.setLatLong(info.coordinates.latitude, info.coordinates.longitude)
        exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, info.address)
        exif.setAttribute(ExifInterface.TAG_USER_COMMENT, "Customer ${info.id ?: "-"}, ${info.dateTime}")
        exif.saveAttributes()
    }

    /** Deletes the image; true when it was there to delete. */
    fun deleteImage(imagePath: String): Result<Boolean> = runCatching {
        if (imagePath.startsWith(ContentResolver.SCHEME_CONTENT)) {
            contentResolver.delete(Uri.parse(imagePath), null, null) > 0
        } else {
            File(imagePath).delete()
        }
    }
}
