/*
 * Declares the storage contract for ticket field translations: one method stores a list of
 * entities, and one method reads the entry for a given module name and locale.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;

import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationEntity;

import java.util.List;

@Keep
public abstract class ZDPTicketFieldTranslationDAO {


    public abstract void insertFieldTranslation(List<TicketFieldTranslationEntity> ticketFieldTranslationEntities);


     public abstract TicketFieldTranslationEntity getTicketFieldTranslationValue(String moduleName, String locale);

}
