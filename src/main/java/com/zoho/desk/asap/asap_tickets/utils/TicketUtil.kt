package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * What the ticket screens share: the repository, the host app's configuration and callbacks, the
 * fields it prefills, shows or hides per department and layout, rule patterns and date forms.
 */
class TicketUtil private constructor() {

    /** The repository every ticket screen uses, made by the first getAPIRepoInstance. */
    lateinit var repository: TicketsRepository

    /** What the host app allows; null allows everything. */
    var configuration: ZDPTicketConfiguration? = null

    /** Told when a ticket submission fails. */
    var portalCallback: ZDPortalCallback? = null

    /** Told about a ticket the user submits. */
    var createTicketCallback: ZDPortalCallback.CreateTicketCallback? = null

    /** Department id → (layout id → List<PreFillTicketField>). */
    val preFillTicketFieldsByDept: HashMap<String, Any?> = HashMap()

    /** Department id → (layout id → List of the api names the submit form shows). */
    private val fieldsToShowByDept: HashMap<String, Any?> = HashMap()

    /** Api names of the fields kept out of a ticket's properties. */
    val hiddenFields: HashSet<String> = HashSet()

    fun getAPIRepoInstance(context: Context): TicketsRepository {
        if (!::repository.isInitialized) {
            repository = TicketsRepository(context.applicationContext)
        }
        return repository
    }

    fun getPreFillFieldsMap(): HashMap<String, Any?> = preFillTicketFieldsByDept

    fun getFieldsToShowMap(): HashMap<String, Any?> = fieldsToShowByDept

    /** Prefills the fields of a department's layout on the submit form. */
    fun setPreFillFields(departmentId: String, layoutId: String, fields: List<PreFillTicketField>) {
        @Suppress("UNCHECKED_CAST")
        val byLayout = preFillTicketFieldsByDept.getOrPut(departmentId) { HashMap<String, Any?>() } as HashMap<String, Any?>
        byLayout[layoutId] = fields
    }

    /** Shows only these fields (by api name) of a department's layout on the submit form. */
    fun setFieldsToShow(departmentId: String, layoutId: String, apiNames: List<String>) {
        @Suppress("UNCHECKED_CAST")
        val byLayout = fieldsToShowByDept.getOrPut(departmentId) { HashMap<String, Any?>() } as HashMap<String, Any?>
        byLayout[layoutId] = apiNames
    }

    /**
     * Puts prefilled values in as the defaults of the form's fields, so the form's rows start with
     * them. A list (multi-select) becomes "a,b"; a template's nested object is left out.
     */
    fun applyPreFillValues(sections: List<TicketSection>?, preFillFields: List<PreFillTicketField>, deptId: String?, layoutId: String?) {
        sections?.forEach { section ->
            section.fields?.forEach { field ->
                val preFill = preFillFields.firstOrNull {
                    it.fieldApiName == field.apiName || ("contactId".equals(field.apiName, true) && it.fieldApiName == "contactName")
                }
                when (val value = preFill?.fieldValue) {
                    is String -> field.defaultValue = value
                    is List<*> -> field.defaultValue = value.joinToString(",")
                }
            }
        }
    }

    fun isCommentEditable(): Boolean = configuration?.isCommentEditAllowed ?: true

    fun isCommentDeletable(): Boolean = configuration?.isCommentDeleteAllowed ?: true

    /**
     * A rule's pattern over its condition results: numbers are 1-based positions in results
     * (1 holds, 0 not), joined by "and"/"or" (also "&&", "||") with parentheses. A blank pattern
     * needs every result to hold; a position with no result does not hold.
     */
    fun evaluateCondition(pattern: String?, results: List<Int>?): Boolean {
        val conditionResults = results ?: emptyList()
        if (pattern.isNullOrBlank()) return conditionResults.all { it == 1 }
        val tokens = Regex("\\d+|\\(|\\)|(?i)and|(?i)or|&&|\\|\\|").findAll(pattern).map { it.value.lowercase(Locale.ENGLISH) }.toList()
        var pos = 0
        fun or(): Boolean {
            fun and(): Boolean {
                fun operand(): Boolean {
                    val token = tokens.getOrNull(pos++) ?: return false
                    if (token == "(") {
                        val value = or()
                        if (tokens.getOrNull(pos) == ")") pos++
                        return value
                    }
                    return conditionResults.getOrNull((token.toIntOrNull() ?: 0) - 1) == 1
                }
                var value = operand()
                while (tokens.getOrNull(pos) == "and" || tokens.getOrNull(pos) == "&&") {
                    pos++
                    value = operand() and value
                }
                return value
            }
            var value = and()
            while (tokens.getOrNull(pos) == "or" || tokens.getOrNull(pos) == "||") {
                pos++
                value = and() or value
            }
            return value
        }
        return or()
    }

    /** The ticket as stored, marked closed when its status is the layout's closed status. */
    fun getProcessedTicket(ticket: Ticket, closedStatus: String?): TicketEntity {
        val gson = Gson()
        return gson.fromJson(gson.toJson(ticket), TicketEntity::class.java).also {
            it.isClose = closedStatus != null && closedStatus.equals(ticket.status, true)
        }
    }

    /** The server's "yyyy-MM-dd" as the form's "dd-MM-yyyy"; another form is returned as is. */
    fun parseServerDate(date: String?): String? = convert(date, SimpleDateFormat(SERVER_DATE, Locale.ENGLISH), SimpleDateFormat(FORM_DATE, Locale.ENGLISH))

    /** The server's UTC time as the form's local date and time; another form is returned as is. */
    fun parseServerDateTime(context: Context, dateTime: String?): String? =
        convert(dateTime, SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }, formDateTimeFormat(context))

    /** The server's UTC time as a Date; now when there is none. */
    fun parseDate(dateTime: String?): Date = try {
        SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(dateTime!!)!!
    } catch (e: Exception) {
        Date()
    }

    /** The server's "yyyy-MM-dd" in the device's medium date form, e.g. "5 May 2024". */
    fun formatDate(date: String?): String? = try {
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(date!!)!!)
    } catch (e: Exception) {
        date
    }

    private fun convert(value: String?, from: SimpleDateFormat, to: SimpleDateFormat): String? = try {
        from.isLenient = false
        to.format(from.parse(value!!)!!)
    } catch (e: Exception) {
        value
    }

    companion object {
        const val SERVER_DATE = "yyyy-MM-dd"
        const val SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val FORM_DATE = "dd-MM-yyyy"

        /** The form's date and time: "dd-MM-yyyy HH:mm" on a 24-hour device, else "dd-MM-yyyy hh:mm a". */
        fun formDateTimeFormat(context: Context): SimpleDateFormat = SimpleDateFormat(
            if (android.text.format.DateFormat.is24HourFormat(context)) "dd-MM-yyyy HH:mm" else "dd-MM-yyyy hh:mm a"
        )

        private val instance = TicketUtil()

        @JvmStatic
        fun getChannelIcon(channel: String?): Int = when (channel?.uppercase(Locale.ENGLISH)) {
            "EMAIL" -> R.drawable.zdp_ic_channel_email
            "PHONE" -> R.drawable.zdp_ic_channel_phone
            else -> R.drawable.zdp_ic_channel_web
        }

        /** Whether a ticket in this status with this due date is overdue: not closed and due before now. */
        @JvmStatic
        fun isStatusMatch(status: String?, dueDate: String?): Boolean =
            !"closed".equals(status, true) && !dueDate.isNullOrEmpty() &&
                instance.parseDate(dueDate).time < System.currentTimeMillis()

        @JvmStatic
        fun getInstance(): TicketUtil = instance
    }
}
