/*
 * Holds the given string map and returns that same reference.
 */
package com.zoho.desk.platform.binder.core.data

class ZPlatformLazyHeaders(map : Map<String , String>) {

    private val map : Map<String , String> = map

    fun getMap() : Map<String , String> = map
}
