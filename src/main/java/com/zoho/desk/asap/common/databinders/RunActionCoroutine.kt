/*
 * Invokes the action in the calling coroutine's context; loadMediaStore calls it on Main.
 */
package com.zoho.desk.asap.common.databinders

internal suspend fun runAction(action: () -> Unit) {
    action.invoke()
}
