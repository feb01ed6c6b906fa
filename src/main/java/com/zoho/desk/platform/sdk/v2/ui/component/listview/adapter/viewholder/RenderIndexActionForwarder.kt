/*
 * Tags actions from views that ListRenderer.renderList builds fresh with the rendered index, then
 * hands them to the renderer's listener.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType

import com.zoho.desk.platform.sdk.data.ActionBinding

class RenderIndexActionForwarder(
    private val position: Int,
    private val holder: ListRenderer
) : (ActionBinding) -> Unit {
    override fun invoke(actionData: ActionBinding) {
        val notifierType = actionData.notifierType
        // Any notifier type other than Default is not forwarded.
        if(notifierType is ZPActionNotifierType.Default){
            val newActionData = ActionBinding(ZPActionNotifierType.List(notifierType.key,position,notifierType.type),actionData.action)
            holder.componentListener.proceedDoPerform.invoke(newActionData)
        }
    }
}
