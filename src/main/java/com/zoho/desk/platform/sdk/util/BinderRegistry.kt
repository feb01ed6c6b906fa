/*
 * Pairs a function that builds a binder for a screen and its optional Bundle with a mutable map of
 * binders keyed by string, whose values may be null.
 */
package com.zoho.desk.platform.sdk.util

import android.os.Bundle
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto

class BinderRegistry(val prepareBinder: (block: ZPlatformUIProto.ZPScreen, providedData: Bundle?) -> ZPBaseBinder?) {

    val binders = HashMap<String, ZPBaseBinder?>()
}
