/*
 * Tags actions from views that PatternViewHolder.bind builds fresh with the item's list position,
 * then hands them to the holder's listener.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType

import com.zoho.desk.platform.sdk.data.ActionBinding

class PatternIndexActionForwarder(
    private val position: Int,
    private val holder: PatternViewHolder
) : (ActionBinding) -> Unit {
    override fun invoke(actionData: ActionBinding) {
        val notifierType = actionData.notifierType
        if(notifierType is ZPActionNotifierType.Default){
            // Key and type are kept and only the position is added: key k and type t at position 3
            // become List(k, 3, t).
            val newActionData = ActionBinding(ZPActionNotifierType.List(notifierType.key,position,notifierType.type),actionData.action)
            holder.componentListener.proceedDoPerform.invoke(newActionData)
        }
    }
}
