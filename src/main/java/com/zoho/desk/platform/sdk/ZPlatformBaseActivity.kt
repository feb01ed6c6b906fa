package com.zoho.desk.platform.sdk

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.util.getPlatformFragments
import com.zoho.desk.platform.sdk.ui.util.getTopPlatformFragment
import com.zoho.desk.platform.sdk.ui.viewmodel.PlatformViewModel
import com.zoho.desk.platform.sdk.util.ZPUIData

/**
 * ZPlatformBaseActivity
 *
 * This serves as the base activity for the ZPlatform framework. It initializes the ZPlatform SDK
 * with the data provider supplied by the subclass and hosts the platform screens.
 *
 * @constructor Creates an instance of the ZPlatformBaseActivity.
 */
abstract class ZPlatformBaseActivity : AppCompatActivity() , ZPlatformOnActionListener {

    private val viewModel: PlatformViewModel by viewModels()
    private var activityLauncher: ActivityResultHolder<Intent, ActivityResult>? = null
    /**
     * Set when inflatePlatformScreen runs before the SDK is initialized. It is consumed once,
     * after UI data succeeds.
     */
    private var needToCallLaunchScreen = false

    val zPlatformSDK: ZPlatformSDK by lazy {
        ZPlatformSDK.getInstance(provideAppId())
    }

    val zPlatformConfiguration: ZPlatformConfiguration by lazy {
        ZPlatformSDK.getConfiguration(provideAppId())
    }

    open fun onActivityResultSuccess(requestCode: Int, extras: Bundle?){

    }

    open fun onActivityResultFailure(requestCode: Int){

    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.getTopPlatformFragment()
        if (fragment != null) {
            if (fragment.onBackPressedCallback.isEnabled) {
                // An enabled callback means the top fragment handles back itself. With at most one
                // entry in both its child stack and the activity stack, it may pop internally, and
                // the activity finishes only if nothing was popped.
                if (fragment.childFragmentManager.backStackEntryCount <= 1
                    && supportFragmentManager.backStackEntryCount <= 1
                ) {
                    if (!fragment.tryPopBackStack()) {
                        finish()
                    }
                } else {
                    super.onBackPressed()
                }
                return
            }
            // When no platform fragment handles back, navigation runs inside the result listener
            // callback rather than immediately. A pending result is dispatched first.
            val hasNoBackpressEnabledCallback :Boolean =
                supportFragmentManager.getPlatformFragments().none { platformFragment ->
                platformFragment.onBackPressedCallback.isEnabled }
            if(hasNoBackpressEnabledCallback){
                fragment.registerResultListener { requestKey, bundle ->
                    if(requestKey != null && bundle != null){
                        fragment.dispatchFragmentResult(requestKey,bundle)
                    }
                    if (supportFragmentManager.backStackEntryCount <= 1) {
                        finish()
                    } else {
                        super.onBackPressed()
                    }
                }
                return
            }

        }
        // With zero or one back stack entry the activity finishes instead of popping its last
        // entry.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on a fresh start is an already-initialized SDK for this app ID cleared, so it is
        // rebuilt with this activity's provider. On recreation with saved state the existing
        // instance is kept.
        if(savedInstanceState == null){
            if (ZPlatformSDK.getInstance(provideAppId()).hasInitialized()){
                ZPlatformSDK.clear(provideAppId())
            }
        }
        // Logs are switched off on every create, overriding any earlier setLogsConfig call for
        // this app ID.
        zPlatformConfiguration.setLogsConfig(false)
        if (!zPlatformSDK.hasInitialized()){
            zPlatformSDK.initialize(getPlatformDataProvider())
        }
        activityLauncher = ActivityResultHolder(this, ActivityResultContracts.StartActivityForResult(), null)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        activityLauncher?.launcher?.unregister()
        super.onDestroy()
    }

    /**
     * Returns the platform application's data provider, which can be used to prepare both action and
     *      binder data.
     *
     * @return The platform application's data provider.
     */
    abstract fun provideDataProvider(): ZPlatformDataProvider

    /**
     * This ID keys both the SDK instance and its configuration. Override it to keep a separate
     * instance.
     */
    open fun provideAppId(): String = "Z_PLATFORM_APP_ID_5e8a5e93-6c9b-4b99-a1ea-979d8fdd8831"

