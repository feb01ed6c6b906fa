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
            if (registry.states.values.count { it == 2 || it == 3 } > 1) {
                // This listener's own key and item are kept; every other key goes to 0 and every
                // other item is reset.
                registry.states.entries.forEach { i ->
                    if (i.key != key) i.setValue(0)
                }

                registry.items.values.forEach { v ->
                    if (v != item) {
                        v.reset(true)
                    }
                }
            }
        }
    }
}
