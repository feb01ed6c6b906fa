/*
 * Fetches departments. Once super.run() completes without error, getDepartments is enqueued with
 * queryParams and authToken, and DepartmentsHandler reports to departmentsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GetDepartmentsTask extends AsapRequest {

    public final ZDPortalCallback.DepartmensCallback departmentsCallback;

    public GetDepartmentsTask(DeskBaseAPIRepository repository, HashMap queryParams, ZDPortalCallback callback, ZDPortalCallback.DepartmensCallback departmentsCallback) {
        super(repository, queryParams, callback);
        this.departmentsCallback = departmentsCallback;
    }

    @Override
    public void run() {
        super.run();
        // An error left by super.run() ends the task here with no request sent.
        if (error != null) return;
        DeskBaseAPIRepository.networkInterface.getDepartments(queryParams, authToken).enqueue(new DepartmentsHandler(this));
    }
}
