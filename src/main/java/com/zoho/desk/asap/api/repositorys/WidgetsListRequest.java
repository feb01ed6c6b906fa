/*
 * Fetches the widgets list for the asap id held in the repository's preferences. After the base
 * run step, a request with no error calls getWidgetsList with prefUtil.getAsapId() and
 * queryParams. WidgetsResponseHandler receives this request to reach widgetsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class WidgetsListRequest extends AsapRequest {

    public final ZDPortalCallback.WidgetsListCallback widgetsCallback;
    /**
     * Read in run to get the asap id from prefUtil.
     */
    public final DeskBaseAPIRepository repository;

    public WidgetsListRequest(DeskBaseAPIRepository apiRepository,
                       HashMap<String, String> queryParams,
                       ZDPortalCallback callback,
                       ZDPortalCallback.WidgetsListCallback widgetsCallback){
        super(apiRepository, queryParams, callback);
        repository = apiRepository;
        this.widgetsCallback = widgetsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(error != null){
            // The error is logged and then dropped, and widgetsCallback is not told.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        // Unlike the other requests here, authToken is not passed to this call.
        DeskBaseAPIRepository.networkInterface.getWidgetsList(repository.prefUtil.getAsapId(), queryParams).enqueue(new WidgetsResponseHandler(this));
    }
}
