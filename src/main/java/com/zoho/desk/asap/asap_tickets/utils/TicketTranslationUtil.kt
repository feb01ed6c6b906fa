package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketFieldTranslationValue
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import org.json.JSONObject

/**
 * Ticket field labels, section names and pick-list values in the portal's language. The
 * translations are downloaded once per language (translatedValues) and kept in the tickets
 * database; a label or value with no translation is shown as the server sent it.
 *
 * The download is `{"data": [{"apiName": …, "displayLabel": …, "allowedValues": {raw: translated}}]}`;
 * a section's name is translated by an entry whose apiName is the section's key.
 */
class TicketTranslationUtil(context: Context) {

    val database: DeskTicketsDatabase = DeskTicketsDatabase.getInstance(context)

    /** Languages whose translations are already stored. */
    val fetchedLanguages: HashMap<String, Boolean> = HashMap()

    fun getLanguageCode(): String = DeskCommonUtil.getInstance().language

    /** A copy of the field with its label translated; the field itself when there is no translation. */
    fun translateField(field: TicketField?): TicketField? {
        val label = translatedLabel(field?.apiName) ?: return field
        val gson = Gson()
        return gson.fromJson(gson.toJson(field), TicketField::class.java).also { it.displayLabel = label }
    }

    /** The section's name in the current language, or null when there is no translation. */
    fun translateSection(sectionName: String?): String? = translatedLabel(sectionName)

    /** A pick-list value (for nested pick lists the whole "a::b" path) in the current language. */
    fun translateFieldValue(apiName: String?, value: String?): String? {
        if (apiName == null || value == null) return value
        return database.ticketFieldValueTranslationDao()
            .getTicketFieldTranslationValue(apiName, value, getLanguageCode())?.translatedValue ?: value
    }

    private fun translatedLabel(moduleName: String?): String? {
        moduleName ?: return null
        return database.ticketFieldLabelTranslationDao()
            .getTicketFieldTranslationValue(moduleName, getLanguageCode())?.translatedLabel
    }

    /** Stores a download for the language and marks the language fetched. */
    fun saveTranslations(translatedValues: JSONObject?, languageCode: String) {
        val labels = ArrayList<TicketFieldTranslationEntity>()
        val values = ArrayList<TicketFieldTranslationValue>()
        val data = translatedValues?.optJSONArray("data")
        for (i in 0 until (data?.length() ?: 0)) {
            val entry = data!!.optJSONObject(i) ?: continue
            val apiName = entry.optString("apiName").takeIf { it.isNotEmpty() } ?: continue
            entry.optString("displayLabel").takeIf { it.isNotEmpty() }?.let { label ->
                labels.add(TicketFieldTranslationEntity().also {
                    it.moduleName = apiName
                    it.locale = languageCode
                    it.translatedLabel = label
                })
            }
            val allowedValues = entry.optJSONObject("allowedValues") ?: continue
            for (raw in allowedValues.keys()) {
                values.add(TicketFieldTranslationValue().also {
                    it.moduleName = apiName
                    it.locale = languageCode
                    it.value = raw
                    it.translatedValue = allowedValues.optString(raw)
                })
            }
        }
        database.ticketFieldLabelTranslationDao().insertFieldTranslation(labels)
        database.ticketFieldValueTranslationDao().insertFieldTranslation(values)
        fetchedLanguages[languageCode] = true
    }

    companion object {
        /** The one instance the screens share. */
        @JvmStatic
        var instance: TicketTranslationUtil? = null

        @JvmStatic
        fun getInstance(context: Context): TicketTranslationUtil =
            instance ?: TicketTranslationUtil(context).also { instance = it }
    }
}

/**
 * Stores a language's downloaded translations, then runs onDone. A failed download also runs
 * onDone: the screen goes on with the labels as the server sent them.
 */
class TicketFieldTranslationsCallback(
    private val onDone: () -> Unit,
    private val translationUtil: TicketTranslationUtil,
    private val languageCode: String
) : ZDPortalCallback.FieldsTranslatedValuesCallback {
    override fun onFieldsTranslatedValuesDownloaded(translatedValues: JSONObject?) {
        translationUtil.saveTranslations(translatedValues, languageCode)
        onDone()
    }

    override fun onException(exception: ZDPortalException?) {
        onDone()
    }
}
