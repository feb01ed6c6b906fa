package com.zoho.desk.asap.utils

/** Hands out the one [ZDPortalHomeUtil] of the process. */
object HomeConfigManager {

    private val homeUtil = ZDPortalHomeUtil()

    @JvmStatic
    fun getInstance(): ZDPortalHomeUtil = homeUtil
}
