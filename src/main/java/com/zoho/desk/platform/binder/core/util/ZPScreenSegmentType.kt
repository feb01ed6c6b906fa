package com.zoho.desk.platform.binder.core.util

/**
 * The parts of a screen that a binder renders and can ask the host to refresh.
 */
enum class ZPScreenSegmentType {
    TOP_NAVIGATION,
    SEARCH,
    COLLAPSING_HEADER,
    FLOATING_HEADER,
    CONTAINER,
    KEYBOARD_ACCESSORY,
    BOTTOM_NAVIGATION
}
