package com.zoho.desk.platform.sdk.navigation

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

/**
 * Every overload defaults to false, so an implementer overrides only the action kinds it handles.
 */
interface ZPlatformOnActionListener {
    /**
     * Triggered when a platform action with a string key is performed in a binder.
     *
     * @param screenId Identifier of the current screen containing the binder that invokes this action.
     * @param actionKey Identifier of the action. The string that is mapped to the action name in binder.
     * @param data The state of data from the calling binder, if any.
     * @param passData Callback supplying the Bundle to be passed back to the platform.
     *
     * @return true if an action is available for this key, false otherwise
     */
    fun onZPlatformAction(
        screenId: String,
        actionKey: String,
        data: ZPlatformPatternData?,
        passData: () -> Bundle?
    ): Boolean {
        // Returning false reports that no action is mapped to this key.
        return false
    }

    /**
     * Triggered when a platform action of type navigation is performed.
     *
     * @param screenId Identifier of the current screen containing the binder that invokes this action.
     * @param navigationKey Platform navigation key of the action. The string that is mapped to the platform navigation name in binder.
     * @param passData Callback supplying the Bundle to be passed back to the platform.
     *
     * @return true if an action is available for this key, false otherwise
     */
    fun onZPlatformAction(
        screenId: String,
        navigationKey: String,
        passData: () -> Bundle?
    ): Boolean {
        // Unhandled navigation keys also report false by default.
        return false
    }

    /**
     * Triggered when a platform action of type actionHandler is performed.
     *
     * @param screenId The identifier of the current screen, includes the binder which invokes this action.
     * @param actionHandler The [ZPActionHandler] object that was invoked.
     *
     * @return true if an action is available for this key, false otherwise
     */
    fun onZPlatformAction(
        screenId: String,
        actionHandler: ZPActionHandler
    ): Boolean {
        // By default no action handler is claimed, so the result is false.
        return false
    }
}
