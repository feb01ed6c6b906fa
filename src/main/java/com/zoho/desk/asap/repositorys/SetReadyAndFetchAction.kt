/*
 * No-argument action that sets the repository's loadedOnce flag, then calls loadWidgets with the
 * stored callback and false.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class SetReadyAndFetchAction(val repo: ASAPHomeRepository, val callback: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // This flag is set before loading, so later successful syncs in SyncCallbackHandler take
        // the tickets-only path.
        repo.loadedOnce = true
        repo.loadWidgets(callback, false)
    }
}
