/*
 * Gathers shared helpers for locale direction, view-model lookup, map search, debug logging, and
 * null-filtered delivery from LiveData and RxJava subjects; locale and logging both read the SDK
 * configuration for the given app id.
 */
package com.zoho.desk.platform.sdk.util

import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.MutableLiveData
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.ui.classic.applyLocaleDirection
import kotlin.reflect.KClass

fun setLocale(appDataProvider: PlatformAppProvider, vararg views: View?) {
    val sdkConfiguration = ZPlatformSDK.getConfiguration(appDataProvider.appId)
    // Nothing is applied when the configuration has no locale, and null views are skipped.
    sdkConfiguration.locale?.let { locale ->
        views.forEach {
            if (it != null)
                it.applyLocaleDirection(locale)
        }
    }
}

internal fun <VM: ViewModel> obtainViewModel(viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore, factoryProducer: (() -> ViewModelProvider.Factory)?): VM {
    // ViewModelProvider returns the instance already held in the store for this class, so the
    // factory is used only when none exists yet.
    val factory = (factoryProducer ?: DefaultViewModelFactory).invoke()
    return ViewModelProvider(storeProducer(), factory).get(viewModelClass.java)
}

fun <K,V> LinkedHashMap<K,V>.findFirstMatch(predicate: (V) -> Boolean): V? {
    // Values are visited in insertion order; an empty map or no match returns null.
    for (entry in this.values) {
        if (predicate.invoke(entry)){
            return entry
        }
    }
    return null
}

/**
 * Observes the LiveData and notifies the listener only when data is not null
 * @param lifecycleOwner LifecycleOwner
 * @param onNonNullData callback invoked when data is not null
 */
fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, onNonNullData: (T) -> Unit) {
    this.observe(lifecycleOwner) { dispatchNonNull(onNonNullData, this, it) }
}

fun <T> dispatchNonNull(onNonNullData: (T) -> Unit, data: LiveData<T>, value: T?) {
    // After a value is delivered, a MutableLiveData is set back to null so the same value is not
    // delivered again; the observer then receives that null and ignores it.
    if (value != null){
        onNonNullData.invoke(value)
        // Mutable data is reset to null once delivered
        if (data is MutableLiveData<T>){
            data.setValue(null)
        }
    }
}

fun <T> deliverNonNull(onNonNullData: (T) -> Unit, value: T?) {
    if (value != null){
        onNonNullData.invoke(value)
    }
}

@JvmName("logDebugForApp")
fun String.logDebug(message: String) = logDebug(this, message)

fun logDebug(appId: String, message: String) {
    // Logging happens only when enableLogs is set in that app's configuration.
    if (ZPlatformSDK.getConfiguration(appId).enableLogs) {
        Log.d("ZohoPlatformSDK ", "appId: $appId, message: $message")
    }
}

fun <T> io.reactivex.subjects.PublishSubject<T>.subscribeNonNull(disposable: io.reactivex.disposables.CompositeDisposable, onNonNullData: (T) -> Unit) {
    // Delivery moves to the Android main thread, and disposing the given CompositeDisposable ends
    // it.
    disposable.add(this.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe{
        deliverNonNull(onNonNullData, it)
    })
}
