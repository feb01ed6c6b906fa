/*
 * Builds OkHttp client builders with two-minute read, connect and write timeouts, a 5 MiB disk
 * cache, and logging plus network-status interceptors.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ZohoNetworkProvider {

    /** The one cache of the cache directory: two caches on one directory spoil each other's files. */
    private static Cache cache;

    public static synchronized OkHttpClient.Builder getClientBuilder() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The cache is rebuilt only when there is none or the configured directory has changed; a
        // null directory leaves cache null, so the builder gets no cache.
        if (cache == null || !cache.directory().equals(ZohoDeskAPIImpl.getNetworkCacheDir()))
        cache = ZohoDeskAPIImpl.getNetworkCacheDir() != null
                ? new Cache(ZohoDeskAPIImpl.getNetworkCacheDir(), (5 * 1024 * 1024))
        : null;
        OkHttpClient.Builder clientbuilder = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .cache(cache);

        // Logging is added first, so it runs ahead of NetworkStatusInterceptor, which also
        // receives this builder and the same logging interceptor.
        clientbuilder.addInterceptor(loggingInterceptor);
        clientbuilder.addInterceptor(new NetworkStatusInterceptor(clientbuilder, loggingInterceptor));
        return clientbuilder;
    }
}
