/*
 * Contract that a list binder implements: it reports itemCount and fills a ZPListItemDataSource
 * when prepareListViewData is called. Only those two members lack a default. Every other member
 * either does nothing, returns null or zero, or forwards unchanged to the inherited
 * implementation.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPRendering

interface ZPListView : ZPItemBinder, ZPRendering {

    val itemCount: Int

    /**
     * Defaults to zero unless an implementation overrides it.
     */
    val loadMoreIntervalCount: Int
        get() = 0

    fun onListViewHandler(listViewHandler: ZPListViewHandler){

    }

    fun prepareListViewData(dataSource: ZPListItemDataSource)

    /**
     * The default never invokes onComplete, so a caller waiting on that callback gets no answer
     * unless this is overridden.
     */
    fun loadMore(type: Int, onComplete: (Boolean) -> Unit){}

    /**
     * Null by default.
     */
    fun getDiffUtil(): ZPDiffUtil? = null

    /**
     * Forwards to the inherited default unchanged.
     */
    override fun render(type: ZPRenderUIType): ZPRender{
        return super.render(type)
    }

    override fun doPerform(actionHandler: ZPActionHandler){
        super.doPerform(actionHandler)
    }

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit){
        super.initialize(initializer)
    }

}
