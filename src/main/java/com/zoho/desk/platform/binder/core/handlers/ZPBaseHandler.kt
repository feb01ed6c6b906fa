package com.zoho.desk.platform.binder.core.handlers

/**
 * Common part of the handlers the host gives a core binder: each can be asked to refresh what it
 * shows.
 */
interface ZPBaseHandler {

    fun refresh()
}
