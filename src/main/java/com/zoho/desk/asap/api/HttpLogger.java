package com.zoho.desk.asap.api;

import okhttp3.logging.HttpLoggingInterceptor;

/** Sends OkHttp's request log lines to the SDK logger. */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(message);
    }
}
