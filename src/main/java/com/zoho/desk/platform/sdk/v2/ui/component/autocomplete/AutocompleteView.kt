/*
 * Builds an autocomplete text field whose suggestions come from a platform list view. Assigning
 * listView hands it the list handler and starts its initialization. On success, the initializer
 * builds an AutocompleteAdapter over the item's pattern list and registers an attach listener that
 * forwards list updates to that adapter. Each successful initialization replaces both the adapter
 * and the attach listener, so updates reach only the newest adapter.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.util.ListUpdate
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter.AutocompleteAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.checkAndGetItemList

@SuppressLint("ViewConstructor")
internal class AutocompleteView(viewGenerationData: ViewGenerationData) : AppCompatAutoCompleteTextView(viewGenerationData.parent.context) {

    private val item: ZPlatformUIProto.ZPItem = viewGenerationData.item
    private val componentListener = viewGenerationData.componentListener
    val zpViewData: ZPViewData = componentListener.viewDataProvider.invoke(item)
    private val listViewData = componentListener.dataFactory?.invoke()

    private var adapter: AutocompleteAdapter? = null
    private var attachStateListener: android.view.View.OnAttachStateChangeListener? = null
    /**
     * The initial value is stored without running the setter, so nothing is initialized until
     * listView is assigned again.
     */
    var listView = zpViewData.datasource as? ZPListView
        set(value) {
            field = value
            // A threshold of 1 lets the drop-down open after a single typed character.
            setThreshold(1)
            // With no list data or no handler, the list view is stored but never initialized, so
            // no adapter is ever set.
            listViewData?.listViewHandler?.let {
                value?.onListViewHandler(it)
                value?.initialize(getViewInitializer())
            }
        }

    private fun getViewInitializer(): (ZPInitializeProgress) -> Unit {
        // Progress values other than SUCCESS are ignored, so the adapter is built only once the
        // list view reports it is ready.
        return { progress ->
            when (progress) {
                ZPInitializeProgress.SUCCESS -> {
                    listView?.let { listView ->
                        val identifier = item.key
                        // Actions from suggestion rows are first recorded through the original
                        // listener and then run on the list view with the action's handler.
                        val listComponentListener =
                            componentListener.copy(
                                proceedDoPerform = { actionData ->
                                    componentListener.setOnPerformAction(actionData)
                                    listView.doPerform(actionData.handler)
                                },
                            )
                        val patternList = item.checkAndGetItemList(componentListener.appDataProvider)
                        adapter = AutocompleteAdapter(
                            identifier,
                            listView,
                            listComponentListener,
                            patternList,
                        )
                        setAdapter(adapter)
                        listViewData?.let { data ->
                            attachStateListener?.let {
                                // Cancels the old collector before dropping its listener, because
                                // removing the listener alone would leave its job running in the
                                // lifecycle scope.
                                it.onViewDetachedFromWindow(this)
                                removeOnAttachStateChangeListener(it)
                            }
                            val attachListener = AutocompleteAttachListener(
                                data,
                                lifecycleScope = componentListener.lifecycleScope,
                            ) { listUpdate ->
                                adapter?.run {
                                    when (listUpdate) {
                                        ListUpdate.Empty,
                                        is ListUpdate.Insert,
                                        is ListUpdate.Delete,
                                        is ListUpdate.Move,
                                        is ListUpdate.Update,
                                        -> {
                                            // Structural changes try an item-level diff first.
                                            // When the list view supplies no diff util,
                                            // calculateDiff returns null and the whole drop-down
                                            // is refreshed.
                                            this.calculateDiff()?.let(this::dispatchUpdates)
                                                ?: notifyDataSetChanged()
                                        }

                                        is ListUpdate.OnLoadMoreComplete -> notifyDataSetChanged()
                                        // A selection highlights that suggestion in the drop-down.
                                        is ListUpdate.Select -> listSelection = listUpdate.position
                                    }
                                }
                            }.apply {
                                // Started by hand because adding the listener does not report an
                                // attach that already happened. If the view is not attached yet,
                                // the later real attach cancels this job and restarts it.
                                onViewAttachedToWindow(this@AutocompleteView)
                            }
                            addOnAttachStateChangeListener(attachListener)
                            attachStateListener = attachListener
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
