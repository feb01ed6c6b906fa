/*
 * Every method first checks that the SDK has been initialised. When it has not, the method returns
 * without a request, and neither onException nor the callback's success method runs. Widgets,
 * departments, layouts and accounts go to baseAPIRepository with the caller's params, while
 * products go through ticketsAPIRepository as request objects.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.ApiRepository;
import com.zoho.desk.asap.api.repositorys.ProductsRequest;
import com.zoho.desk.asap.api.repositorys.ProductsSearchRequest;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/**
 * Static entry points for the portal-wide calls (home widgets, departments, layouts, accounts,
 * products), gated on ZohoDeskAPIImpl.checkInit().
 */
public class ZDPortalAPI {

    public static void getWidgetsList(ZDPortalCallback.WidgetsListCallback callback, HashMap<String, String> params) {
        // params are passed on unchanged; a null map is forwarded as it is.
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getWidgetsList(callback, params);
        }
    }

    public static void getDepartments(ZDPortalCallback.DepartmensCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getDepartments(callback, params);
        }
    }

    public static void getLayouts(ZDPortalCallback.LayoutsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getLayouts(callback, params);
        }
    }

    public static void getAccounts(ZDPortalCallback.AccountsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getAccounts(callback, params);
        }
    }

    public static void getProductsList(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            // The same callback fills two constructor arguments of the request, and the repository
            // is passed in as well as used to send it.
            repository.sendAPI(new ProductsRequest(repository, params, callback, callback));
        }
    }

    public static void searchProducts(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            // Same path as getProductsList; only the request class built differs.
            ApiRepository repository = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            repository.sendAPI(new ProductsSearchRequest(repository, params, callback, callback));
        }
    }
}
