/*
 * Feeds an AutoCompleteTextView drop-down from a platform list view. The row count and row content
 * are read from the list view on demand, and each row is drawn by a PatternViewHolder keyed by the
 * pattern key the list view renders for that position. Filtering does no matching of its own.
 * Diffing adapts the list view's optional ZPDiffUtil to RecyclerView's DiffUtil, and every change
 * a diff dispatches becomes a full notifyDataSetChanged, since BaseAdapter offers no positional
 * notifications.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.zoho.desk.platform.binder.core.ZPDiffUtil
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.PatternViewHolder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener

internal class AutocompleteAdapter(
    private val identifier: String,
    private val listView: ZPListView,
    private val componentListener: ComponentListener,
    private val patternList: List<ZPlatformUIProto.ZPItem>,
) : BaseAdapter(), Filterable {
    /**
     * Keys of the pattern items. A rendered pattern key outside this set is treated as having no
     * pattern, giving a null prefix.
     */
    private val patternKeys: List<String> = patternList.map { it.key }
    /**
     * Read once at construction; if it is null, calculateDiff always returns null.
     */
    private val diffUtil: ZPDiffUtil? = listView.getDiffUtil()
    override fun getCount(): Int {
        return listView.itemCount
    }

    /**
     * The position itself serves as the item, and it also serves as the id.
     */
    override fun getItem(i: Int): Any {
        return i
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        // Example: if position 3 renders with pattern key "row" and "row" is in patternKeys, the
        // prefix is "row". A non-Render result or an unknown key gives null.
        val patternKeyPrefix = when (val render = listView.render(ZPRenderUIType.List(i))) {
            is ZPRender.Render -> render.patternKey.takeIf { patternKeys.contains(it) }
            else -> null
        }
        // A recycled view is reused only when its holder was built for the same prefix, and two
        // null prefixes count as a match. Any other view is replaced by a new one. Either way, the
        // view is then bound to position i.
        return view?.run {
            (tag as? PatternViewHolder)?.let {
                it.takeIf { it.patternKeyPrefix == patternKeyPrefix }
            }
        }?.let {
            view
        } ?: createSegmentLayout(parent.context).let { segmentLayout ->
            createSegmentLayout(parent.context).apply {
                addView(segmentLayout)
                setupClickListener()
                tag = PatternViewHolder(
                    identifier,
                    segmentLayout,
                    listView,
                    patternList,
                    componentListener,
                    patternKeyPrefix,
                )
            }
        }.also {
            (it.tag as PatternViewHolder).bind(i, null)
        }
    }

    private fun View.setupClickListener() {
        isClickable = true
        setOnClickListener { }
    }

    private val listFilter = object : Filter() {
        // The constraint text is ignored, and the result only reports how many rows the list view
        // currently has.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val outcome = FilterResults()
            outcome.count = listView.itemCount
            return outcome
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }

    override fun getFilter(): Filter {
        return listFilter
    }

    /**
     * Returns null when the list view has no diff util, leaving the caller to refresh the whole
     * list.
     */
    fun calculateDiff(): DiffUtil.DiffResult? {
        return this@AutocompleteAdapter.diffUtil?.let { diffUtil ->
            DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        return diffUtil.getOldListSize()
                    }

                    override fun getNewListSize(): Int {
                        return diffUtil.getNewListSize()
                    }

                    override fun areItemsTheSame(oldListPosition: Int, newListPosition: Int): Boolean {
                        return diffUtil.isItemSame(oldListPosition, newListPosition)
                    }

                    override fun areContentsTheSame(oldListPosition: Int, newListPosition: Int): Boolean {
                        return diffUtil.isContentSame(oldListPosition, newListPosition)
                    }

                    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
                        return diffUtil.getChangePayload(oldPosition, newPosition)
                    }
                },
            )
        }
    }

    /**
     * Every insert, remove, move or change reported by the diff triggers notifyDataSetChanged
     * instead of a positional update.
     */
    fun dispatchUpdates(diffResult: DiffUtil.DiffResult) {
        for (i in 0 until getCount()) {
            diffResult.dispatchUpdatesTo(
                object : ListUpdateCallback {
                    override fun onInserted(position: Int, count: Int) {
                        this@AutocompleteAdapter.notifyDataSetChanged()
                    }

                    override fun onRemoved(position: Int, count: Int) {
                        this@AutocompleteAdapter.notifyDataSetChanged()
                    }

                    override fun onMoved(fromPosition: Int, toPosition: Int) {
                        this@AutocompleteAdapter.notifyDataSetChanged()
                    }

                    override fun onChanged(position: Int, count: Int, payload: Any?) {
                        this@AutocompleteAdapter.notifyDataSetChanged()
                    }
                },
            )
        }
    }
}
