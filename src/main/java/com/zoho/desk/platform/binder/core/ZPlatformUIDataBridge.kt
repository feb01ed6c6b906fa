package com.zoho.desk.platform.binder.core

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.io.InputStream

import org.json.JSONObject

/**
 * Only the getUIResponseStream that takes no screen UID lacks a default body, so it is the one
 * member an implementation must supply; every other member falls back to a default.
 */
interface ZPlatformUIDataBridge : ZPlatformBaseDataBridge {

    /**
     * Called to get the theme color palette.
     *
     * @param isDarkTheme A boolean indicating whether the theme is dark.
     */
    fun getThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette? {
        // Null means no palette is supplied; the default ignores isDarkTheme, so light and dark
        // themes both get null.
        return null
    }

    /**
     * Called to get the typeface for a specific font weight.
     *
     * @param fontWeight The type of font weight.
     * @return The typeface for the specified font weight.
     */
    fun getFont(fontWeight: ZPlatformUIProtoConstants.ZPFontWeightType): Typeface? {
        // Null is returned for every weight unless overridden.
        return null
    }

    /**
     * Called to enable the text copy action.
     *
     * @return A boolean indicating whether the text copy action is enabled.
     */
    fun enableTextCopyAction(): Boolean {
        // Text copy stays disabled unless an implementation returns true.
        return false
    }

    /**
     * Called to get the UI response.
     *
     * @param onSuccess callback to handle the successful UI response.
     * @param onFail callback to handle failure in obtaining the UI response.
     */
    fun getUIResponse(
        onSuccess: (JSONObject) -> Unit,
        onFail: () -> Unit
    ){

    }

    /**
     * Called to get the UI response for a specified screen UID.
     *
     * @param screenUId The unique identifier of the UI screen definition for which to retrieve the response.
     * @param onSuccess callback to handle the successful UI response.
     * @param onFail callback to handle failure in obtaining the UI response.
     */
    fun getUIResponse(
        screenUId: String,
        onSuccess: (JSONObject) -> Unit,
        onFail: () -> Unit
    ){

    }

    /**
     * Called to get the UI response as an InputStream.
     *
     * @param onSuccess callback to handle the successful UI response InputStream.
     * @param onFail callback to handle failure in obtaining the UI response InputStream.
     */
    fun getUIResponseStream(
        onSuccess: (InputStream) -> Unit,
        onFail: () -> Unit
    )

    /**
     * Called to get the UI response as an InputStream for a specified screen UID.
     *
     * @param screenUId The unique identifier of the UI screen definition for which to retrieve the response.
     * @param onSuccess callback to handle the successful UI response InputStream.
     * @param onFail callback to handle failure in obtaining the UI response InputStream.
     */
    fun getUIResponseStream(
        screenUId: String,
        onSuccess: (InputStream) -> Unit,
        onFail: () -> Unit
    ){

    }

    /**
     * Called to get the UI response array.
     *
     * @param onSuccess callback to handle the array of JSONObjects representing the UI response.
     * @param onFail callback to handle failure in obtaining the UI response array.
     * @return A boolean result; false by default.
     */
    fun getUIResponseArray(
        onSuccess: (List<JSONObject>) -> Unit,
        onFail: () -> Unit
    ):Boolean{
        // The default returns false and never calls onSuccess or onFail, so a caller must not wait
        // on either callback unless this is overridden.
        return false
    }

    /**
     * Called to get the UI response stream array.
     *
     * @param onSuccess callback to handle the array of InputStream representing the UI response.
     * @param onFail callback to handle failure in obtaining the UI response stream array.
     * @return A boolean result; false by default.
     */
    fun getUIResponseStreamArray(
        onSuccess: (List<InputStream>) -> Unit,
        onFail: () -> Unit
    ):Boolean{
        // Like the JSONObject array form, this returns false and invokes neither callback.
        return false
    }

    /**
     * Called to get the UI response as a byte array.
     *
     * @param onSuccess callback to handle the successful UI response byte array.
     * @param onFail callback to handle failure in obtaining the UI response byte array.
     * @return A boolean result; false by default.
     */
    fun getUIResponseByteArray(
        onSuccess: (ByteArray) -> Unit,
        onFail: () -> Unit
    ):Boolean{
        // Returns false by default and invokes neither callback.
        return false
    }

    /**
     * Overridden method called when the configuration changes.
     *
     * @param newConfig The new configuration object.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // This and the lifecycle overrides below only forward to ZPlatformBaseDataBridge, so their
        // behaviour matches the base defaults until an implementation overrides them.
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Overridden method called when the activity is paused.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Overridden method called when the activity is resumed.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Overridden method called to save the instance state of the activity.
     *
     * @param outState The bundle to save the instance state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Overridden method called to resume the activity from back stack.
     */
    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
    }

    /**
     * Overridden method called when the user binds the bottom navigation items.
     *
     * @param items The list of ZPlatformViewData objects representing bottom navigation items.
     * @return The list of processed bottom navigation items.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // This and the other bind overrides below pass their arguments straight to the base and
        // return its list unchanged.
        return super.bindBottomNavigation(items)
    }

    /**
     * Overridden method called when the user binds the search items.
     *
     * @param items The list of ZPlatformViewData objects representing search results.
     * @return The list of processed search results.
     */
    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindSearch(items)
    }

    /**
     * Overridden method called when the user binds the top navigation items.
     *
     * @param items The list of ZPlatformViewData objects representing top navigation items.
     * @return The list of processed top navigation items.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindTopNavigation(items)
    }

    /**
     * Overridden method called when the user binds items.
     *
     * @param data The content pattern data.
     * @param items The list of ZPlatformViewData objects representing items.
     * @return The list of processed items.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindItems(data, items)
    }

    /**
     * Overridden method called when the user binds data error items.
     *
     * @param uiStateType The error type being handled.
     * @param items The list of ZPlatformViewData objects representing error data items.
     * @return The list of processed error data items.
     */
    override fun bindDataError(
        uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindDataError(uiStateType, items)
    }
}
