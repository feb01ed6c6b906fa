/*
 * Connects a screen fragment to its view model by starting one collector per view-model flow in
 * the receiving coroutine scope. Each collector turns what it receives into work on the fragment:
 * rendering screen segments, rebuilding the view, toasts, navigation, permission checks,
 * fragment-result routing and in-place patches to a scroll-based list. The collectors share the
 * fragment's screenInfo and view model. For example, pendingUpdate is cleared by the ui-state
 * collector on a LOAD state and by the progress collector, which also hides the state wrapper.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.get
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.ui.util.getTopPlatformFragment
import com.zoho.desk.platform.sdk.util.AppPermission
import com.zoho.desk.platform.sdk.util.FragmentResult
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.v2.ui.util.registerResultListener
import com.zoho.desk.platform.sdk.v2.ui.util.requestMultiplePermissions
import com.zoho.desk.platform.sdk.v2.ui.util.BottomNavigationFrameHandler
import com.zoho.desk.platform.sdk.v2.ui.util.BottomNavigationSegmentHandler
import com.zoho.desk.platform.sdk.v2.ui.util.CollapsingHeaderSegmentHandler
import com.zoho.desk.platform.sdk.v2.ui.util.FloatingHeaderBinder
import com.zoho.desk.platform.sdk.v2.ui.util.SearchSegmentHandler
import com.zoho.desk.platform.sdk.v2.ui.util.SegmentRenderer
import com.zoho.desk.platform.sdk.v2.ui.util.TopNavigationSegmentHandler
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth
import com.zoho.desk.platform.sdk.v2.ui.util.renderUiState
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenRenderSegmentHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every flow is collected with launchIn on this scope, so all collectors stop together when the
 * scope is cancelled; calls such as requireContext throw if an emission arrives while the fragment
 * is detached.
 */
