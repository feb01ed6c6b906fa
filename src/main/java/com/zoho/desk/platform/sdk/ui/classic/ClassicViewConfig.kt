/*
 * Carries the callbacks and bridges that classic view building uses to report pattern and content
 * actions, link clicks, list data and map views, and to get saved state, the screen type and
 * fragments. It extends ComponentContext and passes on the app provider, fragment manager and
 * lifecycle, so it can be used anywhere that context is expected. Every callback is a nullable
 * var, so callers must null-check before invoking, and a callback may be swapped after
 * construction.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.ui.classic.mapview.MarkerMapView
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

/**
 * utilityBridge has no default, so every caller must pass it, even as null. viewFactory receives a
 * ClassicViewConfig, so a factory can hand the same callbacks on to the views it creates.
 */
data class ClassicViewConfig(
    override val appDataProvider: PlatformAppProvider,
    var onPatternAction: ((ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit)? = null,
    var onContentPatternAction: ((ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit)? = null,
    var onLinkClick: ((String) -> Unit)? = null,
    var utilityBridge: ZPlatformUtilityBridge?,
    var inputActionBridge: ZPlatformInputActionBridge? = null,
    var stateProvider: (() -> Bundle?)? = null,
    var viewFactory: ((ZPlatformUIProto.ZPItem, ClassicViewConfig?) -> View?)? = null,
    var listDataCallback: ((ZPlatformListDataBridge) -> Unit)? = null,
    var mapViewCallback: ((MarkerMapView) -> Unit)? = null,
    var screenTypeProvider: (() -> ZPlatformUIProtoConstants.ZPScreenType)? = null,
    var liveDataObserver: ((Pair<LiveData<*>, (Any?) -> Unit>) -> Unit)? = null,
    override val fragmentManager: FragmentManager? = null,
    override val lifecycleOwner: androidx.lifecycle.Lifecycle? = null,
    override var fragmentFactory: ((String, Bundle?) -> ZPlatformCoreFragment?)? = null
) : ComponentContext(appDataProvider, fragmentManager, lifecycleOwner)
