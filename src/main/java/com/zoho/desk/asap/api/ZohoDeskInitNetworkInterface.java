/*
 * Retrofit definition of one GET to mobile/asapApp/{appId}: orgID fills the path, the map's
 * entries go out as query parameters, sdkVersion as a header, and the body parses as
 * ASAPConfiguration.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.response.ASAPConfiguration;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ZohoDeskInitNetworkInterface {

    @GET("mobile/asapApp/{appId}")
    retrofit2.Call<ASAPConfiguration> syncNewASAPAddOn(@Path("appId") String orgID, @QueryMap Map<String, String> headers, @Header("sdkVersion") int sdkVersion);
}
