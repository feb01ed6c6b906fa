/*
 * Shared swipe state: SyncStateListener records per-key states here and, under lock, resets the
 * other rows in items.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class StateRegistry {
    var states = Collections.synchronizedMap(HashMap<String, Int>())
    val items = Collections.synchronizedMap(HashMap<String, SyncItem>())
    val pendingKeys = Collections.synchronizedSet(HashSet<String>())
    @Volatile
    var enabled = true
    val lock = Any()
}
