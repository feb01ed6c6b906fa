/*
 * Opens the platform's main activity directly on a list screen served by a test provider and
 * checks what it shows and how it navigates. The provider serves two list screens of the same
 * layout and a navigation from "rows" to "detail". It chooses each screen's rows by rUid. A tap on
 * a row calls the binder's doPerform, which records the action and starts navigation with the
 * navigation handler it kept from initialize. The second screen's row should then appear in the
 * same activity's view tree.
 */
package com.zoho.desk.platform.sdk

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.util.ZPUIData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZPlatformListScreenTest {

    /**
     * Both tests fetch the SDK under this id, and launch passes the same id to the activity
     * through its intent.
     */
    private val appId = "platformListTest"
    /**
     * Shared by every RowsBinder, so a tap on either screen lands in one list, recorded as
     * "actionKey:uniqueId".
     */
    private val performed = arrayListOf<String>()

    /** A list binder answering fixed rows; a tap on a row opens the action's navigation. */
    inner class RowsBinder(private val rows: List<String>) : ZPlatformListDataBridge {
        // Null until initialize runs; doPerform relies on the platform initialising the binder
        // before any tap.
        private var navigation: ZPlatformOnNavigationHandler? = null

        override fun initialize(
            savedInstanceState: Bundle?, onInitialised: () -> Unit,
            onUiState: (ZPUIStateType) -> Unit, uiHandler: ZPlatformOnListUIHandler,
            navigationHandler: ZPlatformOnNavigationHandler
        ) {
            navigation = navigationHandler
            onInitialised()
            uiHandler.renderSegmentUI(ZPSegmentType.listItem)
        }

        override fun getZPlatformListData(
            onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
            onFailure: (ZPUIStateType) -> Unit, filter: String?, isLoadMore: Boolean
        ) = onSuccess(ArrayList(rows.map { ZPlatformContentPatternData(it, it) }))

        override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { if (it.key == "title") it.setData(data.data as String) }

        override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
            performed += "$actionKey:${data?.uniqueId}"
            // The navigation data is built empty, so the test expects the platform to follow the
            // action's own navigation id, "toDetail", to the detail screen.
            navigation?.startNavigation(ZPlatformNavigationData().build())
        }
    }

    /**
     * Both screens share this pattern: a vStack row whose "openRow" action carries the navigation
     * id "toDetail", with a "title" label inside.
     */
    private fun listScreen(uid: String) = ZPScreen.newBuilder().setUid(uid).setRUid(uid)
        .setScreenType(ZPScreenType.list).addSegments(
            ZPSegment.newBuilder().setSegmentType(ZPSegmentType.listItem).addPatterns(
                ZPItem.newBuilder().setKey("row").setItemType(ZPItemType.vStack)
                    .addActions(ZPAction.newBuilder().setActionKey("openRow").addNavigationIDs("toDetail"))
                    .addItems(ZPItem.newBuilder().setKey("title").setItemType(ZPItemType.label))
            )
        ).build()

    private val provider = object : ZPlatformDataProvider {
        override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFailure: () -> Unit) {
            // "toDetail" points at "detail", the uid of the second screen, which is how the row
            // action reaches it.
            val app = ZPApp.newBuilder().addScreens(listScreen("rows")).addScreens(listScreen("detail"))
                .addNavigations(ZPNavigation.newBuilder().setNavigationUid("toDetail").setDestinationId("detail"))
                .build()
            onSuccess(ZPUIData.ByteArray(app.toByteArray()))
        }

        // Screens are told apart by rUid: "rows" gets two fruit rows, and any other screen gets a
        // single "Detail of a row" row.
        override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, bundle: Bundle?): ZPBaseBinder =
            if (screenRId == "rows") RowsBinder(listOf("Apple", "Banana")) else RowsBinder(listOf("Detail of a row"))
    }

    private fun launch(): View {
        ZPlatformSDK.getInstance(appId).initialize(provider)
        // The activity is started directly from these extras, with no launchScreen call, naming
        // the app and the rUid of the first screen.
        val intent = Intent().putExtra("Z_PLATFORM_APP_ID", appId).putExtra("Z_PLATFORM_SCREEN_R_UID", "rows")
        val activity = Robolectric.buildActivity(ZPlatformMainActivity::class.java, intent).setup().get()
        // Runs the posted work that loads the model and renders the rows before the view tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds the first TextView, depth-first, whose text equals the given string exactly.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theListScreenShowsTheBindersItems() {
        val root = launch()
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Apple", "Banana")))
    }

    @Test
    fun aTapOnARowReachesTheBinderAndOpensTheSecondScreen() {
        val root = launch()
        // The label itself has no click listener, so the search climbs to the row view that
        // carries the action.
        var row: View? = findText(root, "Banana")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One tap gives one entry, so the action must not be delivered twice.
        assertEquals(listOf("openRow:Banana"), performed)
        // The detail screen's only row text shows up in the same activity's decor view after
        // navigation.
        assertTrue(texts(root).toString(), texts(root).contains("Detail of a row"))
    }
}
