package com.zoho.desk.asap.databinders

import com.google.gson.JsonParser
import com.zoho.desk.asap.PortalHarness
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.asap.repositorys.ASAPHomeRepository
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import portalstub.PortalStubServer
import java.io.File

/** The home screen from the start (onLangChanged = home) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeScreenTest {

    private var port = 0

    @Before
    fun setUp() {
        // The home store and repository are process-wide; each start here is a fresh install.
        ZDPHomeDatabase.instance = null
        ASAPHomeRepository.instance = null
        port = PortalStubServer.start(0)
    }

    @After
    fun tearDown() {
        PortalStubServer.stop()
        System.clearProperty("portalstub.data")
    }

    @Test
    fun homeShowsHeaderAndTheServersWidgets() {
        val home = PortalHarness.start(port, "home")
        PortalHarness.awaitTexts(home, "Welcome", "How can we help you today?", "Most viewed articles",
            "Router lights explained", "Recent topics", "Dark mode for the app")
    }

    @Test
    fun widgetWhoseCallFailsIsLeftOut() {
        // A server whose articles can't be read: the articles widget's call fails.
        val data = JsonParser.parseString(File("stubs/server/portal-data.json").readText()).asJsonObject
        data.addProperty("kbArticles", "unreadable")
        val file = File.createTempFile("portal-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        PortalStubServer.stop()
        System.setProperty("portalstub.data", file.path)
        port = PortalStubServer.start(0)

        val home = PortalHarness.start(port, "home")
        val shown = PortalHarness.awaitTexts(home, "Recent topics", "Dark mode for the app")
        assertFalse("shown: $shown", shown.contains("Most viewed articles"))
    }
}
