/*
 * Shows a ticket's CC contacts as removable chips, optionally followed by an input cell for typing
 * an e-mail. The contacts list backs the UI. getZPlatformListData turns each contact into a row
 * keyed by its id and appends the editable cell last. addContactData, the clearCcChip action and
 * replaceContacts each change that list and then update the UI handler. lookupContactByEmail takes
 * typed text and passes valid e-mails to the contacts API, with handlers that are given this
 * binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.ContactDetailsListener
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class CcChipListBinder(
    c: Context,
    existingList: ArrayList<ASAPContact>,
    private val allowEditableCell: Boolean,
    val onValidityChanged: ((Boolean) -> Unit)?
) : ZDPortalListBinder(c) {

    /**
     * Set to true on every add and every chip removal, and never reset in this class.
     */
    var contactsChanged = false
    var editableCellData: ZPlatformViewData? = null
    /**
     * Held by reference, so adds and removals change the caller's list until replaceContacts
     * assigns a copy.
     */
    var contacts = existingList
    private val repository: TicketsRepository = TicketUtil.getInstance().getAPIRepoInstance(c)
    /**
     * Attached to the editable cell in bindListItem and given this binder.
     */
    private val dataBridge = ContactSearchBinder(c, this)

    /**
     * Does nothing until bindListItem has bound the editable cell and stored its view data.
     */
    fun updateEditableCell() {
        editableCellData?.let {
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, it)
        }
    }

    fun addContactData(data: ZPlatformContentPatternData) {
        onValidityChanged?.invoke(false)
        contactsChanged = true
        contacts.add(data.data as ASAPContact)
        // Contacts come first in the list and the editable cell comes last, so index size - 1 puts
        // the new chip just before the input. With 2 chips shown, the third chip goes to index 2.
        uiHandler?.insertData(data, contacts.size - 1)
    }

    // Contacts are looked up only for valid e-mails and while fewer than 20 are added
    fun lookupContactByEmail(email: String) {
        // An invalid e-mail reports true to onValidityChanged. A valid e-mail with 20 or more
        // contacts already added does nothing at all.
        if (!deskCommonUtil.isValidEmail(email)) {
            onValidityChanged?.invoke(true)
        }
        if (deskCommonUtil.isValidEmail(email) && contacts.size < 20) {
            ZDPortalContactsAPI.getContactByEmail(ContactDetailsListener(ContactSelectionHandler(this), CreateContactLambda(this, email)), email, null)
        }
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Null for the editable cell row, whose data is null, so the name-based views get null
        // there.
        val contact = data.data as? ASAPContact
        items.forEach {
            it as ZPlatformViewData
            when (it.key) {
                "ccChipLabel" -> {
                    it.setData(contact?.name)
                }

                "ccChipHolderImageView" -> {
                    val text = deskCommonUtil.getPlaceHolderText(contact?.name)
                    val url = contact?.photoUrl
                    it.setImageData(text, null, url)
                }

                "ccChipClearIcon" -> {
                    val drawable = deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_close)
                    it.setImageData(null, drawable, null)
                }

                "editableCell" -> {
                    // Kept so that updateEditableCell can refresh this cell later.
                    editableCellData = it
                    it.setListDataBridge(dataBridge).setData(null, deskCommonUtil.getString(context, R.string.DeskPortal_Options_enterMail), null)
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "clearCcChip") {
            data as ZPlatformContentPatternData
            contactsChanged = true
            val contact = data.data as? ASAPContact
            // The contact is matched by equals, and then its row is removed from the UI.
            contacts.remove(contact)
            uiHandler?.removeData(data)
        }
    }

    fun replaceContacts(contactsList: ArrayList<ASAPContact>) {
        // Copies the given list so that later chip edits do not change it.
        contacts = ArrayList<ASAPContact>().also { it.addAll(contactsList) }
        uiHandler?.refresh()
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, s: String?, z: Boolean) {
        val list: ArrayList<ZPlatformContentPatternData> = ArrayList()
        contacts.forEach {
            list.add(ZPlatformContentPatternData(it.id, it))
        }
        if (allowEditableCell) {
            list.add(ZPlatformContentPatternData("editableCell", null, "editableCell"))
        }
        onListSuccess.invoke(list)
    }

    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported before the list item segment is rendered.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

}
