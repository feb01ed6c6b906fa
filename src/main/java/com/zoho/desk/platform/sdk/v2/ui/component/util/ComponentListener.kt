package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.data.ZPWebViewData
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider

/**
 * Data, callbacks and lifecycle objects a platform UI component is built with.
 *
 * @property screen Optional screen the component belongs to.
 * @property getViewData Resolves the view data of a `ZPItem`.
 * @property proceedDoPerform Receives the actions raised by the component.
 * @property savedState Optional saved state.
 * @property dataFactory Optional supplier of `ZPListViewData`.
 * @property eventFactory Optional supplier of `ZPWebViewData`.
 * @property stringCallback Optional callback receiving a string.
 */
class ComponentListener(
    appDataProvider: PlatformAppProvider,
    var screen: ZPlatformUIProto.ZPScreen? = null,
    val lifecycleScope: LifecycleCoroutineScope,
    val getViewData: (ZPlatformUIProto.ZPItem) -> ZPViewData,
    val proceedDoPerform: (ActionBinding) -> Unit,
    val setOnPerformAction: (ActionBinding) -> Unit,
    val savedState: Bundle? = null,
    val dataFactory: (() -> ZPListViewData?)? = null,
    val eventFactory: (() -> ZPWebViewData?)? = null,
    fragmentManager: FragmentManager? = null,
    lifecycleOwner: Lifecycle? = null,
    val stringCallback: ((String) -> Unit)? = null,
    val pagerAdapterFactory: (() -> ViewPager2?)? = null
) : ComponentContext(
    appDataProvider, fragmentManager, lifecycleOwner
) {

    /** The components read getViewData under this name. */
    val viewDataProvider: (ZPlatformUIProto.ZPItem) -> ZPViewData get() = getViewData

    /**
     * ComponentListener is not a data class, so this copy is written out by hand. A new
     * constructor parameter must also be added here. Otherwise every copy silently falls back to
     * that parameter's default instead of this instance's value. Parameters not passed keep this
     * instance's values, and the copy keeps this instance's fragmentFactory. Lambdas, the Bundle
     * and the other objects are shared by reference, not duplicated. TabAdapter uses this to
     * replace only proceedDoPerform for each tab.
     */
    fun copy(
        appDataProvider: PlatformAppProvider = this.appDataProvider,
        screen: ZPlatformUIProto.ZPScreen? = this.screen,
        lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope,
        getViewData: (ZPlatformUIProto.ZPItem) -> ZPViewData = this.getViewData,
        proceedDoPerform: (ActionBinding) -> Unit = this.proceedDoPerform,
        setOnPerformAction: (ActionBinding) -> Unit = this.setOnPerformAction,
        savedState: Bundle? = this.savedState,
        dataFactory: (() -> ZPListViewData?)? = this.dataFactory,
        eventFactory: (() -> ZPWebViewData?)? = this.eventFactory,
        fragmentManager: FragmentManager? = this.fragmentManager,
        lifecycleOwner: Lifecycle? = this.lifecycleOwner,
        stringCallback: ((String) -> Unit)? = this.stringCallback,
        pagerAdapterFactory: (() -> ViewPager2?)? = this.pagerAdapterFactory
    ): ComponentListener = ComponentListener(
        appDataProvider,
        screen,
        lifecycleScope,
        getViewData,
        proceedDoPerform,
        setOnPerformAction,
        savedState,
        dataFactory,
        eventFactory,
        fragmentManager,
        lifecycleOwner,
        stringCallback,
        pagerAdapterFactory
    ).also { it.fragmentFactory = fragmentFactory }
}
