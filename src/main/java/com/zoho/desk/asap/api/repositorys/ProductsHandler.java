/*
 * Failures pass to productsCallback as the exception; successes are cast to ProductsList and sent
 * to onProductsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Relays a products response to the owning ProductsRequest's productsCallback.
 */
public final class ProductsHandler extends ResponseCallback {

    /**
     * productsCallback is looked up through this owner on each result.
     */
    public final ProductsRequest owner;

    public ProductsHandler(ProductsRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ZDPortalException error) {
        owner.productsCallback.onException(error);
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data passes through to the callback as null.
        ProductsList list = (ProductsList) data;
        owner.productsCallback.onProductsDownloaded(list);
    }
}
