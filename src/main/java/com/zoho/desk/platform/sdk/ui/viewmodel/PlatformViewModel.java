/*
 * ViewModel holding one mutable string that survives configuration changes.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PlatformViewModel extends ViewModel {

    public String value;

}