internal fun CoroutineScope.setObservers(thisFragment: ZPlatformScreenFragment){


    // Rendering starts only on SUCCESS, but the pendingUpdate check below runs for every progress
    // value.
    thisFragment.viewModel.initializeProgress.onEach { progress ->
        if (progress == ZPInitializeProgress.SUCCESS) {
            thisFragment.viewModel.doRender(ScreenRenderSegmentHandler(thisFragment.viewModel))
        }
        // A pending update ends on the first progress emission: the flag is cleared and the state
        // wrapper is hidden, so it is not hidden twice.
        if (thisFragment.screenInfo.pendingUpdate) {
            thisFragment.screenInfo.pendingUpdate = false
            thisFragment.uiStateWrapper?.visibility = View.GONE
        }
    }.launchIn(this)

    thisFragment.viewModel.refresh.onEach {
        // Keeps the current state, then detaches and re-attaches the fragment to rebuild its view
        val parentFragmentManager = thisFragment.parentFragmentManager
        val bundle = Bundle()
        thisFragment.onSaveInstanceState(bundle)
        // The bundle is stored on the view model before the detach tears the view down.
        thisFragment.viewModel.pendingResultBundle = bundle

        // commitNow makes the detach finish synchronously before the attach starts; both
        // transactions run in this order on the same manager.
        parentFragmentManager.beginTransaction().detach(thisFragment).commitNow()
        parentFragmentManager.beginTransaction().attach(thisFragment).commitNow()
    }.launchIn(this)

    // Each branch passes letBoth the segment's data from screenInfo, the wrapper view it belongs
    // in and a new handler for that segment type.
    thisFragment.viewModel.segmentHandler.onEach { segment ->
        when (segment) {
            ZPScreenSegmentType.TOP_NAVIGATION -> {
                letBoth(
                    thisFragment.screenInfo.topNavigationBar,
                    thisFragment.topNavigationWrapper,
                    TopNavigationSegmentHandler(thisFragment, segment)
                )
            }
            ZPScreenSegmentType.BOTTOM_NAVIGATION -> {
                letBoth(
                    thisFragment.screenInfo.bottomNavigationBar,
                    thisFragment.bottomNavigationWrapper,
                    BottomNavigationSegmentHandler(thisFragment, segment)
                )
            }
            // The keyboard accessory is handled with the bottom-navigation frame handler rather
            // than a handler of its own.
            ZPScreenSegmentType.KEYBOARD_ACCESSORY -> {
                letBoth(
                    thisFragment.screenInfo.keyboardAccessoryView,
                    thisFragment.keyboardAccessoryWrapper,
                    BottomNavigationFrameHandler(thisFragment, segment)
                )
            }
            // Search renders into the same topNavigationWrapper as the top navigation segment.
            ZPScreenSegmentType.SEARCH -> {
                letBoth(
                    thisFragment.screenInfo.search,
                    thisFragment.topNavigationWrapper,
                    SearchSegmentHandler(thisFragment, segment)
                )
            }
            ZPScreenSegmentType.COLLAPSING_HEADER -> {
                letBoth(
                    thisFragment.screenInfo.collapsingHeader,
                    thisFragment.headerWrapper,
                    CollapsingHeaderSegmentHandler(thisFragment, segment)
                )
            }
            ZPScreenSegmentType.FLOATING_HEADER -> {
                letBoth(
                    thisFragment.screenInfo.floatingHeader,
                    thisFragment.floatingWrapper,
                    FloatingHeaderBinder(thisFragment, segment)
                )
            }
            // Segment types not listed here are ignored.
            ZPScreenSegmentType.CONTAINER -> {
                letBoth(
                    thisFragment.screenInfo.container,
                    thisFragment.containerWrapper,
                    SegmentRenderer(thisFragment, segment)
                )
            }
            else -> Unit
        }
    }.launchIn(this)

    thisFragment.viewModel.toast.onEach {
        Toast.makeText(thisFragment.requireContext(),it, Toast.LENGTH_SHORT).show()
    }.launchIn(this)

    // The pair holds the screen action first and its action data second.
    thisFragment.viewModel.action.onEach { action ->
        val screenAction = action.first
        val actionData = action.second
        // Example: navigations keyed A and B with navigation key C gives B when there is no native
        // action for C, and null when there is one.
        val navigations = thisFragment.appDataProvider.getActionNavigations(screenAction)
        // Falls back to the last navigation only when the key has no navigation of its own
        val transitionType = navigations.firstOrNull {
            it.navigationKey == actionData.navigationKey
        } ?: navigations
            .lastOrNull()?.let {
                it.takeIf {
                    thisFragment.appDataProvider.findNativeAction(screenAction, actionData.navigationKey) == null
                }
            }
        // A null transition counts as forward, so the else branch runs.
        val isBackNavigation = transitionType?.transitionType == ZPlatformUIProto.ZPNavigation.ZPTransitionType.backward

        if (isBackNavigation) {
            thisFragment.handleBackClick()
        } else {
                // Popping to the requested screen happens before any finish or new navigation, and
                // back callbacks are disabled while it runs.
                actionData.popUpTo?.let {
                    thisFragment.appDataProvider.navigationHelper.popToScreen(thisFragment.parentFragmentManager, it, BackCallbackDisabler(thisFragment))
                }
                // isBackHandled is set before any pop. A drawer screen goes through
                // handleBackClick. A child fragment is popped when it is on top and otherwise
                // removed with an asynchronous commit. Anything else pops the host fragment
                // manager immediately.
                if (actionData.isFinish) {
                    thisFragment.isBackHandled = true

                    if (thisFragment.isDrawerNavigation()) {
                        thisFragment.handleBackClick()
                    } else if (thisFragment.isChildFragment){
                        if(thisFragment.parentFragmentManager.getTopPlatformFragment() == thisFragment)
                            thisFragment.parentFragmentManager.popBackStackImmediate()
                        else thisFragment.parentFragmentManager.beginTransaction().remove(thisFragment).commit()
                    } else thisFragment.appDataProvider.getFragmentManager()?.popBackStackImmediate()
                }
                // The result listener is registered before the action is dispatched, so it is in
                // place when the next screen sets a result.
                actionData.requestKey?.let { requestKey ->
                    thisFragment.registerResultListener(requestKey)
                }
                // The action listener gets the screen's rUid and the navigation key, or an empty
                // key when it is null. A true return means the listener handled the navigation,
                // and the SDK helper is skipped.
                val isNavigatedBySdk: Boolean = thisFragment.appDataProvider.platformDataProvider.prepareActionListener().onZPlatformAction(
                    thisFragment.screenInfo.zpScreen.rUid,
                    actionData.navigationKey.orEmpty()
                ) { null }
                if (!isNavigatedBySdk) {
                    thisFragment.appDataProvider.navigationHelper.performAction(
                        screenAction,
                        NullValueSupplier,
                        thisFragment.resultLauncher,
                        FragmentResultForwarder(thisFragment),
                        actionData,
                        thisFragment.requireContext(),
                        thisFragment.appDataProvider.getContainerViewId(),
                        thisFragment.appDataProvider.getFragmentManager()
                    )
                }
        }

    }.launchIn(this)

    // Every emission performs the screen's configured pass-on action, wrapped with a PassOn
    // notifier carrying its action key.
    thisFragment.viewModel.passOn.onEach {
        val screenAction = thisFragment.screenInfo.zpScreen.passOnAction
        val type = ZPActionNotifierType.PassOn(screenAction.actionKey)
        thisFragment.performAction(ActionBinding(type, screenAction))
    }.launchIn(this)

    // Check answers synchronously, while Request hands the permissions to
    // requestMultiplePermissions.
    thisFragment.viewModel.permission.onEach {
        when (it) {
            is AppPermission.Check -> {
                // Results keep the order of the requested permissions, one entry each, with the
                // granted flag and whether a rationale should be shown.
                val permissionResultList = mutableListOf<ZPlatformPermissionResult>()
                it.permissions.forEach { permission ->
                    val isGranted = thisFragment.requireContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                    val isRationaleRequired = ActivityCompat.shouldShowRequestPermissionRationale(thisFragment.requireActivity(), permission)
                    permissionResultList.add(ZPlatformPermissionResult(permission,isGranted,isRationaleRequired))
                }
                it.permissionsResult(permissionResultList)
            }
            is AppPermission.Request -> {
                thisFragment.requestMultiplePermissions(it)
            }
        }
    }.launchIn(this)

    // Showing a LOAD state cancels a pending update before rendering, so a later progress emission
    // will not hide the state wrapper.
    thisFragment.viewModel.uiState.onEach {
        if (it is ZPUIState.Show && it.type == ZPUIStateType.LOAD)
            thisFragment.screenInfo.pendingUpdate = false
        thisFragment.renderUiState(it, null)
    }.launchIn(this)

    // Set delivers data to listeners of its request key. Subscribe records the key on the view
    // model and then registers this fragment as a listener.
    thisFragment.viewModel.result.onEach {
        when (it) {
            is FragmentResult.Set -> {
                thisFragment.dispatchFragmentResult(it.requestKey, it.data)
            }
            is FragmentResult.Subscribe -> {
                thisFragment.viewModel.addRequestKey(it.requestKey)
                thisFragment.registerResultListener(
                    it.requestKey
                )
            }
        }
    }.launchIn(this)

    // The list view adapter receives every update as is, while a scroll-view adapter is patched by
    // hand below.
    thisFragment.viewModel.list.onEach {
        thisFragment.listViewAdapter?.notifyListView(it)

        thisFragment.scrollViewAdapter?.let { adapter ->

            when (it) {

                // An empty update rebuilds the scroll content completely.
                ListUpdate.Empty -> {
                    adapter.rebuild()
                }

                is ListUpdate.Insert -> {
                    val start = it.positionStart
                    val count = it.itemCount

                    // Inserts are accepted only from 0 to itemCount inclusive; other positions are
                    // dropped without any change.
                    if (start >= 0 && start <= adapter.itemCount) {

                        // Example: 7 items and an insert of 3 at 2 gives itemCount 10, with
                        // holders created and rendered at 2, 3 and 4; the shifted items from end
                        // onward are rebound afterwards.
                        adapter.itemCount += count
                        val end = start + count
                        for (i in start until end) {
                            val holder = adapter.createViewHolder(i)
                            adapter.viewHolderList.add(i, holder)
                            holder.renderList(i)
                        }

                        // With 10 items after the insert and end 5, this is bindRange(5, 5).
                        adapter.bindRange(end, adapter.itemCount - end)
                    }
                }

                is ListUpdate.Delete -> {
                    // Example: 10 items and a delete of 4 at 8 tries i = 8..11. Only 8 and 9 pass
                    // the bound check, because itemCount is not lowered inside the loop, so 2
                    // views are removed at index 8, itemCount becomes 8, and bindRange(8, 0)
                    // follows.
                    val start = it.positionStart
                    val count = it.itemCount
                    val end = (start + count)
                    var totalRemoved = 0

                    // Each removal shifts the following items down to start
                    for (i in start until end) {
                        if (i < adapter.itemCount) {
                            totalRemoved++
                            adapter.contentWrapper.removeViewAt(start)
                            adapter.viewHolderList.removeAt(start)
                        }
                    }
                    adapter.itemCount -= totalRemoved
                    // Items after the removed ones have new positions, so they are rebound from
                    // start to the end.
                    adapter.bindRange(start, adapter.itemCount - start)

                }

                is ListUpdate.Move -> {
                    // Positions are not range-checked; the indexed view lookup throws when fromPos
                    // is out of range.
                    val fromPos = it.fromPosition
                    val toPos = it.toPosition
                    // The view and its holder are moved together so child index and holder index
                    // stay aligned. For example, moving 1 to 4 rebinds positions 1 through 4.
                    val child = adapter.contentWrapper[fromPos]
                    adapter.contentWrapper.removeView(child)
                    adapter.contentWrapper.addView(child, toPos)
                    val holder = adapter.viewHolderList.removeAt(fromPos)
                    adapter.viewHolderList.add(toPos, holder)

                    // Every item from the old position to the new position is rebound.
                    adapter.bindRange(minOf(fromPos, toPos), maxOf(fromPos, toPos) - minOf(fromPos, toPos) + 1)
                }

                is ListUpdate.Update -> {
                    // An update only rebinds the given range, without adding or removing views.
                    val start = it.positionStart
                    val count = it.itemCount
                    adapter.bindRange(start, count)
                }

                else -> Unit
            }
        }

    }.launchIn(this)


}
