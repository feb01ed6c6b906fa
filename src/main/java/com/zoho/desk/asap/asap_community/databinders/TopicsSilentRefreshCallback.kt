/*
 * Ignores the loaded list and both flags, and only triggers the binder's silent-refresh handling.
 */
package com.zoho.desk.asap.asap_community.databinders

class TopicsSilentRefreshCallback(private val binder: TopicsListBinder) :
    (List<*>, Boolean, Boolean) -> Unit {
    override fun invoke(p1: List<*>, p2: Boolean, p3: Boolean) {
        binder.handleSilentRefresh()
    }
}
