package com.zoho.desk.asap.common.utils

/**
 * One source offered on the attachment screen (photos, camera, files): its icon, its title and
 * the action key that picks the navigation.
 */
data class AssetActionData(val iconRes: Int, val titleRes: Int, val actionKey: String)
