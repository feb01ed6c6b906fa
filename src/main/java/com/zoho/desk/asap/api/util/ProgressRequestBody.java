/*
 * Wraps another RequestBody for uploads. The content type and length are forwarded, and writeTo
 * routes the bytes through a counting sink that reports the running total to attachProgress as a
 * percentage after each chunk.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Upload body that writes the wrapped body and tells the callback the share sent so far, in
 * percent.
 */
public class ProgressRequestBody extends RequestBody {

    private final File file;
    private final RequestBody requestBody;
    private final ZDPortalCallback.UploadAttachmentCallback callback;

    public ProgressRequestBody(File file, RequestBody requestBody, ZDPortalCallback.UploadAttachmentCallback callback) {
        this.file = file;
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once. An unknown length (-1) or a zero length makes total <= 0, and
        // then no progress is reported at all.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (callback != null && total > 0) {
                    // Float math avoids integer truncation: for example, 2048 of 8192 bytes
                    // written gives 100f * 2048 / 8192 = 25.0.
                    callback.attachProgress(100f * written / total);
                }
            }
        };
        // The wrapped body writes into this buffer, which passes its bytes to the counting sink in
        // chunks.
        BufferedSink bufferedSink = Okio.buffer(counting);
        requestBody.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would not reach the counting sink or
        // the real sink, and the last progress report would be missing.
        bufferedSink.flush();
    }
}
