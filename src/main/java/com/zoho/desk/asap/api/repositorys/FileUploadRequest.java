/*
 * Prepares a multipart file upload without sending it. run resolves a MIME type from the file
 * name, builds a form body with a "file" part and wraps it in a ProgressRequestBody tied to
 * uploadCallback. It stores the result in filePart, and no network call is made in this class, so
 * an overriding run has to call super.run() before reading filePart.
 */
package com.zoho.desk.asap.api.repositorys;

import android.webkit.MimeTypeMap;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.util.ProgressRequestBody;

import java.io.File;
import java.util.HashMap;

public abstract class FileUploadRequest extends AsapRequest{
    /**
     * Stays null until run completes with no error, and also stays null when super.run() leaves an
     * error.
     */
    public okhttp3.MultipartBody.Part filePart;
    public final File file;

    public final ZDPortalCallback.UploadAttachmentCallback uploadCallback;

    /**
     * attachmentCallback serves both as the base request's callback and as uploadCallback, and
     * queryParams is taken as a raw HashMap.
     */
    public FileUploadRequest(DeskBaseAPIRepository repository, HashMap queryParams, ZDPortalCallback.UploadAttachmentCallback attachmentCallback, File file) {
        super(repository, queryParams, attachmentCallback);
        this.file = file;
        this.uploadCallback = attachmentCallback;
    }

    @Override
    public void run() {
        super.run();
        if(error != null){
            return;
        }

        // Mime type is resolved from the file extension; unknown extensions fall back to an empty type
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // If the name lacks that character, lastIndexOf returns -1 and the substring starts at 0.
        // The whole name, for example "README", is then used as the extension.
        String extension = this.file.getName().substring(this.file.getName().lastIndexOf(46) + 1);
        extension = extension.toLowerCase();
        String mimeType = (extension != null && (mimeTypeMap.getMimeTypeFromExtension(extension)) != null) ? mimeTypeMap.getMimeTypeFromExtension(extension) : "";
        okhttp3.MultipartBody requestBody = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse(mimeType), file))
                .build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, requestBody, uploadCallback);
        // The ProgressRequestBody, not the plain multipart body, becomes the content of filePart.
        filePart = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), progressRequestBody);

    }
}
