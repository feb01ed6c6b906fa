/*
 * Checks that initialising the portal SDK with an org id, an app id and a domain stores both ids
 * in the preference utility and makes the shared REST interface build its URLs on that domain.
 */
package com.zoho.desk.asap.api.repositorys;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PortalInitTest {

    @Test
    public void initStoresCredentialsAndPointsTheRestClientAtTheDomain() {
        Context context = RuntimeEnvironment.getApplication();
        ZohoDeskPortalSDK.getInstance(context).initDesk(42L, "app-1", "http://localhost:8099");

        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        assertEquals(42L, prefUtil.getOrgId());
        assertEquals("app-1", prefUtil.getAppId());
        // The profile call is only built and its request URL read, never executed, so no server is
        // needed on port 8099; the expected value is the given domain followed by the profile
        // path.
        assertEquals("http://localhost:8099/portal/api/me",
                DeskBaseAPIRepository.networkInterface.getProfileDetails(new HashMap<String, String>(), null).request().url().toString());
    }
}
