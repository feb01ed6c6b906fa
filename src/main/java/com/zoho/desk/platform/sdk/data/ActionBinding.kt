/*
 * Pairs a notifier type with a proto action and carries a replaceable handler that by default
 * ignores any navigation data it receives.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction

class ActionBinding(type: ZPActionNotifierType, action: ZPAction) {
    val notifierType: ZPActionNotifierType = type
    val action: ZPAction = action

    /**
     * Starts as a handler for the same notifier type whose callback does nothing; callers assign a
     * real one as needed.
     */
    var handler: ZPActionHandler = ZPActionHandler(type) { _: ZPlatformNavigationData -> }

}
