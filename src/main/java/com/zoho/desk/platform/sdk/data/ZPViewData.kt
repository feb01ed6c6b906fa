package com.zoho.desk.platform.sdk.data

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

public class ZPViewData(key: String, private val viewModelScope: CoroutineScope) : ZPDataItem(key) {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    public val eventChannel: MutableSharedFlow<ZPDataItem.ZPDataChangeEvent> = MutableSharedFlow()

    private val componentListenerChannel: MutableSharedFlow<ComponentListener> = MutableSharedFlow()

    public val dataChangedEvents: SharedFlow<ZPDataChangeEvent> = eventChannel.asSharedFlow()
    public val componentListenerEvents: SharedFlow<ComponentListener> = componentListenerChannel.asSharedFlow()

    public fun bindView(
        view: View,
        lifecycleScope: LifecycleCoroutineScope,
        onVisibilityChanged: (visibility: Int) -> Unit,
        onIsEnabledChanged: (state: Boolean) -> Unit,
        onConditionalValueChanged: (value:ZPDataItem) -> Unit,
        onComponentListenerChanged: (ComponentListener) -> Unit,
        onChecked: ((checked: Boolean) -> Unit)? = null,
        onDataColor: ((value: ZPDataColor) -> Unit)? = null,
        onProgress: ((progress: Int) -> Unit)? = null,
        onText: ((value: List<ZPDataText>) -> Unit)? = null,
        onDate: ((value: ZPDataItem) -> Unit)? = null,
        onProgressChanged: ((value: ZPDataProgress) -> Unit)? = null,
        onDataColorChanged: ((value: ZPDataColor) -> Unit)? = null,
        onValue: ((value: ZPDataItem) -> Unit)? = null,
        onValueChanged: ((value: ZPDataItem) -> Unit)? = null) {
        // Jobs shared with the listener across attach and detach
        val attachJob = Ref.ObjectRef<Job>()
        val detachJob = Ref.ObjectRef<Job>()
        val listener = ViewDataAttachListener(
            attachJob,
            this,
            lifecycleScope,
            detachJob,
            onConditionalValueChanged,
            onDataColor,
            onDataColorChanged,
            onProgressChanged,
            null,
            onIsEnabledChanged,
            onChecked,
            onValueChanged,
            null,
            onText,
            onProgress,
            onVisibilityChanged,
            onComponentListenerChanged
        )
        // The attach callback is invoked by hand first because the listener only fires on later
        // attach and detach changes. Without this call, a view that is already attached would
        // never start its bindings.
        listener.onViewAttachedToWindow(view)
        view.addOnAttachStateChangeListener(listener)
    }

    /**
     * This is launched rather than emitted directly so that callers need not be in a coroutine.
     */
    public fun doComponentListenerChange(componentListener: ComponentListener) {
        viewModelScope.launch {
            componentListenerChannel.emit(componentListener)
        }
    }

    /**
     * The base handling runs first, and only then is the event forwarded to collectors.
     */
    override fun onDataChangedEvent(event: ZPDataChangeEvent) {
        super.onDataChangedEvent(event)
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

}
