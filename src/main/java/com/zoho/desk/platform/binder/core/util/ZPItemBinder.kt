/*
 * Adds nothing to ZPCoreBinder, so item binders inherit its initialize default.
 */
package com.zoho.desk.platform.binder.core.util

interface ZPItemBinder: ZPCoreBinder
