/*
 * Wraps UI data either as a list of input streams or as a byte array.
 */
package com.zoho.desk.platform.sdk.util

sealed class ZPUIData {
    class InputStream(val data: List<java.io.InputStream>) : ZPUIData()
    class ByteArray(val data: kotlin.ByteArray) : ZPUIData()
}
