/*
 * ZPViewData is a keyed data item that republishes its data-change events and component listener
 * changes as shared flows and ties a View to them. bindView puts all binders and two job holders
 * into a ViewDataAttachListener, runs its attach step once at once, then registers it for later
 * attach and detach. Emits run in viewModelScope coroutines so that non-suspending callers return
 * at once. Both flows are built with MutableSharedFlow() defaults: no replay and no buffer. So a
 * value emitted while nothing collects is dropped, and otherwise emit waits until each collector
 * takes it.
 */
package com.zoho.desk.platform.sdk.data

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

public class ZPViewData(key: String, private val viewModelScope: CoroutineScope) : ZPDataItem(key) {

    public val eventChannel: MutableSharedFlow<ZPDataItem.ZPDataChangeEvent> = MutableSharedFlow()

    private val componentListenerChannel: MutableSharedFlow<ComponentListener> = MutableSharedFlow()

    /**
     * Read-only views of the two flows above, for collectors.
     */
    public val dataChangedEvents: SharedFlow<ZPDataChangeEvent> = eventChannel.asSharedFlow()
    public val componentListenerEvents: SharedFlow<ComponentListener> = componentListenerChannel.asSharedFlow()

    public fun bindView(
        view: View,
        lifecycleScope: LifecycleCoroutineScope,
        visibilityBinder: (isVisible: Boolean) -> Unit,
        enabledBinder: (isEnabled: Boolean) -> Unit,
        itemBinder: (conditionalValue: String?) -> Unit,
        tagBinder: (ComponentListener) -> Unit,
        placeholderBinder: ((placeholder: String?) -> Unit)? = null,
        flagBinder: ((dataColor: Int?) -> Unit)? = null,
        textBinder: ((text: CharSequence?) -> Unit)? = null,
        maxLengthBinder: ((maxLength: Int?) -> Unit)? = null,
        listenerBinder: ((datasource: ZPItemBinder?) -> Unit)? = null,
        imageBinder: ((imageValue: ZPDataItem.ZPImageValue?) -> Unit)? = null,
        progressBinder: ((progress: Int) -> Unit)? = null,
        checkedBinder: ((checked: Boolean) -> Unit)? = null,
        dateBinder: ((date: ZPlatformDate?) -> Unit)? = null) {
        // Jobs shared with the listener across attach and detach
        val attachJob = Ref.ObjectRef<Job>()
        val detachJob = Ref.ObjectRef<Job>()
        // Arguments are passed by position, so their order must match the listener's constructor;
        // optional binders that were not given pass through as null.
        val listener = ViewDataAttachListener(
            attachJob,
            this,
            lifecycleScope,
            detachJob,
            itemBinder,
            flagBinder,
            listenerBinder,
            imageBinder,
            checkedBinder,
            enabledBinder,
            placeholderBinder,
            progressBinder,
            dateBinder,
            maxLengthBinder,
            textBinder,
            visibilityBinder,
            tagBinder
        )
        // Runs the attach step at once, whether or not the view is already attached, because
        // adding the state listener does not report the current state.
        listener.onViewAttachedToWindow(view)
        // Later detaches and re-attaches reuse this listener and the same job holders.
        view.addOnAttachStateChangeListener(listener)
    }

    public fun doComponentListenerChange(componentListener: ComponentListener) {
        // A listener change emitted while nothing collects componentListenerEvents is lost.
        viewModelScope.launch {
            componentListenerChannel.emit(componentListener)
        }
    }

    override fun onDataChangedEvent(event: ZPDataChangeEvent) {
        // The base handling runs first, then the event is rebroadcast to dataChangedEvents
        // collectors.
        super.onDataChangedEvent(event)
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

}
