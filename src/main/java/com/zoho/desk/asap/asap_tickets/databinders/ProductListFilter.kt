/*
 * Acts as the products-loaded callback and appends to the list given to the constructor. Inside
 * invoke, the parameter with the same name shadows that list, so the code reaches it through this.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.text.TextUtils
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Adds the loaded products to the lookup list when the result still matches the current
 * search string, marking selected products, and delivers the list.
 */
internal class ProductListFilter(
    private val lookupBinder: AddEditTicketLookupBottomSheetBinder,
    private val productsList: ArrayList<ZPlatformContentPatternData>,
    private val onSuccess: (Any?) -> Unit,
    private val onComplete: (Any?) -> Unit
) : (ArrayList<Product>, String?) -> Unit {

    override fun invoke(productsList: ArrayList<Product>, s: String?) {
        // A result is dropped when a non-empty search string differs from s; with no search
        // string, every result is accepted.
        if (TextUtils.isEmpty(lookupBinder.searchString) || lookupBinder.searchString == s) {
            for (product in productsList) {
                this.productsList.add(
                    ZPlatformContentPatternData(
                        product.id,
                        product.productName,
                        if (lookupBinder.isSelected(product.id)) "selectedCell" else null
                    )
                )
            }
            // The first argument is true only when the search string is null, not when it is
            // merely empty.
            lookupBinder.invokeSuccess(
                lookupBinder.searchString == null,
                this.productsList,
                onSuccess,
                onComplete
            )
        }
    }
}
