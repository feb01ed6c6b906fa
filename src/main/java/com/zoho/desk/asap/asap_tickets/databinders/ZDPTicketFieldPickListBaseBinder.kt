/*
 * A bottom-sheet pick-list binder for one ticket field that shows translated option labels.
 * initialize reads the field's API name from the bundle. fetchTranslatedValues later uses that
 * name and the current language code to query the local translation database, then hands a map
 * from raw value to translated label to the base class.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.utils.TicketTranslationUtil
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

open class ZDPTicketFieldPickListBaseBinder (c: Context) : ZDPBottomSheetPickListBinder(c) {

    /**
     * Stays null unless the initialize bundle supplies fieldApiName.
     */
    var fieldAPIName: String? = null
    var c = c
    override fun fetchTranslatedValues() {
        // Lazily create the shared translation helper
        var translationUtil = TicketTranslationUtil.instance
        if (translationUtil == null) {
            translationUtil = TicketTranslationUtil(context)
            TicketTranslationUtil.instance = translationUtil
        }
        val pickListValues = HashMap<String?, String?>()
        val translationValues = translationUtil.database.ticketFieldValueTranslationDao().getTicketFieldTranslationValues(
            fieldAPIName,
            translationUtil.getLanguageCode()
        )
        // Entries are keyed by their raw value, so a later row with the same value overwrites an
        // earlier one.
        translationValues?.forEach {
            pickListValues[it?.value] = it?.translatedValue
        }
        setPickListTranslatedValues(pickListValues)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (errorType: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
        bundle?.getString("fieldApiName")?.let {
            fieldAPIName = it
        }
    }
}
