package com.zoho.desk.asap.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Runs each call and keeps the logging interceptor in step with the SDK's log switch: calls are
 * logged only while the host app has logs enabled.
 */
public class NetworkStatusInterceptor implements Interceptor {

    private final OkHttpClient.Builder clientBuilder;
    private final HttpLoggingInterceptor loggingInterceptor;

    public NetworkStatusInterceptor(OkHttpClient.Builder clientBuilder, HttpLoggingInterceptor loggingInterceptor) {
        this.clientBuilder = clientBuilder;
        this.loggingInterceptor = loggingInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        loggingInterceptor.setLevel(ZohoDeskPortalSDK.Logger.isEnabled()
                ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        return chain.proceed(chain.request());
    }
}