    /**
     * Each call delegates to provideDataProvider() anew; the result is never cached here.
     */
    private fun getPlatformDataProvider() = object : ZPlatformDataProvider {
        override fun prepareActionListener(): ZPlatformOnActionListener {
            return provideDataProvider().prepareActionListener()
        }

        override fun prepareFont(fontWeight: ZPlatformUIProtoConstants.ZPFontWeightType): Typeface? {
            return provideDataProvider().prepareFont(fontWeight)
        }

        override fun prepareThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette? {
            return provideDataProvider().prepareThemeColorPalette(isDarkTheme)
        }

        override fun prepareBinder(
            screenRId: String,
            screenType: ZPlatformUIProtoConstants.ZPScreenType,
            module: String,
            bundle: Bundle?
        ): ZPBaseBinder? {
            return provideDataProvider().prepareBinder(
                screenRId,
                screenType,
                module,
                bundle
            )
        }

        // onSuccess runs before the fragment manager and container are set. Only then is a
        // deferred launch replayed, at most once.
        override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) {
            provideDataProvider().prepareUIData({ data->
                onSuccess(data)
                zPlatformSDK.setFragmentManager(provideFragmentManagerForZPlatformSDK())
                zPlatformSDK.setContainerViewId(provideContainerViewId())
                if(needToCallLaunchScreen){
                    needToCallLaunchScreen = false
                    inflatePlatformScreen(intent.getStringExtra("Z_PLATFORM_SCREEN_R_UID"),
                        intent.getBundleExtra("Z_PLATFORM_ARGUMENTS"))
                }
            },onFail)
        }
    }

    /**
     * Returns the container view ID for the ZPlatform SDK, where the fragment container will be placed.
     * @return The ID of the container view within the current layout.
     */
    abstract fun provideContainerViewId(): Int

    /**
     * This method provides a FragmentManager instance for initializing ZPlatformSDK.
     * It uses the supportFragmentManager from the current activity by default.
     * However, this method can be overridden to provide a custom FragmentManager if needed.
     *
     * @return FragmentManager The FragmentManager instance to be used with ZPlatformSDK.
     */
    open fun provideFragmentManagerForZPlatformSDK(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Launches a full-screen segment ( pages/modules ) with the provided [screenRId].
     *
     * If the SDK has not been initialized yet, the launch is deferred until the UI data is ready.
     *
     * ```kotlin
     * // Example:
     * inflatePlatformScreen("customScreenId")
     * ```
     */
    fun inflatePlatformScreen(screenRId: String? = null, bundleData: Bundle? = null) {
        if(zPlatformSDK.hasInitialized()){
            zPlatformSDK.launchScreen(screenRId, bundleData)
        }else{
            needToCallLaunchScreen = true
            // The pending request is kept in the activity's intent, and prepareUIData reads it
            // back from there.
            intent.putExtra("Z_PLATFORM_SCREEN_R_UID",screenRId)
            intent.putExtra("Z_PLATFORM_ARGUMENTS",bundleData)
        }
    }

    /**
     * Inflates the headless footprint of a segment.
     *
     * @param screenId   The unique identifier of the segment
     */
    fun inflatePlatformWidget(
        screenId: String,
        segmentType : ZPlatformUIProtoConstants.ZPSegmentType,
        itemKey: String?=null,
        bundleData: Bundle? = null){
        // The returned fragment is discarded.
        zPlatformSDK.getHeadlessManager()?.prepareHeadless(
            screenId,
            segmentType,
            itemKey,
            bundleData)
    }

    /**
     * Handle the result from the activity that was launched for result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        run {
            // Only RESULT_OK counts as success; every other code goes to failure. extras may be
            // null.
            if(resultCode == RESULT_OK){
                onActivityResultSuccess(requestCode,data?.extras)
            }else{
                onActivityResultFailure(requestCode)
            }
        }
    }

    /**
     * Reapplied on each resume so the SDK targets this activity's container and fragment manager
     * again.
     */
    override fun onResume() {
        zPlatformSDK.setContainerViewId(provideContainerViewId())
        zPlatformSDK.setFragmentManager(provideFragmentManagerForZPlatformSDK())
        super.onResume()
    }

    /**
     * Sets a result associated with the given key through the SDK's screen manager.
     *
     * ```kotlin
     * // Example:
     * setResult("My_Custom_Result", bundle)
     * ```
     */
    fun setResult(key: String?, bundle: Bundle?) {
        zPlatformSDK.getScreenManager().setResult(key, bundle)
    }

    /**
     * This method can be used to launch an activity with the provided [Intent] and provide a callback to
     * be executed when the activity result is received.
     *
     */
    fun startActivityForResult(intent: Intent, resultCallback: (ActivityResult) -> Unit) {
        // A single callback slot: launching again before a result arrives replaces the earlier
        // callback. Nothing launches if activityLauncher is null.
        val holder = activityLauncher
        holder?.callback = LambdaActivityResultListener {
            resultCallback(it)
        }
        holder?.launcher?.launch(intent)
    }

}
