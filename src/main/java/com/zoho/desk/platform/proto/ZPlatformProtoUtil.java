/*
 * Decodes protobuf UI definitions into ZPItem and ZPApp messages from one stream, a list of
 * streams or a byte array. Any I/O or parse error becomes a null result instead of an exception,
 * so callers must check for null.
 */
package com.zoho.desk.platform.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ZPlatformProtoUtil {


    /**
     * Reads the stream as a single ZPItem; a malformed or failing stream gives null.
     */
    public static ZPlatformUIProto.ZPItem convertToZPItem(InputStream inputStream) {
        try {
            return ZPlatformUIProto.ZPItem.parseFrom(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    public static ZPlatformUIProto.ZPApp parseProtoBufInputStream(InputStream inputStream) {
        try {
            ZPlatformUIProto.ZPApp app = ZPlatformUIProto.ZPApp.parseFrom(inputStream);
            return app;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Merges the streams in list order into one builder, so later singular fields overwrite
     * earlier ones and repeated fields are appended. An empty list gives a ZPApp with no fields
     * set, and one failing stream discards everything merged so far.
     */
    public static ZPlatformUIProto.ZPApp parseProtoBufInputStream(List<InputStream> inputStreams) {
        try {
            ZPlatformUIProto.ZPApp.Builder merged = ZPlatformUIProto.ZPApp.newBuilder();
            for (int i = 0; i < inputStreams.size(); i++) {
                merged.mergeFrom(inputStreams.get(i));
            }
            ZPlatformUIProto.ZPApp app = merged.build();
            return app;
        } catch (IOException e) {
            return null;
        }

    }

    public static ZPlatformUIProto.ZPApp parseProtoBufInputStream(byte[] bytes) {
        try {
            ZPlatformUIProto.ZPApp app = ZPlatformUIProto.ZPApp.parseFrom(bytes);
            return app;
        } catch (IOException e) {
            return null;
        }
    }
}
