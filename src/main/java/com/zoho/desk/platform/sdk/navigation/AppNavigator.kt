package com.zoho.desk.platform.sdk.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.ActivityResultHolder
import com.zoho.desk.platform.sdk.LambdaActivityResultListener
import java.util.Locale

/**
 * Helper for app-level navigation, including launching chooser intents
 * and resolving activity targets by package name.
 */
internal class AppNavigator(
    val appId: String
) {

    /**
     * Launches a system chooser for the given [intent].
     *
     * @param intentLauncher ActivityResultHolder that manages the launch; nothing happens if it is null
     * @param intent The base intent to choose a target for
     * @param data Navigation data containing the requestKey
     * @param resultCallback Called on a successful result with the requestKey (or an empty String if none) and a Bundle holding the result intent
     */
    fun startActivityChooser(
        intentLauncher: ActivityResultHolder<Intent, ActivityResult>?,
        intent: Intent,
        data: ZPlatformNavigationData,
        resultCallback: (result: String, navBundle: Bundle) -> Unit
    ) {
        // With a null launcher nothing is launched and no callback is set.
        intentLauncher?.let {
            // A null title leaves the chooser with the system default title.
            val chooserIntent = Intent.createChooser(intent, null)
            // This replaces any callback already on the holder, so only this chooser's result is
            // delivered through it.
            it.callback = LambdaActivityResultListener { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val resultIntent = Bundle().apply {
                        putParcelable("ZPlatformResultIntent", result.data)
                    }
                    // Non-OK results, such as a cancel, never reach resultCallback. A missing
                    // requestKey is passed as "".
                    resultCallback(data.requestKey ?: "", resultIntent)
                }
            }
            it.launcher.launch(chooserIntent)
        }
    }

    /**
     * Checks whether the given [intent] can resolve to a package whose lowercased name
     * contains [packageQuery].
     *
     * @param intent The intent to resolve
     * @param context The context to query package manager
     * @param packageQuery The package name substring to match
     * @return true if at least one matching package is found
     */
    fun resolvesToPackage(intent: Intent, context: Context, packageQuery: String):Boolean{
        // Only the package name is lowercased, and packageQuery is matched as passed. An empty
        // query matches any activity that resolves the intent.
        return context.packageManager.queryIntentActivities(intent, 0).any {
            it.activityInfo.packageName.lowercase(Locale.getDefault()).contains(packageQuery)
        }
    }
}
