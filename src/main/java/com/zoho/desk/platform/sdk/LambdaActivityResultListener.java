package com.zoho.desk.platform.sdk;

import callbacks.ValueCallback2;

import kotlin.Unit;

/**
 * Adapts a ValueCallback2 to ActivityResultListener. Whatever invoke returns is not used.
 */
public final class LambdaActivityResultListener implements ActivityResultListener<Object> {

    /** Callback to handle the function onActivityResult */
    public final ValueCallback2<Object, Unit> callback;

    public LambdaActivityResultListener(ValueCallback2<Object, Unit> callback) {
        this.callback = callback;
    }


    @Override
    public void onActivityResult(Object result) {
        // Passes result through unchanged, including null.
        callback.invoke( result);
    }
}
