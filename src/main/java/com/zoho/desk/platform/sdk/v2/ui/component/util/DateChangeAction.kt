/*
 * Reports a date change as an action. Being a function of ZPlatformDate, it serves as a plain date
 * callback, and each call hands proceedDoPerform a Default notifier that carries the action's key,
 * a Date type in Change state and the proto action.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.action.ZPEditorState
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ActionBinding

internal class DateChangeAction(
    private val componentListener: ComponentListener,
    private val action: ZPlatformUIProto.ZPAction,
) : Function1<ZPlatformDate, Unit> {
    override fun invoke(date: ZPlatformDate) {
        // Nothing filters repeats, so picking the same date twice sends two actions.
        componentListener.proceedDoPerform(
            ActionBinding(
                ZPActionNotifierType.Default(
                    action.actionKey,
                    ZPActionType.Date(
                        date,
                        ZPEditorState.Change
                    )
                ), action
            )
        )
    }
}
