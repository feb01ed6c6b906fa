/*
 * Four render targets: list and page carry a position, screen a segment, UI state a type.
 */
package com.zoho.desk.platform.binder.core.util

sealed class ZPRenderUIType {

    data class List(val position: Int) : ZPRenderUIType()

    data class Screen(val segment: ZPScreenSegmentType) : ZPRenderUIType()

    data class UIState(val type: ZPUIStateType) : ZPRenderUIType()

    data class Page(val position: Int) : ZPRenderUIType()
}
