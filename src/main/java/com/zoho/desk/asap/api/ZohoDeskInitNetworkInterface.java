package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.response.ASAPConfiguration;

import java.util.Map;

import zr.f_2;
import zr.i_2;
import zr.s_2;
import zr.u_2;

public interface ZohoDeskInitNetworkInterface {

    /**
     * orgID fills the {appId} placeholder in the path, as the matching name shows.
     */
    @f_2("mobile/asapApp/{appId}")
    xr.b_2<ASAPConfiguration> syncNewASAPAddOn(@s_2("appId") String orgID, @u_2 Map<String, String> headers, @i_2("sdkVersion") int sdkVersion);
}
