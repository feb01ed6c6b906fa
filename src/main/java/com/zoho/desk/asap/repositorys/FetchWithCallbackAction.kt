/*
 * No-argument action that calls loadWidgets with false, wrapping the one-argument callback in
 * DataCallbackAdapter so the flag is dropped.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class FetchWithCallbackAction(val repo: ASAPHomeRepository, val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit) : () -> Unit {
    override fun invoke() {
        repo.loadWidgets(DataCallbackAdapter(callback), false)
    }
}
