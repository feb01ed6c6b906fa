/*
 * Builds and runs filtered queries against the local DeskTickets table, with the concrete reads,
 * writes and deletes declared abstract. Both raw-query helpers start from the same two bind
 * values, filterStatus and filterType. They then append the optional department and account
 * clauses from getCondition, whose values go into the same args list in the same order as the
 * placeholders. ticketsSync combines these pieces: it deletes the rows matching a filter, then
 * stores the fresh list.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class TicketDAO {


    // Adds department and account filters; "101" and "201" add none. Values go into args as bind arguments.
    private String getCondition(String depId, String accountId, List<Object> args) {

        String condition = "";
        // For example, depId "5" and accountId null yield " AND departmentId=?" with "5" appended
        // to args. A null depId adds nothing, just like the sentinel value does.
        if (depId != null && !"101".equalsIgnoreCase(depId)) {
            condition += " AND departmentId=?";
            args.add(depId);
        }
        if (accountId != null && !"201".equalsIgnoreCase(accountId)) {
            condition += " AND accountId=?";
            args.add(accountId);
        }
        return condition;
    }

    /**
     * type binds to filterStatus and filter binds to filterType, in that order. The department and
     * account values must come after them so that each bind value lines up with its placeholder.
     */
    public void checkConditionAndDeleteTickets(String type, String filter, String depId, String accountId) {
        List<Object> args = new ArrayList<>();
        // String.valueOf turns a null argument into the text "null". The query therefore still
        // runs and compares the column against that literal instead of failing.
        args.add(String.valueOf(type));
        args.add(String.valueOf(filter));
        String query = "DELETE FROM DeskTickets WHERE filterStatus=? AND filterType=?";
        // Must run after the two base values are added, because getCondition appends its own bind
        // values to the same list.
        query += getCondition(depId, accountId, args);
        deleteTicketsWithRawQuery(new SimpleSQLiteQuery(query, args.toArray()));
    }

    public List<TicketEntity> checkConditionAndGetTickets(String type, String filter, String depId, String accountId) {


        List<Object> args = new ArrayList<>();
        args.add(String.valueOf(type));
        args.add(String.valueOf(filter));
        String query = "SELECT * from DeskTickets WHERE filterStatus=? AND filterType=?";
        query += getCondition(depId, accountId, args);
        // Sorting by _id gives the returned list a stable order across calls.
        query += " ORDER BY _id";
        SimpleSQLiteQuery rawSqlQuery = new SimpleSQLiteQuery(query, args.toArray());
        return getTicketsWithRawQuery(rawSqlQuery);

    }

    public abstract void insertTicketsList(List<TicketEntity> ticketList);

    public abstract TicketEntity getTicket(long zId);

    public abstract List<TicketEntity> getTicketsWithRawQuery(SimpleSQLiteQuery query);

    public abstract void updateTicket(TicketEntity ticket);

    public abstract List<TicketEntity> getTickets(String type, String filter);

    public abstract List<TicketEntity> getTickets( String type, String filter, String departmentId);

    public abstract void deleteTicketsList();

    public abstract void deleteTicketsList(String type, String filter);

    public abstract void deleteTicketsList( String type, String filter, String departmentId);

    public abstract int deleteTicketsWithRawQuery(SimpleSQLiteQuery query);


    // Removes the stored tickets matching the filter, then inserts the given ones
    public void ticketsSync(List<TicketEntity> tickets, String type, String filter, String depId, String accountId) {
        // Deleting first makes the given list replace the matching rows instead of adding to them.
        // Rows under other filters, departments or accounts are left in place.
        checkConditionAndDeleteTickets(type, filter, depId, accountId);
        insertTicketsList(tickets);
    }
}
