/*
 * Counts pending work with enter and leave and runs the notify callback whenever a leave or notify
 * finds the count at zero or below.
 */
package com.zoho.desk.asap.common.utils

class ASAPDispatcherGroup {
    private var runnable: (() -> Unit)? = null
    private var count = 0

    private fun notifyGroup() {
        if (count <= 0) {
            runnable?.invoke()
        }
    }

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        count -= 1
        notifyGroup()
    }

    @Synchronized
    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }
}
