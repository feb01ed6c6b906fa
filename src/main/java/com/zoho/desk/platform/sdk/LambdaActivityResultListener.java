package com.zoho.desk.platform.sdk;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Adapts a function to ActivityResultCallback. Whatever invoke returns is not used.
 */
public final class LambdaActivityResultListener<T> implements ActivityResultCallback<T> {

    /** Callback to handle the function onActivityResult */
    public final Function1<T, Unit> callback;

    public LambdaActivityResultListener(Function1<T, Unit> callback) {
        this.callback = callback;
    }


    @Override
    public void onActivityResult(T result) {
        // Passes result through unchanged, including null.
        callback.invoke( result);
    }
}
