package com.zoho.desk.platform.binder.core.data

/**
 * The header data a detail bridge delivers is a content pattern data.
 */
typealias ZPlatformHeaderData = ZPlatformContentPatternData
