/*
 * Adds a mutable data payload and section to the pattern's id and key.
 */
package com.zoho.desk.platform.binder.core.data

open class ZPlatformContentPatternData(uniqueId:String,var data:Any?=null,patternKey:String?=null, var section: String? = null):ZPlatformPatternData(uniqueId,patternKey)
