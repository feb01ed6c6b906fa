/*
 * Used by PatternViewHolder.bind when it reuses the views already built for the same pattern, so
 * reused views report actions with their current position.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType

import com.zoho.desk.platform.sdk.data.ActionBinding

class PatternItemActionForwarder(
    private val position: Int,
    private val holder: PatternViewHolder
) : (ActionBinding) -> Unit {
    override fun invoke(actionData: ActionBinding) {
        val notifierType = actionData.notifierType
        if(notifierType is ZPActionNotifierType.Default){
            val newActionData = ActionBinding(ZPActionNotifierType.List(notifierType.key,position,notifierType.type),actionData.action)
            // Calls the holder's own listener, not the copy that holds this forwarder, so the
            // action goes out instead of looping back here.
            holder.componentListener.proceedDoPerform.invoke(newActionData)
        }
    }
}
