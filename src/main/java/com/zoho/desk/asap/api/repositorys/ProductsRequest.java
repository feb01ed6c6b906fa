package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches products using the caller's query parameters. After the base request runs without error,
 * run() calls getProducts with those parameters and the auth token, and ProductsHandler reports
 * through productsCallback.
 */
public final class ProductsRequest extends AsapRequest {
    public final ZDPortalCallback.ProductsCallback productsCallback;

    public ProductsRequest(ApiRepository repository, HashMap map, ZDPortalCallback zdPortalCallback, ZDPortalCallback.ProductsCallback callback) {
        super(repository, map, zdPortalCallback);
        this.productsCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // Stops before any call when the base run has left an error.
        if (this.error != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getProducts(this.queryParams, this.authToken).enqueue(new ProductsHandler(this));
    }
}
