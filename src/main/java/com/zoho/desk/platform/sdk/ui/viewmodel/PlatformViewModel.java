package com.zoho.desk.platform.sdk.ui.viewmodel;

import androidx.lifecycle.h0_2;

public final class PlatformViewModel extends h0_2 {

    /**
     * Public and mutable; nothing here checks or observes writes.
     */
    public String value;

}
