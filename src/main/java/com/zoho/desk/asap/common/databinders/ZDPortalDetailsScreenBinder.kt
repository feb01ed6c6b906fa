/*
 * Hosts the portal details screen, which has no header of its own. On a fresh start it forwards to
 * the screen named by the "asapScreenKey" argument and passes all arguments on. It also locks or
 * unlocks the side drawer based on the side-menu setting. It relays ticket-widget refresh results
 * to its caller and, when the screen returns from the back stack, posts a resume flag under three
 * result keys. The fromBackStack flag, set in resumeFromBackStack, stops initialize from
 * forwarding again.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Binder class for the Portal Details Screen UI.
 * @param context Context instance
 */
class ZDPortalDetailsScreenBinder(context: Context) : ZDPortalDetailsBinder(context) {

    /**
     * Set to true by resumeFromBackStack; while it is true, initialize skips the forward
     * navigation.
     */
    private var fromBackStack = false

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // By default, headers are not required for portal details.
    }

    override fun initialize(
        args: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(args, onSuccess, onFail, detailUIHandler, navigationHandler)
        onSuccess.invoke()
        // A saved instance state means the screen is being recreated, so the forward navigation is
        // not repeated.
        if (this.uiHandler?.getSavedInstanceState() == null) {
            args?.let {
                if (!fromBackStack) {
                    fromBackStack = false
                     it.getString("asapScreenKey")?.let {
                        // The whole args bundle is handed to the target screen along with the
                        // navigation key.
                        navigationHandler.startNavigation(ZPlatformNavigationData().setNavigationKey(it)
                            .passOn().passData(args).build())
                    }
                }
            }
        }
        // The drawer stays locked closed when the side menu is disabled; otherwise the user can
        // open it.
        this.uiHandler?.setDrawerLockMode(
            if(!deskCommonUtil.isSideMenuEnabled) {
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            } else {
                DrawerLayout.LOCK_MODE_UNLOCKED
            }
        )
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        // Only this key is relayed, and only with a non-null bundle; other keys get just the
        // parent class handling.
        if (requestKey == "ticketsWidgetRefresh") {
            data?.let {
                navHandler?.setResult(requestKey, data)
            }
        }
    }

    override fun resumeFromBackStack() {
        fromBackStack = true
        super.resumeFromBackStack()
        // Each call sets resumeFromBackStack to true under its own key, so listeners on any of the
        // three keys learn that the screen has returned.
        navHandler?.setResult("resumeFromBackStackLayout", Bundle().apply { putBoolean("resumeFromBackStack", true) })
        navHandler?.setResult("resumeFromBackStackDepartment", Bundle().apply { putBoolean("resumeFromBackStack", true) })
        navHandler?.setResult("regKeySubCategories", Bundle().apply { putBoolean("resumeFromBackStack", true) })
    }
}
