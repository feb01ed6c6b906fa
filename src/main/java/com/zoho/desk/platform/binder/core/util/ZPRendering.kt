/*
 * Lets an implementer choose a ZPRender per render target.
 */
package com.zoho.desk.platform.binder.core.util

interface ZPRendering {

    /**
     * Returns ZPRender.Default for every type unless overridden.
     */
    fun render(type: ZPRenderUIType): ZPRender {
        return ZPRender.Default
    }
}
