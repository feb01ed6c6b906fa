/*
 * Builds a new ViewModelFactory on each call and serves as the default factory producer.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.sdk.ui.viewmodel.ViewModelFactory

internal object DefaultViewModelFactory: () -> ViewModelFactory {
    override fun invoke() = ViewModelFactory()
}
