package com.zoho.desk.platform.binder.core.util

/**
 * Default and Render are the only subtypes, so a when over ZPRender is exhaustive.
 */
sealed class ZPRender {
    object Default : ZPRender() //Render items in same clientFile(from where API is called)
    data class Render(val patternKey: String) : ZPRender() //Render items in specified clientFile when reference can't be found in clientFile where API is called
}
