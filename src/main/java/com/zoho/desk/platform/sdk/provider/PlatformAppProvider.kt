/*
 * Wraps one app's UI definition and the host's data provider, and offers lookups for screens,
 * navigations, UI state segments, patterns and native actions, plus the host-supplied fragment
 * manager and container view id. The theme colour, font and binder helpers are built once at
 * construction. They call back into platformDataProvider for custom palettes, fonts and binders.
 * The fragment manager fields are internal and set from outside, and the getters only log when
 * those values are missing.
 */
package com.zoho.desk.platform.sdk.provider

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNativeAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPPattern
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.data.AppData
import com.zoho.desk.platform.sdk.navigation.NavigationHelper
import com.zoho.desk.platform.sdk.util.BinderRegistry
import com.zoho.desk.platform.sdk.util.findFirstMatch
import com.zoho.desk.platform.sdk.util.logDebug

/**
 * Holds the app's UI data and the platform data provider, and gives access
 * to screens, patterns, navigations and the related managers.
 */
class PlatformAppProvider(
    val appId: String,
    app: ZPApp,
    val platformDataProvider: ZPlatformDataProvider
) {
    /**
     * Used by getFragmentManager only when fragmentManager is null, and invoked again on every
     * such call rather than cached.
     */
    internal var fragmentManagerProvider: (() -> FragmentManager)? = null
    internal var fragmentManager: FragmentManager? = null
    internal var containerViewId: Int? = null

    val appData = AppData(app)
    val uiManager = ThemeColorResolver(lightThemePalette = appData.lightColors, darkThemePalette = appData.darkColors, doCustomizeThemeColorPalette = {
        platformDataProvider.prepareThemeColorPalette(it)
    })
    val stateManager = FontStyleProvider(
        fontStyles = appData.fontStyles,
        fontWeightTypes = appData.fontWeights,
        doCustomizeFont = { zpFontWeightType ->
            platformDataProvider.prepareFont(zpFontWeightType)
        })


    /**
     * Each binder request passes the screen's rUid, screenType and module, along with the caller's
     * bundle, to platformDataProvider.prepareBinder.
     */
    val actionHandler = BinderRegistry(prepareBinder = { screen: ZPScreen, bundle: Bundle? ->
        platformDataProvider.prepareBinder(
            screen.rUid,
            screen.screenType,
            screen.module,
            bundle
        )
    })

    /**
     * Created on first access rather than when the provider is built.
     */
    internal val navigationHelper by lazy {
        NavigationHelper(appId)
    }


    fun getScreen(screenUid: String?): ZPScreen? {
        // Returns null with a debug log both when no screens are loaded and when no screen has
        // this uid.
        appData.screens?.findFirstMatch { it.uid == screenUid }?.let {
            return it
        }
        logDebug(appId, "Unable to fetch UI json for this screen id $screenUid")
        return null
    }

    fun getScreenByRUid(screenRUid: String?): ZPScreen? {
        return appData.screens?.findFirstMatch(ScreenRUidFilter(screenRUid))
    }

    /**
     * Keeps the input order, skips ids with no navigation and repeats duplicates, so ids [a, x, a]
     * with x unknown yield [navA, navA].
     */
    fun getNavigationsByIds(navigationIDsList: List<String>): ArrayList<ZPNavigation> {
        val list = ArrayList<ZPNavigation>()
        navigationIDsList.forEach {
            appData.navigations?.get(it)?.let { navigation ->
                list.add(navigation)
            }
        }
        return list
    }

    fun getSegment(uiStateType: ZPUIStateType): ZPSegment? {
        return appData.uiStateSegments?.get(uiStateType)
    }

    fun getPattern(patternId: String): ZPPattern? {
        return appData.patterns?.get(patternId)
    }

    fun getActionNavigations(action: ZPAction): ArrayList<ZPNavigation> {
        return getNavigationsByIds(action.navigationIDsList)
    }

    fun findNativeAction(action: ZPAction, nativeKey: String?): ZPNativeAction? {
        // Returns the first native action whose key equals nativeKey, and a null nativeKey matches
        // only an action with a null key.
        action.nativeActionsList.forEach {
            if (it.nativeActionKey == nativeKey) {
                return it
            }
        }
        return null
    }

    fun getContainerViewId(): Int? {
        // Only logs when the value is unset, so callers still receive null and must handle it.
        if (containerViewId == null) {
            logDebug(appId, "ContainerViewId should be provided")
        }
        return containerViewId
    }

    fun getFragmentManager(): FragmentManager? {
        // An explicitly set fragmentManager takes precedence over the provider.
        var fragmentManager = this.fragmentManager ?: fragmentManagerProvider?.invoke()
        if (fragmentManager == null) {
            logDebug(appId, "FragmentManager should be provided")
        } else if (fragmentManager.isDestroyed) {
            fragmentManager = null
            logDebug(appId, "FragmentManager has been destroyed, kindly provide a valid FragmentManager")
        }
        return fragmentManager
    }


}
