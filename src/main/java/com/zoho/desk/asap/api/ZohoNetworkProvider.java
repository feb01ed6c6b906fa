package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.concurrent.TimeUnit;

import sn.a0_2;

public class ZohoNetworkProvider {

    /**
     * Returns a new, unbuilt builder on every call, so each caller can add settings before
     * building.
     */
    public static a0_2.a_2 getClientBuilder() {
        ho.a_2 loggingInterceptor = new ho.a_2(new HttpLogger()).d(ho.a_2.a_3.BASIC);
        // The cache is used only when a cache directory is available. Its size is 5 * 1024 * 1024
        // = 5,242,880 bytes.
        sn.c_2 cache = ZohoDeskAPIImpl.getNetworkCacheDir() != null
                ? new sn.c_2(ZohoDeskAPIImpl.getNetworkCacheDir(), (5 * 1024 * 1024))
        : null;
        // Three settings on the builder are each set to 2 minutes.
        a0_2.a_2 clientbuilder = new a0_2.a_2()
                .S(2, TimeUnit.MINUTES)
                .e(2, TimeUnit.MINUTES)
                .W(2, TimeUnit.MINUTES)
                .d(cache);

        clientbuilder.a(loggingInterceptor);
        // The network status interceptor receives both the builder and the logging interceptor,
        // and it is added after the logging interceptor.
        clientbuilder.a(new NetworkStatusInterceptor(clientbuilder, loggingInterceptor));
        return clientbuilder;
    }
}
