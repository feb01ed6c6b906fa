/*
 * Searches products using only queryParams as criteria. After the base run step, a request with no
 * error calls searchProducts with queryParams and authToken. ProductsResponseHandler receives this
 * request to reach productsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ProductsSearchRequest extends AsapRequest {

    public final ZDPortalCallback.ProductsCallback productsCallback;

    public ProductsSearchRequest(ApiRepository apiRepository,
                          HashMap<String, String> queryParams,
                          ZDPortalCallback callback,
                          ZDPortalCallback.ProductsCallback productsCallback){
        super(apiRepository, queryParams, callback);
        this.productsCallback = productsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A set error ends run with no search and no callback from here.
        if(error != null){
            return;
        }
        DeskBaseAPIRepository.networkInterface.searchProducts(queryParams, authToken).enqueue(new ProductsResponseHandler(this));
    }
}
