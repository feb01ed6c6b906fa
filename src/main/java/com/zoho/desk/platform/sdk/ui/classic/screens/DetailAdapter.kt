/*
 * Keeps a list of content pattern data and a map from unique id to view holder, and binds each
 * entry into its own container view, with a section header where the section differs from the
 * previous entry. ChildViewsBinder creates and registers the holders; bind replaces the list entry
 * at an index and rebinds the matching holder if one is registered. bindHolder either updates the
 * existing views in place, by posting new view data to the ZPlatformUILiveData tags of matching
 * views, or clears the container and rebuilds it through PatternViewHolder.bind. The callbacks in
 * AdapterData supply the view data for items and section headers.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentViewDataForKey
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.util.booleanOrFalse

internal class DetailAdapter(val parent: ViewGroup, segment: ZPlatformUIProto.ZPSegment?, private val itemSegmentData: ZPlatformUIProto.ZPSegment, private val patternSegment: ZPlatformUIProto.ZPSegment?,
    private val adapterData: AdapterData) {

    /**
     * Entries are indexed by position, and binding reads dataList[index - 1] to compare sections,
     * so every earlier position must already be present.
     */
    var dataList = ArrayList<ZPlatformContentPatternData>()
    /**
     * Keyed by uniqueId; an entry whose id has no holder is only stored by bind, not drawn.
     */
    var holders = HashMap<String, PatternViewHolder>()

    fun bind(data: ZPlatformContentPatternData, index: Int) {
        // Replaces an existing position; an index outside the list throws, so bind cannot append.
        dataList[index] = data

        holders[data.uniqueId]?.let { holder ->
            bindHolder(holder, index, data)
        }
    }

    // Updates the existing views in place when the holder already shows the same pattern, else rebuilds them
    internal fun bindHolder(holder: PatternViewHolder, index: Int, data: ZPlatformContentPatternData) {
        // A different pattern key means the old views can't be reused, e.g. holder key "a" and
        // data key "b" with two children: the children are removed, the next check fails, and the
        // final else rebuilds.
        if (holder.patternKey != data.patternKey && holder.parent.childCount > 0) {
            holder.parent.removeAllViews()
        }
        if (holder.patternKey == data.patternKey && holder.parent.childCount > 0) {
            if (holder.parent.childCount < 1) {
                holder.bind(index, data)

            }else {
                // With two or more children, the first child is treated as the section header and
                // the last child as the item.
                val section = data.section
                if (section != null) {
                    section.takeIf {
                        patternSegment?.patternsList?.isNotEmpty().booleanOrFalse() && it.isNotEmpty()
                    }?.let {
                        // Header view data is collected from the pattern segment and then passed
                        // through getSectionItems, which may return null.
                        val segmentData = patternSegment?.let { segment ->
                            val viewData = segment.collectSegmentViewDataForKey(adapterData.componentListener.appDataProvider
                            )
                            adapterData.getSectionItems.invoke(data, viewData)
                        }
                        // An existing header is refreshed by posting each value to the tag of the
                        // view whose field name matches its key; views whose tag isn't
                        // ZPlatformUILiveData are left unchanged.
                        if (holder.parent.childCount > 1) {
                            segmentData?.forEach {
                                holder.parent.children.firstOrNull()?.let { view ->
                                    view.findViewByFieldName(it.key)?.tag?.let { tag ->
                                        if (tag is ZPlatformUILiveData) {
                                            tag.postValue?.invoke(it)
                                        }
                                    }
                                }
                            }
                        } else if (index == 0 || it != dataList[index - 1].section) {
                            holder.parent.populateSegment(patternSegment, {
                                segmentData
                            }, adapterData.componentListener
                            )
                        }
                    }
                } else if (holder.parent.childCount > 1) {
                    // The entry no longer has a section, so the header at position 0 is dropped,
                    // leaving the item layout as the only child.
                    holder.parent.removeViewAt(0)
                }

                // Item view data is collected for this entry's patternKey; a null result from
                // getItems leaves the item views as they are.
                val items = itemSegmentData.collectSegmentViewDataForKey(adapterData.componentListener.appDataProvider,
                    data.patternKey
                )
                adapterData.getItems.invoke(data, items)?.let { updatedItems ->
                    updatedItems.forEach {
                        holder.parent.children.lastOrNull()?.let { view ->
                            view.findViewByFieldName(it.key)?.tag?.let { tag ->
                                if (tag is ZPlatformUILiveData) {
                                    tag.postValue?.invoke(it)
                                }
                            }
                        }
                    }
                }
            }
        }else{
            holder.bind(index, data)
        }
    }

    internal inner class PatternViewHolder(val parent: ViewGroup) {

        var patternKey: String? = null
        /**
         * Builds the views from scratch and records the pattern key that bindHolder later compares
         * to decide whether the views can be reused.
         */
        fun bind(index: Int, data: ZPlatformContentPatternData) {
            patternKey = data.patternKey
            var hasDifferentSegmentLabel = false
            data.section?.let { section ->
                section.takeIf {
                    // Without patterns in the pattern segment or with an empty section, no header
                    // is added and the item is bound straight into the container.
                    patternSegment?.patternsList?.isNotEmpty().booleanOrFalse() && it.isNotEmpty()
                } ?: return@let

                // A section header is added only where the section changes from the previous item
                if (index == 0 || section != dataList[index - 1].section) {
                    hasDifferentSegmentLabel = true
                    parent.populateSegment(patternSegment, {
                        patternSegment?.let { segment ->
                            val viewData = segment.collectSegmentViewDataForKey(adapterData.componentListener.appDataProvider
                            )
                            adapterData.getSectionItems.invoke(data, viewData)
                        }
                    }, adapterData.componentListener
                    )
                }
            }

            // When a header was added, the item gets its own segment layout after it, so header
            // and item become separate children that bindHolder can address as first and last.
            val layout = if (hasDifferentSegmentLabel) {
                createSegmentLayout(parent.context).also {
                    parent.addView(it)
                }
            } else parent

            layout.layoutParams = layout.createLayoutParams(itemSegmentData.segmentSizeAttribute, null)
            // The lambda's argument is used as the key for collecting item view data, which
            // getItems then adjusts for this entry.
            layout.bindSegmentItem(itemSegmentData, data, {
                adapterData.getItems.invoke(data,
                itemSegmentData.collectSegmentViewDataForKey(adapterData.componentListener.appDataProvider,
                    it
                ))
            }, adapterData.componentListener
            )
        }
    }

    /**
     * getItems and getSectionItems each receive the entry and the collected view data and return
     * the list to display, or null.
     */
    data class AdapterData(val getItems: (ZPlatformContentPatternData?, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
                      val getSectionItems: (ZPlatformContentPatternData?, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
                      val onLayoutRendered: (ViewGroup) -> Unit,
                      val componentListener: ClassicViewConfig,
    )
}
