package com.zoho.desk.asap.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the REST client for the portal API at the domain set by ZohoDeskPortalSDK's init. */
public class NetworkInterfaceProvider {

    public static ZohoDeskNetworkInterface getNetworkInterface(Context context) {
        return new Retrofit.Builder()
                .baseUrl(ZohoDeskAPIImpl.getDomain() + "portal/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ZohoNetworkProvider.getClientBuilder().build())
                // Answers are handed to the callers on the main thread, where they update the screens.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ZohoDeskNetworkInterface.class);
    }
}
