/*
 * Contract for a paged binder. numberOfPages is the only member without a default. The other
 * members fall back to -1, false, null or inherited behaviour.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.data.ZPPageData
import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPItemBinder

interface ZPPageView: ZPItemBinder {

    /**
     * Defaults to -1, and isItemCacheNeeded defaults to false.
     */
    val offscreenPageLimit: Int
        get() = -1

    val isItemCacheNeeded: Boolean
        get() = false

    /**
     * Receives the same handler type that list and tab views get; the default ignores it.
     */
    fun onPageViewHandler(pageViewHandler: ZPListViewHandler){

    }

    fun numberOfPages(): Int

    /**
     * Returns null for every position unless overridden.
     */
    fun providePageData(position: Int): ZPPageData? = null

    override fun doPerform(actionHandler: ZPActionHandler){
        super.doPerform(actionHandler)
    }

    override fun initialize(initializer: (ZPInitializeProgress) -> Unit){
        super.initialize(initializer)
    }
}
