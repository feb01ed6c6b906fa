package com.zoho.desk.asap.common

import com.zoho.desk.asap.common.utils.DeskCommonUtil

/** The portal's settings a host app (or a screen) changes at run time. */
object ZDPortalConfiguration {

    /** Switches the portal's language (a locale code such as "fr"); screens reload on resume. */
    @JvmStatic
    fun setLanguage(language: String?) {
        DeskCommonUtil.getInstance().setLanguage(language)
    }
}
