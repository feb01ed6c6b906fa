/*
 * Carries the UI state type to show when a load fails.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

data class Failure(val errorState: ZPlatformUIProtoConstants.ZPUIStateType):DataResult()
