/*
 * Routes department list results for a GetDepartmentsTask to its departmentsCallback: a success is
 * cast to DepartmentsList for onDepartmentsDownloaded, and failure exceptions go to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.util.ResponseCallback;

public final class DepartmentsHandler extends ResponseCallback {
    public final GetDepartmentsTask owner;

    public DepartmentsHandler(GetDepartmentsTask owner) {
        this.owner = owner;
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onSuccess(Object response) {
        // A response of another type throws ClassCastException, so onDepartmentsDownloaded is not
        // called.
        this.owner.departmentsCallback.onDepartmentsDownloaded((DepartmentsList) response);
    }

    @Override // com.zoho.desk.asap.api.util.ResponseCallback
    public void onFailure(ZDPortalException zdPortalException) {
        this.owner.departmentsCallback.onException(zdPortalException);
    }
}
