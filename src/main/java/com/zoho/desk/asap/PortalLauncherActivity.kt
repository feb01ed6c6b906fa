package com.zoho.desk.asap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.common.activities.ZDPBaseActivity

/**
 * The start: initialises the portal SDK from settings (the intent extras orgId, appId and domain,
 * else the system properties portal.orgId, portal.appId and portal.domain, else the stand-in
 * server's defaults) and opens the portal, passing on the extras that pick its first screen
 * (onLangChanged and the ids that go with it).
 */
class PortalLauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZohoDeskPortalSDK.getInstance(this).initDesk(
            setting("orgId", "60001").toLong(), setting("appId", "3001"),
            setting("domain", "http://127.0.0.1:8099/"))
        startActivity(Intent(this, ZDPBaseActivity::class.java).putExtras(intent))
        finish()
    }

    private fun setting(name: String, default: String): String =
        intent.getStringExtra(name) ?: System.getProperty("portal.$name") ?: default
}
