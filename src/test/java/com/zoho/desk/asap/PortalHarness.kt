package com.zoho.desk.asap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper for the jobs run from the start: the launcher, pointed at the stand-in server on
 * [port], opens ZDPBaseActivity with onLangChanged = [start] and the given extras; then texts are
 * awaited on the screen and tapped like a user would.
 */
object PortalHarness {

    fun start(port: Int, start: String?, vararg extras: Pair<String, Any>): Activity {
        val launch = Intent().putExtra("domain", "http://127.0.0.1:$port/")
        start?.let { launch.putExtra("onLangChanged", it) }
        extras.forEach { (name, value) ->
            when (value) {
                is Boolean -> launch.putExtra(name, value)
                else -> launch.putExtra(name, value.toString())
            }
        }
        val launcher = Robolectric.buildActivity(PortalLauncherActivity::class.java, launch).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(ZDPBaseActivity::class.java, next).setup().get()
    }

    /**
     * Signs the stand-in server's user in as the host app does (setUserToken), once more if the
     * first answer is an error (the clients' shared network cache can fail a write).
     */
    fun signIn(port: Int) {
        val app = RuntimeEnvironment.getApplication()
        ZohoDeskPortalSDK.getInstance(app).initDesk(60001L, "3001", "http://127.0.0.1:$port/")
        var error: String? = null
        repeat(2) {
            var done = false
            error = null
            ZohoDeskPortalSDK.getInstance(app).setUserToken("user-token", object : ZDPortalCallback.SetUserCallback {
                override fun onUserSetSuccess() { done = true }
                override fun onException(e: ZDPortalException) { error = e.errorMsg }
            })
            assertTrue("sign in took too long", idleUntil { done || error != null })
            if (done) return
        }
        fail("sign in $error")
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [condition] holds or 30 s pass. */
    fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end && !condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /** Waits until every one of [expected] is shown in [activity]'s window; fails with what is shown. */
    fun awaitTexts(activity: Activity, vararg expected: String): List<String> {
        val root = activity.window.decorView
        idleUntil { texts(root).containsAll(expected.toList()) }
        val shown = texts(root)
        assertTrue("expected ${expected.toList()}, shown: $shown", shown.containsAll(expected.toList()))
        return shown
    }

    fun findText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] (or its nearest clickable parent) once it is shown. */
    fun tapText(activity: Activity, text: String) {
        awaitTexts(activity, text)
        var view: View? = findText(activity.window.decorView, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("nothing clickable shows \"$text\"", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view drawn for the UI model item [key], if one shows under [view]. */
    fun findKey(view: View, key: String): View? = when {
        view.visibility != View.VISIBLE -> null
        (view.tag as? ZPlatformUILiveData)?.key == key -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findKey(view.getChildAt(it), key) }
        else -> null
    }

    /** Taps the view drawn for the UI model item [key] (or its nearest clickable parent), in the window or an alert's dialog. */
    fun tapKey(activity: Activity, key: String) {
        var view: View? = null
        idleUntil {
            view = findKey(activity.window.decorView, key) ?: ShadowDialog.getLatestDialog()?.window?.decorView?.let { findKey(it, key) }
            view != null
        }
        while (view != null && !view!!.isClickable) view = view!!.parent as? View
        assertTrue("nothing clickable shows $key", view?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
