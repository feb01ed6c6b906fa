package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;

import java.util.List;

/** Local store for the portal's departments (DeskDepartments). */
@Keep
public abstract class DepartmentsDAO {

    public abstract void insertDepartments(List<DepartmentEntity> departments);

    /** The stored department with this id (its nameInCustomerPortal is what lists show), or null. */
    public abstract DepartmentEntity getDeptNameInCustPortal(String departmentId);

    public abstract List<DepartmentEntity> getDepartments();

    public abstract void deleteDepartments();

    // Replaces the stored departments with the given ones
    public void departmentsSync(List<DepartmentEntity> departments) {
        deleteDepartments();
        insertDepartments(departments);
    }
}
