/*
 * Keeps one SDK instance and one configuration per app id in companion maps. Initializing clears
 * the instance and asks the data provider to prepare UI data. The success callback parses that
 * data as protobuf into a PlatformAppProvider, which takes over any container view id and fragment
 * manager stored beforehand. Status goes from NONE to IN_PROGRESS, then to SUCCESS or FAILED.
 * AppScreenManager launches screens, starting ZPlatformMainActivity when no container id is known.
 */
package com.zoho.desk.platform.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.NavigationHelper
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment
import com.zoho.desk.platform.sdk.util.ZPUIData
import com.zoho.desk.platform.sdk.util.logDebug
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment
import com.zoho.desk.platform.sdk.v2.ui.util.letBoth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZPlatformSDK private constructor(private val appId: String) {

    /**
     * Held here only until the app provider exists; createAppDataProvider copies them into it.
     */
    private var containerViewId: Int? = null
    private var fragmentManager: FragmentManager? = null
    private var appDataProvider: PlatformAppProvider? = null
    private var screenManager: ZPScreenManager? = null
    private var headlessManager: ZPHeadlessManager? = null
    private var getFragmentManager: (() -> FragmentManager)? = null

    internal var dataProvider: ZPlatformDataProvider? = null
    private var initializeStatus = InitStatus.NONE

    /**
     * Binders are cleared before the provider is dropped; dataProvider is kept until
     * createAppDataProvider replaces it.
     */
    private fun clear() {
        initializeStatus = InitStatus.NONE
        screenManager = null
        headlessManager = null
        appDataProvider?.actionHandler?.binders?.clear()
        appDataProvider = null
        fragmentManager = null
        containerViewId = null
        getFragmentManager = null
    }

    // Applied to the app provider when it exists, otherwise kept until initialization.
    internal fun setContainerViewId(id: Int) {
        appDataProvider?.let {
            it.containerViewId = id
        } ?: let {
            containerViewId = id
        }
    }

    internal fun setFragmentManager(fragmentManager: FragmentManager) {
        appDataProvider?.let {
            it.fragmentManager = fragmentManager
        } ?: let {
            this.fragmentManager = fragmentManager
        }
    }

    private fun createAppDataProvider(provider: ZPlatformDataProvider?) {
        dataProvider = provider
        // IN_PROGRESS is set before prepareUIData so hasInitializing is true until one of its
        // callbacks runs.
        initializeStatus = InitStatus.IN_PROGRESS
        provider?.prepareUIData({ data ->
            appDataProvider = PlatformAppProvider(
                appId, when (data) {
                    is ZPUIData.ByteArray -> {
                        ZPlatformProtoUtil.parseProtoBufInputStream(data.data)
                    }

                    is ZPUIData.InputStream -> {
                        ZPlatformProtoUtil.parseProtoBufInputStream(data.data)
                    }
                }, provider
            ).apply {
                fragmentManager = this@ZPlatformSDK.fragmentManager
                containerViewId = this@ZPlatformSDK.containerViewId
                fragmentManagerProvider = this@ZPlatformSDK.getFragmentManager
            }
            // SUCCESS is set only after appDataProvider is assigned, so once hasInitialized is
            // true getAppDataProvider does not throw.
            initializeStatus = InitStatus.SUCCESS
        }, {
            initializeStatus = InitStatus.FAILED
            throw Exception("UI Initialization Failed")
        })

    }

    /**
     * Throws until the success callback has built the provider, including while initialization is
     * still in progress.
     */
    internal fun getAppDataProvider(): PlatformAppProvider =
        appDataProvider ?: throw Exception("UI Initialization Failed $appId")

    // Falls back to a manager backed by the current app data provider.
    fun getScreenManager(): ZPScreenManager =
        screenManager ?: AppScreenManager(getAppDataProvider())

    /**
     * Falls back to the screen manager, so without an app provider this throws instead of
     * returning null.
     */
    fun getHeadlessManager(): ZPHeadlessManager? =
        headlessManager ?: getScreenManager()

    internal inner class AppScreenManager(val appDataProvider: PlatformAppProvider) :
        ZPScreenManager {

        private val navigator = NavigationHelper(appId)

        override fun launchScreen(
            context: Context,
            screenRecordId: String?,
            arguments: Bundle?
        ) {
            // With no container id, ZPlatformMainActivity is started; the caller's arguments go in
            // first, so the two SDK keys override entries with the same names.
            if (appDataProvider.containerViewId == null) {
                Intent(context, ZPlatformMainActivity::class.java).apply {
                    arguments?.let { putExtras(it) }
                    putExtra("Z_PLATFORM_SCREEN_R_UID", screenRecordId)
                    putExtra("Z_PLATFORM_APP_ID", navigator.appId)
                    context.startActivity(this)
                }
            } else {
                navigator.openScreen(arguments, screenRecordId)
            }
        }

        override fun prepareHeadless(
            screenId: String,
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            itemKey: String?,
            arguments: Bundle?,
        ): PlatformFragment {
            // The fragment is only built, not attached; the segment type is stored by its enum
            // name, as a String.
            return PlatformFragment().apply {
                this.arguments = Bundle().apply {
                    putString("Z_PLATFORM_APP_ID", this@ZPlatformSDK.appId)
                    putString("Z_PLATFORM_SCREEN_R_UID", screenId)
                    putString("Z_PLATFORM_SCREEN_SEGMENT_TYPE", segmentType.name)
                    putString("Z_PLATFORM_ITEM_KEY", itemKey)
                    putBundle("Z_PLATFORM_ARGUMENTS", arguments)
                }
            }
        }

        // The result is delivered only to the fragment currently in the container, and only if it
        // is a ZPlatformCoreFragment; otherwise it is dropped.
        override fun setResult(resultKey: String?, bundle: Bundle?) {
            letBoth(
                appDataProvider.getFragmentManager(),
                appDataProvider.containerViewId
            ) { fragmentManager, containerViewId ->
                (fragmentManager.findFragmentById(containerViewId) as? ZPlatformCoreFragment)?.dispatchFragmentResult(
                    resultKey, bundle
                )
            }
        }
    }

    internal fun hasInitialized(): Boolean = initializeStatus == InitStatus.SUCCESS

    internal fun hasInitializing(): Boolean = initializeStatus == InitStatus.IN_PROGRESS

    /**
     * Without a container id, AppScreenManager.launchScreen starts ZPlatformMainActivity unless
     * setContainerViewId is called later.
     */
    fun initialize(dataProvider: ZPlatformDataProvider) {
        clear()
        createAppDataProvider(dataProvider)
    }

    fun initialize(
        dataProvider: ZPlatformDataProvider, containerViewId: Int,
        getFragmentManager: () -> FragmentManager
    ) {
        // clear runs first because it nulls containerViewId and getFragmentManager; setting them
        // afterward lets createAppDataProvider copy them into the provider.
        clear()
        this.containerViewId = containerViewId
        this.getFragmentManager = getFragmentManager
        createAppDataProvider(dataProvider)
    }

    internal fun launchScreen(
        screenId: String? = null,
        arguments: Bundle? = null,
    ) {
        logDebug(appId, "launchScreen")
        // Unlike AppScreenManager.launchScreen, this always navigates through the provider's
        // helper and never starts an activity.
        getAppDataProvider().navigationHelper
            .openScreen(arguments, screenId)
    }

    companion object {

        /**
         * An instance stays in the map, reachable by getInstance, until clear removes it for that
         * app id.
         */
        private val instances = hashMapOf<String, ZPlatformSDK>()
        private val configurations = hashMapOf<String, ZPlatformConfiguration>()

        const val DEFAULT_SESSION_ID = "Z_PLATFORM_APP_ID_5e8a5e93-6c9b-4b99-a1ea-979d8fdd8831"

        fun clear(appId: String = DEFAULT_SESSION_ID) {
            // Removing first means a later getInstance builds a fresh instance; the configuration
            // for that app id is kept.
            instances.remove(appId)?.clear()
        }

        fun clearImageCache(context: Context) {
            // Glide requires the memory cache to be cleared on the main thread and the disk cache
            // off it, hence the unscoped IO coroutine.
            Glide.get(context).clearMemory()
            CoroutineScope(Dispatchers.IO).launch {
                Glide.get(context).clearDiskCache()
            }
        }

        fun getConfiguration(appId: String = DEFAULT_SESSION_ID): ZPlatformConfiguration {
            // Created once and stored, so every caller for an app id shares and edits the same
            // configuration object.
            return configurations[appId] ?: let {
                ZPlatformConfiguration().apply {
                    configurations[appId] = this
                }
            }
        }

        fun getInstance(appId: String = DEFAULT_SESSION_ID): ZPlatformSDK {
            return instances[appId] ?: let {
                ZPlatformSDK(appId).apply {
                    instances[appId] = this
                }
            }
        }
    }

    enum class InitStatus {
        NONE, SUCCESS, IN_PROGRESS, FAILED
    }
}
