/*
 * Passes user statistics for a UserStatisticsRequest to its statisticsCallback. A successful
 * response becomes ASAPUserStatistics for onUserStatisticsDownloaded, and a failure exception goes
 * to onException unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUserStatistics;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class UserStatisticsHandler extends ResponseCallback {
    public final UserStatisticsRequest owner;

    public UserStatisticsHandler(UserStatisticsRequest owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // Other response types throw ClassCastException, and the callback is not called.
        this.owner.statisticsCallback.onUserStatisticsDownloaded((ASAPUserStatistics) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.statisticsCallback.onException(zdPortalException);
    }
}
