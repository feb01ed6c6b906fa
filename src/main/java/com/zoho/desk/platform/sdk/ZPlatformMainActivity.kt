/*
 * Hosts SDK screens in a standalone activity started with the app id and screen id as extras. It
 * looks up the SDK instance by that app id, applies the configured theme and gives the base
 * activity the container view and data provider. It then opens the requested screen on first
 * creation. Successful activity results go to the headless manager, keyed by the view model's
 * value.
 */
package com.zoho.desk.platform.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.viewmodel.PlatformViewModel
import com.zoho.desk.platform.sdk.view.R

class ZPlatformMainActivity : ZPlatformBaseActivity() {

    private val viewModelLazy = viewModels<PlatformViewModel>()

    /**
     * Lazy because the intent carrying the app id is not available while the activity is being
     * constructed.
     */
    private val sdkLazy = lazy { ZPlatformSDK.getInstance(provideAppId()) }

    // Read from the initialized SDK before super.onCreate rebuilds it around provideDataProvider().
    private val hostDataProvider by lazy { ZPlatformSDK.getInstance(provideAppId()).dataProvider }

    override fun provideContainerViewId(): Int {
        return R.id.fragment_wrapper
    }

    override fun provideDataProvider(): ZPlatformDataProvider {
        return hostDataProvider
            ?: throw Exception("ZPlatformSDK should be initialized")
    }

    override fun provideAppId(): String {
        return intent.extras?.getString("Z_PLATFORM_APP_ID")
            ?: throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so the layout inflates with this theme.
        ZPlatformSDK.getConfiguration(provideAppId()).themeResource?.let {
            setTheme(it)
        }
        hostDataProvider
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zplatform_fragment_main)
        // Skipped on recreation, where the restored state is kept instead of launching again.
        if (savedInstanceState == null) {
            sdkLazy.value.launchScreen(
                intent.extras?.getString("Z_PLATFORM_SCREEN_R_UID"),
                intent.extras
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            sdkLazy.value.getHeadlessManager()?.setResult(
                viewModelLazy.value.value, data?.extras
            )
        }
    }
}
