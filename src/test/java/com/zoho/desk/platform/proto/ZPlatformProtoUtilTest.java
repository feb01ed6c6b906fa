/*
 * Checks that parseProtoBufInputStream merges separately serialised ZPApp messages into one app.
 * Screens are kept in stream order, and each keeps its segments and patterns.
 */
package com.zoho.desk.platform.proto;

import static org.junit.Assert.assertEquals;

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import org.junit.Test;

public class ZPlatformProtoUtilTest {

    /**
     * Builds a one-screen app whose single listItem segment holds one pattern keyed itemKey. It
     * returns the app serialised as its own byte stream.
     */
    private static InputStream appStream(String screenUid, String itemKey) {
        ZPItem item = ZPItem.newBuilder().setKey(itemKey).build();
        ZPSegment segment = ZPSegment.newBuilder()
                .setSegmentType(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
                .addPatterns(item).build();
        ZPScreen screen = ZPScreen.newBuilder().setUid(screenUid).addSegments(segment).build();
        return new ByteArrayInputStream(ZPApp.newBuilder().addScreens(screen).build().toByteArray());
    }

    @Test
    public void mergesScreensOfEveryStreamInOrder() {
        // Two streams of one screen each, "home" then "detail", are expected to give two screens
        // in that order.
        ZPApp app = ZPlatformProtoUtil.parseProtoBufInputStream(
                Arrays.asList(appStream("home", "first"), appStream("detail", "second")));

        assertEquals(2, app.getScreensCount());
        assertEquals("home", app.getScreens(0).getUid());
        assertEquals("detail", app.getScreens(1).getUid());
        // The second screen's segment must come back intact from the second stream, with its type
        // and its "second" pattern key.
        ZPSegment segment = app.getScreens(1).getSegments(0);
        assertEquals(ZPlatformUIProtoConstants.ZPSegmentType.listItem, segment.getSegmentType());
        assertEquals("second", segment.getPatterns(0).getKey());
    }
}
