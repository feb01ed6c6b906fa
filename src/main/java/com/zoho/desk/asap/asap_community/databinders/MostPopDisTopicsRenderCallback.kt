/*
 * Passes fetched topics to the binder for conversion and rendering, along with the render callback
 * and the refresh and more flags.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class MostPopDisTopicsRenderCallback(private val binder: MostPopDisTopicsListBinder,
                                              private val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit): (List<TopicEntity?>?, Boolean, Boolean)-> Unit {
    override fun invoke(
        list: List<TopicEntity?>?,
        isRefresh: Boolean,
        isMore: Boolean
    ) {
        // A null list becomes empty and null entries are dropped, so the binder only sees non-null
        // topics; for example, [a, null] becomes [a].
        binder.convertDataAndRenderList(list.orEmpty().filterNotNull(), callback, isRefresh, isMore)
    }

}
