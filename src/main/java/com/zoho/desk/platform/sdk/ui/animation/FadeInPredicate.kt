/*
 * Matches fadeIn animations; setFadeAndTranslationAnimation checks its list with this to decide
 * whether the view fades in.
 */
package com.zoho.desk.platform.sdk.ui.animation

import com.zoho.desk.platform.proto.ZPlatformUIProto

internal object FadeInPredicate : (ZPlatformUIProto.ZPAnimation) -> Boolean {
    override fun invoke(it: ZPlatformUIProto.ZPAnimation): Boolean {
        return it.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeIn
    }
}
