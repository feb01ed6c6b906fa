/*
 * Matches fadeOut animations; setFadeAndTranslationAnimation checks its list with this to decide
 * whether the view fades out.
 */
package com.zoho.desk.platform.sdk.ui.animation

import com.zoho.desk.platform.proto.ZPlatformUIProto

internal object FadeOutPredicate : (ZPlatformUIProto.ZPAnimation) -> Boolean {
    override fun invoke(it: ZPlatformUIProto.ZPAnimation): Boolean {
        return it.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeOut
    }
}
