/*
 * Action that asks the categories binder to check and insert its sub-list.
 */
package com.zoho.desk.asap.kb.databinders

internal class CategoriesInsertSubListAction(
    private val binder: CategoriesListBinder,
) : () -> Unit {
    override fun invoke() {
        binder.checkAndInsertSubList()
    }
}
