/*
 * Contract for a single view binder; every member has a default, so an implementation overrides
 * only what it needs.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.handlers.ZPViewHandler
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPItemBinder

interface ZPView: ZPItemBinder {

    fun onViewHandler(viewHandler: ZPViewHandler){

    }

    /**
     * The default never invokes prepareDataItem, so no data item is supplied unless this is
     * overridden.
     */
    fun prepareViewData(prepareDataItem: ((ZPDataItem) -> Unit) -> Unit){
        
    }

    override fun doPerform(actionHandler: ZPActionHandler){
        super.doPerform(actionHandler)
    }

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit){
        super.initialize(initializer)
    }
}
