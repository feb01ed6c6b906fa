/*
 * Drives the UI platform as a host app would. It builds each screen model in code and serves it,
 * along with a binder from a lambda, through a test ZPlatformDataProvider. The first test launches
 * into the caller's own container and sends a result to a subscribed binder. The other two tests
 * launch into a new ZPlatformMainActivity. One taps rows of a v2 screen and of an inner list; the
 * other checks map markers and a marker tap under shadowed Google Maps. The view-tree helpers find
 * labels by text and click their nearest clickable ancestor. The main looper is idled after every
 * step so that posted work runs before the assertions.
 */
package com.zoho.desk.platform.sdk

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData.Coordinate
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData.MapComponentValue
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen as ZPScreenUI
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.classic.mapview.MarkerMapView
import com.zoho.desk.platform.sdk.ui.classic.mapview.ShadowGoogleMaps
import com.zoho.desk.platform.sdk.util.ZPUIData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** The UI platform as another app uses it: its own activity and container, its own binders. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp")
class ZPlatformAsLibraryTest {

    /**
     * Every test fetches the SDK under this one id and calls initialize again with its own
     * provider before launching.
     */
    private val appId = "asLibraryTest"
    /**
     * Records, in the order they happen, which binder received an action and the notifier it got.
     */
    private val performed = arrayListOf<Pair<String, ZPActionNotifierType>>()

    private fun label(key: String) = ZPItem.newBuilder().setKey(key).setItemType(ZPItemType.label)

    /**
     * Builds a vStack with one action and the given children, added in order. The action sits on
     * the stack, not on its labels.
     */
    private fun row(key: String, actionKey: String, vararg items: ZPItem.Builder) =
        ZPItem.newBuilder().setKey(key).setItemType(ZPItemType.vStack)
            .addActions(ZPAction.newBuilder().setActionKey(actionKey)).apply { items.forEach { addItems(it) } }

    /**
     * uid and rUid are given the same value, so the id passed to launchScreen matches the screen
     * whichever field is used to look it up.
     */
    private fun listScreen(uid: String, pattern: ZPItem.Builder) =
        ZPScreenUI.newBuilder().setUid(uid).setRUid(uid).setScreenType(ZPScreenType.list)
            .addSegments(ZPSegment.newBuilder().setSegmentType(ZPSegmentType.listItem).addPatterns(pattern))

    /**
     * Ignores the ids prepareBinder is given and calls the factory. So { binder } hands back one
     * shared instance, while { RowsScreen() } makes a new one per request.
     */
    private fun provider(app: ZPApp.Builder, binder: () -> ZPBaseBinder) = object : ZPlatformDataProvider {
        // The builder is serialised on each call and answered synchronously as a byte array.
        override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFailure: () -> Unit) =
            onSuccess(ZPUIData.ByteArray(app.build().toByteArray()))

