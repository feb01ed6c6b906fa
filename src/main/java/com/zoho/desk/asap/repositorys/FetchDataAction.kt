/*
 * No-argument action that calls the repository's loadWidgets with the stored two-argument callback
 * and false.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class FetchDataAction(val repo: ASAPHomeRepository, val callback: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        repo.loadWidgets(callback, false)
    }
}
