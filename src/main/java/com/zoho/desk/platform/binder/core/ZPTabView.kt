/*
 * Contract for a tab strip binder that reports itemCount and fills a ZPTabItemDataSource in
 * prepareTabViewData. Both are required, while the handler hook does nothing and the inherited
 * members forward unchanged.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.data.ZPTabItemDataSource
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPRendering

interface ZPTabView : ZPItemBinder, ZPRendering {

    val itemCount: Int

    /**
     * Receives a ZPListViewHandler, the same handler type that list views use; the default ignores
     * it.
     */
    fun onTabViewHandler(tabViewHandler: ZPListViewHandler) {

    }

    fun prepareTabViewData(dataSource: ZPTabItemDataSource)

    /**
     * Forwards to the inherited default unchanged.
     */
    override fun render(type: ZPRenderUIType): ZPRender {
        return super.render(type)
    }

    override fun doPerform(actionHandler: ZPActionHandler) {
        super.doPerform(actionHandler)
    }

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        super.initialize(initializer)
    }

}
