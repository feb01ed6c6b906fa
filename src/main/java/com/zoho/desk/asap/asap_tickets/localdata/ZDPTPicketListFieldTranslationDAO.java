/*
 * Declares the storage contract for picklist translation values: one method stores a list, one
 * method reads every value for a module and locale, and one method reads the single value for a
 * module, picklist display name and locale.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;

import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationValue;

import java.util.List;

@Keep
public abstract class ZDPTPicketListFieldTranslationDAO {


    public abstract void insertFieldTranslation(List<TicketFieldTranslationValue> ticketFieldTranslationValue);


     public abstract List<TicketFieldTranslationValue> getTicketFieldTranslationValues(String moduleName, String locale);

    public abstract TicketFieldTranslationValue getTicketFieldTranslationValue(String moduleName, String pickListDisplayName, String locale);
}
