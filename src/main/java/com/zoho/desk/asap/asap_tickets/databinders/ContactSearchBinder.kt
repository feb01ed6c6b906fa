/*
 * Drives the contact suggestion list for CC chips. Typed text is stored as the search string and
 * starts a debounce task. A list request with a search term queries portal contacts by account,
 * while a null term empties the old and current list data. Results reach the success callback
 * through ContactsListLambda, and failures go to ClearConversationListsOnFailure. Each row binds
 * name, email and avatar from an ASAPContact, or a plain String for the searching label. Picking a
 * suggestion or submitting text hands the data to the CcChipListBinder view model.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.asap_tickets.repositorys.ContactsDownloadListener
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ContactSearchBinder(context: Context, val viewModel: CcChipListBinder) : ZDPortalListBinder(context) {
    val bindingId = "1010"

    /**
     * Reset to false whenever a list request arrives with no search term.
     */
    var isSearching = false

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, remote: Boolean) {
        // Without search text the list is reset instead of querying contacts
        search?.let { term ->
            GlobalScope.launch(Dispatchers.Main) {
                // The searching state is queued on the main thread, so the API call below is made
                // without waiting for it.
                SearchingStateCoroutine(this@ContactSearchBinder, onListSuccess)()
            }
            // Only the trimmed term is sent under the searchStr key; for example, "  ann " is sent
            // as "ann".
            val str = term.trim()
            val onSuccessRender = ContactsListLambda(this, onListSuccess, viewModel)
            val onFailureReset = ClearConversationListsOnFailure(this)
            ZDPortalContactsAPI.searchByAccount(
                    ContactsDownloadListener(onSuccessRender, onFailureReset),
                    HashMap<String, String>().also { it["searchStr"] = str })
        } ?: let {
            // Both lists are emptied and the flag is reset, so no earlier results remain for the
            // next request.
            oldListData.clear()
            currentListData.clear()
            isSearching = false
        }
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Row data is either an ASAPContact or a String for the searching label. The safe casts
        // leave the other one null, so contact fields bind as null on a searching row.
        val contact = data.data as? ASAPContact
        val searchingText = data.data as? String
        items.forEach {
            when(it.key) {
                "ccChipNameLabel" -> {
                    // Name and email are both bound against the current searchString, which
                    // onTextChange keeps up to date.
                    zdpCommonUtil.bindSearchResult(it, searchString, contact?.name)
                }
                "ccChipEmailLabel" -> {
                    zdpCommonUtil.bindSearchResult(it, searchString, contact?.email)
                }
                "ccChipHolderImageView" -> {
                    // The placeholder text is derived from the contact name and is shown alongside
                    // the photo URL.
                    it.setImageData(placeHolderText = deskCommonUtil.getPlaceHolderText(contact?.name), imageUrl = contact?.photoUrl)
                }
                "searchingLabel" -> {
                    it.setData(searchingText)
                }
            }
        }
        return items
    }
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        return items
    }

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        super.onTextChange(recordId, fieldName, text)
        searchString = text
        // A new main-thread scope with its own SupervisorJob is made for each text change, so
        // earlier debounce launches are not cancelled here.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            SearchDebounceTask(this@ContactSearchBinder).run()
        }
        // Blank or null text reports the field as invalid; non-blank text reports nothing from
        // this method.
        if (searchString.isNullOrBlank()) {
            viewModel.onValidityChanged?.invoke(false)
        }

    }

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
        super.onTextSubmit(recordId, fieldName, text)
        // Submitted text is looked up as an email, and null text is ignored.
        text?.let { viewModel.lookupContactByEmail(it) }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // A contact is added only for onSuggestionClick, and only when the data is a
        // ZPlatformContentPatternData.
        if ("onSuggestionClick" == actionKey) {
            (data as? ZPlatformContentPatternData)?.let {
                viewModel.addContactData(it)
            }
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return ListDiffCallback(this)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported without loading any data, and then only the list item segment is
        // rendered.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
