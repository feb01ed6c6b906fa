/*
 * Carries one attachment's file details and upload state, and writes and reads it through an
 * Android Parcel so it can be passed between components. writeToParcel and createFromParcel must
 * handle the fields in the same order and with the same types, since a Parcel is read back by
 * position rather than by name.
 */
package com.zoho.desk.asap.common.utils

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Attachment(var url: String = "", var size: Long = 0, var name: String = "",
                      val bitmap: Bitmap? = null, var uri: Uri? = null, var isFileSizeExceeded: Boolean = false,
                      var id : String = "", var isUploaded: Boolean = false, var responseId: String = "",
                      var progress: Float = 0f, var isUploadFailed: Boolean = false) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Arguments are read in constructor order, which matches the write order in
            // writeToParcel; a null string becomes an empty string, and each boolean is restored
            // from its int, so 0 gives false and any other value gives true.
            return Attachment(
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readParcelable(Bitmap::class.java.classLoader),
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readFloat(),
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }



    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(url)
            writeLong(size)
            writeString(name)
            // The bitmap goes into the parcel whole, so a large image makes the parcel large.
            writeParcelable(bitmap,flags)
            writeParcelable(uri, flags)
            // Parcel is given ints for booleans here, 1 for true and 0 for false, and
            // createFromParcel turns them back.
            writeInt(if (isFileSizeExceeded) 1 else 0)
            writeString(id)
            writeInt(if (isUploaded) 1 else 0)
            writeString(responseId)
            writeFloat(progress)
            writeInt(if (isUploadFailed) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
