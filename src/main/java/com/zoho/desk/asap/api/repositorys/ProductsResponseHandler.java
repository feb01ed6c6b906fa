/*
 * Passes a products search result to the owning ProductsSearchRequest: a success reaches
 * productsCallback as a ProductsList, and a failure reaches that callback's onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class ProductsResponseHandler extends ResponseCallback {

    public final ProductsSearchRequest owner;

    public ProductsResponseHandler(ProductsSearchRequest task){
        owner = task;
    }

    @Override
    public final void onSuccess(Object response) {
        // A payload of any other type throws ClassCastException before the callback runs.
        ProductsList obj = (ProductsList) response;
        owner.productsCallback.onProductsDownloaded(obj);
    }


    @Override
    public final void onFailure(ZDPortalException t) {
        owner.productsCallback.onException(t);
    }
}
