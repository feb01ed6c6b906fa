/*
 * Immutable value holding an icon id, a title and string resource ids; submitBtnRes defaults to
 * null.
 */
package com.zoho.desk.asap.utils

import androidx.annotation.StringRes

data class ZDPHomeMenuItem(val iconId: Int, val titleRes: String?, @get:StringRes val descRes: Int, @StringRes val submitBtnRes: Int? = null)
