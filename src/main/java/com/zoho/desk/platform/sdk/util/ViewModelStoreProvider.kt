/*
 * Finds the owner lazily: each call runs ownerProducer and returns that owner's ViewModelStore.
 */
package com.zoho.desk.platform.sdk.util

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
