/*
 * Wraps the binder's checkAndInsertSubList as a no-argument callback.
 */
package com.zoho.desk.asap.asap_community.databinders

class CategoriesSubListRefresher(private val binder: CategoriesListBinder) : () -> Unit {
    override fun invoke() {
        binder.checkAndInsertSubList()
    }
}
