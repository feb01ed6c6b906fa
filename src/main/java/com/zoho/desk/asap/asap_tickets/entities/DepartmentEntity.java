package com.zoho.desk.asap.asap_tickets.entities;

/** A department as stored in the DeskDepartments table; Gson names are Department's. */
public class DepartmentEntity {

    public String id;
    public String name;
    public String nameInCustomerPortal;
    public String description;
    public String photoURL;
    public boolean isEnabled;
    public boolean isAssignToTeamEnabled;
}
