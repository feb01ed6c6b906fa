package com.zoho.desk.platform.sdk.ui.classic.recyclerview

/**
 * Listener for one SyncItem under key; it keeps the shared StateRegistry to a single item in state
 * 2 or 3.
 */
class SyncStateListener(
    private val registry: StateRegistry,
    private val key: String,
    private val item: SyncItem
) : SyncItem.SyncListener {
    override fun onStateChanged(state: Int) {
        // Recorded before the enabled check, so states stays current even while syncing is off.
        registry.states[key] = state

        if (!registry.enabled) {
            return
        }

        synchronized(registry.lock) {
            // Only one item may stay in state 2 or 3; all others are reset.
            val tooMany = synchronized(registry.states) {
                val over = registry.states.values.count { it == 2 || it == 3 } > 1
                if (over) {
                    // This listener's own key is kept; every other key goes to 0.
                    registry.states.entries.forEach { i ->
                        if (i.key != key) i.setValue(0)
                    }
                }
                over
            }
            if (tooMany) {
                // This listener's own item is kept; every other item is reset.
                synchronized(registry.items) {
                    registry.items.values.forEach { v ->
                        if (v != item) {
                            v.reset(true)
                        }
                    }
                }
            }
        }
    }
}
