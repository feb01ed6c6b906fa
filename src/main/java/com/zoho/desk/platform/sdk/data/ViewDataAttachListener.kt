/*
 * Forwards a ZPViewData's two event flows to view-update callbacks while the view is attached to a
 * window. On attach, data change events are collected in the lifecycle scope and sent through
 * collectDataChange to the matching callback. Component listener events go straight to
 * onStateChanged. Both running jobs are stored in the Ref holders passed in, so detach, or whoever
 * shares those holders, can cancel them.
 */
package com.zoho.desk.platform.sdk.data

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the change events of [viewData] into the given callbacks while the view is attached
 * and cancels the collecting jobs when it is detached.
 */
class ViewDataAttachListener(
    private val attachJob: Ref.ObjectRef<Job>,
    private val viewData: ZPViewData,
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val detachJob: Ref.ObjectRef<Job>,
    private val onConditionalValue: (String?) -> Unit,
    private val onDataColor: ((Int?) -> Unit)?,
    private val onDatasource: ((ZPItemBinder?) -> Unit)?,
    private val onImageValue: ((ZPDataItem.ZPImageValue?) -> Unit)?,
    private val onChecked: ((Boolean) -> Unit)?,
    private val onEnabled: (Boolean) -> Unit,
    private val onPlaceholder: ((String?) -> Unit)?,
    private val onProgress: ((Int) -> Unit)?,
    private val onDate: ((ZPlatformDate?) -> Unit)?,
    private val onMaxLength: ((Int?) -> Unit)?,
    private val onText: ((CharSequence?) -> Unit)?,
    private val onVisibility: (Boolean) -> Unit,
    private val onStateChanged: (ComponentListener) -> Unit
) : View.OnAttachStateChangeListener {
    /**
     * New collectors are launched on each attach, because detach cancels the ones started before.
     */
    override fun onViewAttachedToWindow(v: View) {
        // The job is written into the shared Ref so that onViewDetachedFromWindow, which holds the
        // same Ref, can cancel it later.
        attachJob.element = viewData.dataChangedEvents
            .onEach { event -> collectDataChange(event) }.launchIn(
                lifecycleOwner
            )

        // Despite its name, detachJob holds the component listener collector, which runs while the
        // view is attached.
        detachJob.element = viewData.componentListenerEvents
            .onEach { state -> onStateChanged(state) }.launchIn(
                lifecycleOwner
            )
    }

    override fun onViewDetachedFromWindow(v: View) {
        // The ?. skips cancelling when no attach has stored a job yet, so a detach before any
        // attach does nothing.
        attachJob.element?.cancel()
        detachJob.element?.cancel()
    }

    /**
     * Each event kind is sent to one callback, except a whole value change. When an optional
     * callback is null, events of that kind are dropped.
     */
    private fun collectDataChange(event: ZPDataItem.ZPDataChangeEvent) {
        // The five image events ignore their own payload and pass viewData.imageValue. The image
        // callback therefore always gets the current image value as held by viewData.
        when (event) {
            is ZPDataItem.ZPDataChangeEvent.OnConditionalValueChanged -> onConditionalValue.invoke(
                event.conditionalValue
            )

            is ZPDataItem.ZPDataChangeEvent.OnDataColorChanged -> onDataColor?.invoke(event.dataColor)
            is ZPDataItem.ZPDataChangeEvent.OnDatasourceChanged -> onDatasource?.invoke(event.datasource)
            is ZPDataItem.ZPDataChangeEvent.OnImageValueBitmapChanged -> onImageValue?.invoke(viewData.imageValue)
            is ZPDataItem.ZPDataChangeEvent.OnImageValueChanged -> onImageValue?.invoke(viewData.imageValue)
            is ZPDataItem.ZPDataChangeEvent.OnImageValueDrawableChanged -> onImageValue?.invoke(viewData.imageValue)
            is ZPDataItem.ZPDataChangeEvent.OnImageValueUriChanged -> onImageValue?.invoke(viewData.imageValue)
            is ZPDataItem.ZPDataChangeEvent.OnImageValueUrlChanged -> onImageValue?.invoke(viewData.imageValue)
            is ZPDataItem.ZPDataChangeEvent.OnIsCheckedChanged -> onChecked?.invoke(event.isChecked)
            is ZPDataItem.ZPDataChangeEvent.OnIsEnabledChanged -> onEnabled.invoke(event.isEnabled)
            is ZPDataItem.ZPDataChangeEvent.OnPlaceholderChanged -> onPlaceholder?.invoke(event.placeholder)
            is ZPDataItem.ZPDataChangeEvent.OnProgressValueChanged -> onProgress?.invoke(event.progressValue)
            is ZPDataItem.ZPDataChangeEvent.OnValueChanged -> {
                // A whole value change is sent to three callbacks in this order: date, max length,
                // then text. Each one is skipped on its own if its callback is null.
                onDate?.invoke(event.value.date)
                onMaxLength?.invoke(event.value.maxLength)
                onText?.invoke(event.value.text)
            }
            is ZPDataItem.ZPDataChangeEvent.OnValueDateChanged -> onDate?.invoke(event.date)
            is ZPDataItem.ZPDataChangeEvent.OnValueMaxLengthChanged -> onMaxLength?.invoke(event.maxLength)
            is ZPDataItem.ZPDataChangeEvent.OnValueTextChanged -> onText?.invoke(event.text)
            is ZPDataItem.ZPDataChangeEvent.OnVisibilityChanged -> onVisibility.invoke(event.isVisible)
        }
    }
}
