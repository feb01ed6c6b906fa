/*
 * Successful load result holding a single content pattern data item.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

data class Success(val data:ZPlatformContentPatternData):DataResult()
