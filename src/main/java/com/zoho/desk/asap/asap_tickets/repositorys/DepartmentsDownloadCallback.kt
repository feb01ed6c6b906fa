package com.zoho.desk.asap.asap_tickets.repositorys

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Department
import com.zoho.desk.asap.api.response.DepartmentsList
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity

/** Persists department metadata after the SDK downloads and filters it locally. */
class DepartmentsDownloadCallback(
    private val repo: TicketsRepository,
    private val onSuccess: (ArrayList<DepartmentEntity>) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit,
) : ZDPortalCallback.DepartmensCallback {

    override fun onDepartmentsDownloaded(response: DepartmentsList) {

        val resultArray = ArrayList<Department>()
        val data = response.data
        // With no configured department id, every downloaded department is kept.
        if (TextUtils.isEmpty(repo.prefUtil?.departmentId)) {
            resultArray.addAll(data)
        } else {
            // Only the first department matching the configured id is kept
            for (department in data) {
                // If no department matches, the list stays empty and an empty set is synced and
                // passed on.
                if (repo.prefUtil?.departmentId == department.id.toString()) {
                    resultArray.add(department)
                    break
                }
            }
        }
        // Gson round-trip converts SDK Department objects into DepartmentEntity rows by matching
        // field names.
        val departments: ArrayList<DepartmentEntity> = repo.gson.fromJson(
            repo.gson.toJson(resultArray),
            object : TypeToken<ArrayList<DepartmentEntity>>() {}.type
        )
        // The database is synced before the in-memory list is replaced (loads that overlap each
        // bring the whole list) and before the caller is notified.
        repo.ticketsDatabase.departmentsDAO().departmentsSync(departments)
        repo.departments.clear()
        repo.departments.addAll(departments)
        onSuccess(departments)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
        // Stored departments are cleared only after the caller has received the error.
        repo.ticketsDatabase.departmentsDAO().deleteDepartments()
    }
}
