package com.zoho.desk.platform.binder.core.action

/**
 * Where a performed action comes from. key is the action key of the item (or screen) that raised
 * it.
 */
sealed class ZPActionNotifierType {

    abstract val key: String

    /**
     * An action raised by an item of the screen or view itself, outside any list.
     */
    data class Default(val id: String, val data: ZPActionType) : ZPActionNotifierType() {
        override val key: String
            get() = id

        val type: ZPActionType
            get() = data
    }

    /**
     * An action raised by an item of the list row, tab or page at position.
     */
    data class List(override val key: String, val position: Int, val type: ZPActionType) :
        ZPActionNotifierType()

    /**
     * The screen's pass-on action, raised when the binder asks the host to pass on.
     */
    data class PassOn(override val key: String) : ZPActionNotifierType()
}
