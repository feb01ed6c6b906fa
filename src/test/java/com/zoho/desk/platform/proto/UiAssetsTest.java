package com.zoho.desk.platform.proto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation;
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** The UI model assets the build encodes (target/generated-assets) hold every screen prepareBinder maps. */
public class UiAssetsTest {

    @Test
    public void mergedAssetsHoldEveryScreenOfPrepareBinder() throws Exception {
        String dir = System.getProperty("ui.assets.dir", "target/generated-assets");
        // the order ZDPortalPlatformDataBridge.prepareUIData reads them in, as ZDPBaseActivity sets it up
        List<InputStream> streams = new ArrayList<>();
        for (String name : new String[] {"ASAP_COMMUNITY", "ASAP_KB", "ASAP_TICKETS", "ASAP_COMMON", "ASAP_STYLE"}) {
            streams.add(new FileInputStream(dir + "/" + name + ".dat"));
        }
        ZPApp app = ZPlatformProtoUtil.parseProtoBufInputStream(streams);
        assertNotNull(app);

        Set<String> rUids = new HashSet<>();
        for (ZPScreen screen : app.getScreensList()) rUids.add(screen.getRUid());
        String bridge = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/zoho/desk/asap/common/platform/ZDPortalPlatformDataBridge.kt")), StandardCharsets.UTF_8);
        String when = bridge.substring(bridge.indexOf("fun prepareBinder"), bridge.indexOf("fun prepareFont"));
        Matcher branch = Pattern.compile("\\n\\s*(\"\\w+\"(?:\\s*,\\s*\"\\w+\")*)\\s*->").matcher(when);
        int ids = 0;
        while (branch.find()) {
            for (String id : branch.group(1).replace("\"", "").split("\\s*,\\s*")) {
                ids++;
                assertTrue("no screen for " + id, rUids.contains(id));
            }
        }
        assertTrue(ids > 40);

        Set<String> uids = new HashSet<>();
        for (ZPScreen screen : app.getScreensList()) uids.add(screen.getUid());
        for (ZPNavigation navigation : app.getNavigationsList()) {
            assertTrue("no screen for navigation " + navigation.getNavigationUid(), uids.contains(navigation.getDestinationId()));
        }
        assertTrue(app.getLightColorsCount() > 0 && app.getFontStylesCount() > 0);
    }
}
