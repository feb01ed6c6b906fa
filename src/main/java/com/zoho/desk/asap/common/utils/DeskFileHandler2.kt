package com.zoho.desk.asap.common.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Downloaded attachments on disk: each is cached in the app's cache folder under "id_name", so a
 * second download finds it there, and is copied to a document the user picked (a single file, or
 * a zip of several).
 */
class DeskFileHandler2(val context: Context) {

    fun getDirectory(): String = File(context.cacheDir, "ZohoDeskAttachments").absolutePath

    fun getFileName(id: String?, name: String?): String = "${id}_$name"

    fun getFilePath(id: String?, name: String?): String = File(getDirectory(), getFileName(id, name)).absolutePath

    fun getAttachmentPath(id: String?, name: String?): String = getFilePath(id, name)

    fun getAttachmentFile(id: String?, name: String?): File = File(getFilePath(id, name))

    /** Stores a downloaded stream in the cache folder under fileName. */
    fun saveFile(fileName: String, inputStream: InputStream) {
        val directory = File(getDirectory())
        directory.mkdirs()
        inputStream.use { input ->
            File(directory, fileName).outputStream().use { input.copyTo(it) }
        }
    }

    /** Copies the cached file at filePath to the document the user picked. */
    fun saveFile(uri: Uri, filePath: String) {
        writeToUri(uri, File(filePath))
    }

    fun copyAttachments(uri: Uri, filePath: String) {
        writeToUri(uri, File(filePath))
    }

    fun writeToUri(uri: Uri, file: File) {
        if (!file.exists()) {
            return
        }
        context.contentResolver.openOutputStream(uri)?.use { output ->
            file.inputStream().use { it.copyTo(output) }
        }
    }

    /** The name offered for a "download all" archive, e.g. "Attachments_20240505_123850.zip". */
    fun createZipFileName(context: Context, locale: Locale): String? {
        return "Attachments_" + SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(Date()) + ".zip"
    }
}
