package com.zoho.desk.asap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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
}
