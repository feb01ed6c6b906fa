package com.zoho.desk.platform.sdk

import android.os.Bundle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment

/**
 * Contract for headless segments: prepareHeadless builds a PlatformFragment for a screen and
 * segment type. ZPScreenManager extends this, so every screen manager also accepts setResult.
 */
interface ZPHeadlessManager {
    /**
     * Sets a result associated with the given key.
     *
     * @param key        Provide the key string that is associated with the result.
     * @param bundleData The result must be provided in the form of a bundle data.
     */
    fun setResult(key: String?, bundleData: Bundle?)

    /**
     * Prepares a platform headless segment.
     *
     * @param screenId     unique identifier of the segment.
     * @param segmentType  Define the desired type of segment you wish to create.
     * @param itemKey      optional item key for the segment.
     * @param arguments    custom data which is associated with this specific segment.
     * @return [PlatformFragment]
     */
    fun prepareHeadless(screenId: String,
                        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
                        itemKey: String? = null,
                        arguments: Bundle? = null): PlatformFragment
}