        override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, bundle: Bundle?) = binder()
    }

    /**
     * Runs the tasks queued on the main looper, so posted rendering and result delivery finish
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects TextView texts depth-first in child order. Views that are neither text views nor
     * groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches depth-first, checking the view itself before its children, and returns the first
     * match or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun tap(root: View, text: String) {
        // The match must be exact, so "Inner 1" does not match "Inner 10".
        var view = find(root) { it is TextView && it.text.toString() == text }
        // Clicks are attached to the row container rather than the label, so the search climbs
        // parents until it finds a view with a click listener.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // Throws NullPointerException if no such text or clickable ancestor exists, which fails
        // the test.
        view!!.performClick()
        idle()
    }

    /** launchScreen without a container: the screen opens in a new ZPlatformMainActivity. */
    private fun launchInNewActivity(screenId: String): View {
        // launchScreen needs a running caller activity to start the platform's own activity from.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ZPlatformSDK.getInstance(appId).getScreenManager().launchScreen(caller, screenId, null)
        // Robolectric records the launch instead of running it. The recorded intent is then used
        // to build the platform activity, so it gets the same extras.
        val started = shadowOf(caller).nextStartedActivity
        val root = Robolectric.buildActivity(ZPlatformMainActivity::class.java, started).setup().get().window.decorView
        idle()
        return root
    }

    /** A classic list binder that subscribes for the result "picked". */
    inner class PickBinder : ZPlatformListDataBridge {
        /**
         * Each entry reads "requestKey:name"; a result sent without a bundle gives "picked:null".
         */
        val results = arrayListOf<String>()

        override fun initialize(
            savedInstanceState: Bundle?, onInitialised: () -> Unit,
            onUiState: (ZPUIStateType) -> Unit, uiHandler: ZPlatformOnListUIHandler,
            navigationHandler: ZPlatformOnNavigationHandler
        ) {
            // Subscribes before reporting itself initialised, so a result sent any time after the
            // screen opens is delivered.
            navigationHandler.subscribeForResult("picked")
            onInitialised()
            // Asking for the listItem segment makes the platform request the rows from
            // getZPlatformListData.
            uiHandler.renderSegmentUI(ZPSegmentType.listItem)
        }

        override fun getZPlatformListData(
            onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
            onFailure: (ZPUIStateType) -> Unit, filter: String?, isLoadMore: Boolean
        ) = onSuccess(arrayListOf(ZPlatformContentPatternData("Apple", "Apple"), ZPlatformContentPatternData("Banana", "Banana")))

        override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { it.setData(data.data as String) }

        override fun onResultData(requestKey: String, bundle: Bundle?) {
            results += "$requestKey:${bundle?.getString("name")}"
        }
    }

    @Test
    fun launchScreenShowsInTheCallersContainerAndSetResultReachesTheSubscribedBinder() {
        val binder = PickBinder()
        val app = ZPApp.newBuilder().addScreens(
            listScreen("rows", row("row", "openRow", label("title")))
        )
        // The caller's own activity, with a container that the platform shows its screens in
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // initialize takes the container by id, so the view needs a fresh one from generateViewId.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val sdk = ZPlatformSDK.getInstance(appId)
        // Once a container id and a fragment manager are given, launchScreen shows screens inside
        // the caller's container instead of starting a new activity.
        sdk.initialize(provider(app) { binder }, container.id) { activity.supportFragmentManager }
        sdk.getScreenManager().launchScreen(activity, "rows", null)
        idle()
        // On failure the message lists every text found, which shows what was rendered instead.
        assertTrue(texts(container).toString(), texts(container).containsAll(listOf("Apple", "Banana")))

        // Only binders subscribed to "picked" should receive this result, through onResultData
        // with the same bundle.
        sdk.getScreenManager().setResult("picked", Bundle().apply { putString("name", "Cherry") })
        idle()
        // Exactly one entry is expected, so the result must reach the binder once.
        assertEquals(listOf("picked:Cherry"), binder.results)
    }

    /** A v2 list screen whose rows each hold an inner list with a binder of its own. */
    inner class RowsScreen : ZPScreen, ZPListView {
        /**
         * A two-row list with its own doPerform; its rows read "Inner 0" and "Inner 1", taken from
         * the data source position.
         */
        val inner = object : ZPListView {
            override val itemCount = 2
            override fun prepareListViewData(dataSource: ZPListItemDataSource) =
                dataSource.prepareDataItem { it.value.text = "Inner ${dataSource.position}" }

            override fun doPerform(actionHandler: ZPActionHandler) {
                performed += "inner" to actionHandler.notifierType
            }
        }
        /**
         * The outer list has two rows, shown as Apple at position 0 and Banana at position 1.
         */
        override val itemCount = 2
        override fun prepareScreenData(dataSource: ZPScreenDataSource) = Unit
        override fun prepareListViewData(dataSource: ZPListItemDataSource) = dataSource.prepareDataItem {
            if (it.key == "title") it.value.text = listOf("Apple", "Banana")[dataSource.position]
            // Only row 0 gets the inner list, so "Inner 1" is the second inner row under Apple.
            if (it.key == "inner" && dataSource.position == 0) it.datasource = inner
        }

        override fun doPerform(actionHandler: ZPActionHandler) {
            performed += "screen" to actionHandler.notifierType
        }

        /**
         * Reports success straight away, with no loading step before the screen renders.
         */
        override fun initialize(initializer: (ZPInitializeProgress) -> Unit) = initializer(ZPInitializeProgress.SUCCESS)
        override fun render(type: ZPRenderUIType): ZPRender = ZPRender.Default
    }

    @Test
    fun aV2RowTapCarriesItsPositionAndAnInnerListsTapReachesItsOwnBinder() {
        val inner = ZPItem.newBuilder().setKey("inner").setItemType(ZPItemType.listView)
            .addItems(row("innerRow", "openInner", label("innerTitle")))
        // Adds an empty container segment next to the list segment on this v2 screen.
        val app = ZPApp.newBuilder().addScreens(
            listScreen("v2rows", row("row", "openRow", label("title"), inner))
                .addSegments(ZPSegment.newBuilder().setSegmentType(ZPSegmentType.container))
        )
        // The factory makes a new RowsScreen for each binder request, but all of them write to the
        // test's shared performed list.
        ZPlatformSDK.getInstance(appId).initialize(provider(app) { RowsScreen() })
        val root = launchInNewActivity("v2rows")
        // Banana is outer row 1, so the screen's doPerform is expected to get List("openRow", 1,
        // Tap).
        tap(root, "Banana")
        // The tap on the inner row should reach only the inner list's doPerform, with its own
        // position 1, and not the outer screen.
        tap(root, "Inner 1")
        assertEquals(
            listOf(
                "screen" to ZPActionNotifierType.List("openRow", 1, ZPActionType.Tap),
                "inner" to ZPActionNotifierType.List("openInner", 1, ZPActionType.Tap)
            ),
            performed
        )
    }

    /** A map binder answering two markers; it reports the load state before the map is built. */
    inner class Pins : ZPlatformMapDataBridge {
        /**
         * Records "ready" and "clicked <id>" in call order, which the map test compares as a
         * whole.
         */
        val events = arrayListOf<String>()

        override fun initialize(
            savedInstanceState: Bundle?, bundleValue: () -> Unit, bindView: (ZPUIStateType) -> Unit,
            mapUIHandler: ZPlatformOnMapUIHandler, navigationHandler: ZPlatformOnNavigationHandler
        ) {
            // Reports the load state first and only then returns the bundle value.
            bindView(ZPUIStateType.load)
            bundleValue()
        }

        override fun getMapItems(onTaskCompleted: (List<ZPlatformContentPatternData>) -> Unit) =
            onTaskCompleted(listOf(ZPlatformContentPatternData("p1", null, "pin"), ZPlatformContentPatternData("p2", null, "pin")))

        override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) = items.onEach {
            // Each item gets one coordinate: p1 at latitude 12.97, p2 at 13.08, both at longitude
            // 80.27.
            it.mapComponentValue = MapComponentValue(listOf(Coordinate(if (data.uniqueId == "p1") 12.97 else 13.08, 80.27)))
        }

        override fun onMapAccessoryViewClicked(item: ZPlatformContentPatternData) {
            events += "clicked ${item.uniqueId}"
        }

        override fun onMapReady() {
            events += "ready"
        }
    }

    /** A classic detail binder whose "map" item is bound to the map binder. */
    inner class MapDetail(private val pins: Pins) : ZPlatformDetailDataBridge {
        override fun initialize(
            bundle: Bundle?, onReady: () -> Unit, onUiStateChange: (ZPUIStateType) -> Unit,
            uiHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler
        ) {
            // Signals readiness and then asks for a refresh, which fetches the header data and
            // binds its items.
            onReady()
            uiHandler.refresh()
        }

        override fun getZPlatformHeaderData(
            onSuccess: (ZPlatformContentPatternData) -> Unit, onError: (ZPUIStateType) -> Unit
        ) = onSuccess(ZPlatformContentPatternData("place"))

        override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { if (it.key == "map") it.mapDataValue = ZPlatformViewData.MapDataValue(pins, null) }
    }

    @Test
    @Config(shadows = [ShadowGoogleMaps::class])
    fun theMapItemPlacesTheBindersMarkersAndAMarkerTapReachesTheBinder() {
        val pins = Pins()
        // The accessory child's key "pin" is what the Pins items' pattern key refers to.
        val map = ZPItem.newBuilder().setKey("map").setItemType(ZPItemType.mapView)
            .addItems(ZPItem.newBuilder().setKey("pin").setItemType(ZPItemType.mapAccessoryView))
        val app = ZPApp.newBuilder().addScreens(
            ZPScreenUI.newBuilder().setUid("place").setRUid("place").setScreenType(ZPScreenType.detail)
                .addSegments(ZPSegment.newBuilder().setSegmentType(ZPSegmentType.container).addPatterns(map))
        )
        ZPlatformSDK.getInstance(appId).initialize(provider(app) { MapDetail(pins) })
        // The cast throws if no MarkerMapView was rendered in the new activity's view tree.
        val mapView = find(launchInNewActivity("place")) { it is MarkerMapView } as MarkerMapView
        // The marker snippets are expected to be the items' uniqueIds, in the order getMapItems
        // returned them.
        assertEquals(listOf("p1", "p2"), mapView.markers.map { it.snippet })
        // onMapReady has been called once and no marker has been clicked yet.
        assertEquals(listOf("ready"), pins.events)

        // The shadowed map simulates a tap on p2, which should reach onMapAccessoryViewClicked
        // with that item.
        Shadow.extract<ShadowGoogleMaps>(mapView).map.tapMarker("p2")
        assertEquals(listOf("ready", "clicked p2"), pins.events)
    }
}
