/*
 * Sealed parent type for the load results in this package.
 */
package com.zoho.desk.platform.sdk.util

sealed class DataResult
