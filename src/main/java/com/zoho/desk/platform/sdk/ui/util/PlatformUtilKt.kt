/*
 * Small helpers for views, fragments and coroutines that the SDK's UI code shares. Most turn zero,
 * negative, empty or null values into null or a default, so callers can chain with ?: or ?.let.
 * Others convert dp to pixels, toggle the soft keyboard, find platform fragments in a
 * FragmentManager, and launch coroutines on the Main, IO or Default dispatchers.
 */
@file:JvmName("PlatformUtilKt")

package com.zoho.desk.platform.sdk.ui.util

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewConfig
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedGradientDrawable
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun Float.positiveOrNull(): Float? {
    // Zero, negatives and NaN all give null, because the comparison is false for each of them.
    return if (this > 0) this
    else null
}

internal fun Int?.positiveIntOrNull(): Int? {
    return if (this != null && this > 0) this
    else null
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Number> T?.numberOrZero(): T = this ?: try {
    0 as T
} catch (e: ClassCastException) {
    throw ClassCastException("This object type is not a Number")
}

/**
 * The existing drawable is reused when given; otherwise a new one is built, so callers can store
 * the returned instance for the next call.
 */
internal fun applyImageViewBlock(imageView: RoundedGradientDrawable?, block: (RoundedGradientDrawable) -> Unit):
        RoundedGradientDrawable {
    val view = imageView ?: RoundedGradientDrawable()
    block(view)
    return view
}

internal fun View.findAppBarLayout(): AppBarLayout? {
    return this.findViewById(R.id.z_platform_appbar_layout)
}

/**
 * Returns the InputMethodManager result, so false means the keyboard was not hidden by this call.
 */
internal fun View.hideKeyboard(clearFocus: Boolean = true): Boolean {
    if (clearFocus){
        this.clearFocus()
    }
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(windowToken, 0)
}

internal fun View.showKeyboard(){
    // Focus is requested first because the soft input is shown for the focused view.
    requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this,0)
}

internal fun Int?.nonZeroIntOrNull(): Int? {
    // Only 0 becomes null; null and every other value pass through unchanged.
    return if (this == null || this != 0) this
    else null
}

internal fun Float.nonZeroOrNull(): Float? {
    return if (this != 0f) this
    else null
}

/**
 * Extracts the view state bundle from the state supplied by this config's state provider.
 */
internal fun ClassicViewConfig.extractViewState(): Bundle? {
    // A null state provider or a missing bundle under this key yields null.
    val fragmentState = this.stateProvider?.invoke()
    return fragmentState?.getBundle("Z_PLATFORM_VIEW_STATE")
}

internal fun <T : View> T?.hideIf(condition: () -> Boolean): T? {
    // The condition runs only for a non-null view, and this never makes a hidden view visible
    // again.
    if (this != null && condition()) {
        visibility = View.GONE
    }
    return this
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Number> T.numberToPixels(context: Context): T {
    // The value is converted through Float, so 8 dp at density 2.0 gives 16.0.
    return this.toFloat().dpToPixels(context) as T
}

internal fun Float.dpToPixels(context: Context): Float {
    // With density 2.0, 16f dp gives 32f pixels.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )
}

internal fun Float.dpToPixelsInt(context: Context): Int {
    // The pixel value is truncated, so 10.7 becomes 10.
    return this.dpToPixels(context).toInt()
}

internal fun String?.nonEmptyOrNull(): String? {
    return if (this?.isNotEmpty() == true) this
    else null
}

internal fun Boolean?.booleanOrFalse(): Boolean {
    return this ?: false
}

internal fun Boolean?.booleanOrTrue(): Boolean {
    return this ?: true
}

internal fun <T> Iterable<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
    // Stops at the first match; an empty iterable gives false.
    for (o in this) {
        if (predicate(o)) {
            return true
        }
    }
    return false
}

internal fun FragmentManager.getPlatformFragments(): List<ZPlatformCoreFragment> {
    val platformFragments = mutableListOf<ZPlatformCoreFragment>()
    // Keeps the FragmentManager's order and skips fragments of other types.
    for (frag in this.fragments) {
        if (frag is ZPlatformCoreFragment) {
            platformFragments.add(frag)
        }
    }
    return platformFragments
}

internal fun FragmentManager.getTopPlatformFragment(): ZPlatformCoreFragment? {
    if (this.backStackEntryCount > 0) {
        // The newest entry's name is used as a fragment tag. With 3 entries it reads index 2; an
        // empty stack or a non-platform fragment returns null.
        val fragTag = this.getBackStackEntryAt(this.backStackEntryCount - 1).name
        val fragment = this.findFragmentByTag(fragTag)
        if (fragment is ZPlatformCoreFragment){
            return fragment
        }
    }
    return null
}

internal fun runOnMainCoroutineScope(block: suspend CoroutineScope.() -> Unit) {
    // Each call builds a fresh scope that nothing here keeps or cancels.
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}

internal fun runOnIOCoroutineScope(block: suspend CoroutineScope.() -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        block()
    }
}

/**
 * Waits for [duration] milliseconds, then runs [block] on the main dispatcher.
 */
internal fun runWithDelay(
    duration: Long,
    block: suspend CoroutineScope.() -> Unit
) {
    // The wait runs on Default, and only the block switches to Main, so a delay of 0 still posts
    // the block asynchronously.
    CoroutineScope(Dispatchers.Default).launch {
        delay(duration)
        launch(Dispatchers.Main) {
            block()
        }
    }
}
