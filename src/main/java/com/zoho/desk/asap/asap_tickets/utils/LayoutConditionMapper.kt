package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import android.util.Patterns
import com.zoho.desk.asap.api.response.LayoutRule
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Checks a form's values against the conditions of layout and validation rules, and converts the
 * form's date values to the server's forms.
 *
 * A condition compares one field's value (from the form's rows, keyed by api name) with the
 * rule's value; its result is 1 when it holds and 0 when not, and a rule's pattern ("1 and (2 or
 * 3)", see [TicketUtil.evaluateCondition]) combines the results by position. A multi-select value
 * ("a,b") holds for "is", "contains" … when any of its values does.
 */
class LayoutConditionMapper(private val context: Context) {

    /** One result list per field condition, rule by rule; a rule with no field conditions adds none. */
    fun getLayoutRuleConditionResults(layoutRules: List<LayoutRule>?, propertyMap: Map<String, TicketFieldData?>): ArrayList<ArrayList<Int>> {
        val results = ArrayList<ArrayList<Int>>()
        layoutRules?.forEach { rule ->
            rule.fieldConditions?.forEach { fieldCondition ->
                val conditionResults = ArrayList<Int>()
                fieldCondition.conditions?.forEach {
                    conditionResults.add(getConditionResult(it.value, it.fieldName ?: "", it.condition ?: "", propertyMap))
                }
                results.add(conditionResults)
            }
        }
        return results
    }

    /** 1 when the field's value meets the condition against value, else 0. */
    fun getConditionResult(value: String?, fieldName: String, condition: String, propertyMap: Map<String, TicketFieldData?>): Int {
        val fieldValue = propertyMap[fieldName]?.value?.trim() ?: ""
        val expected = value?.trim() ?: ""
        val values = if (fieldValue.isEmpty()) listOf("") else fieldValue.split(",", ";").map { it.trim() }
        val expectedValues = expected.split(",").map { it.trim() }
        val holds = when (condition.lowercase(Locale.ENGLISH).replace("_", " ").replace("'", "")) {
            "is", "equals", "is equal to" -> values.any { v -> expectedValues.any { it.equals(v, true) } }
            "is not", "isnt", "not equals", "is not equal to" -> values.none { v -> expectedValues.any { it.equals(v, true) } }
            "contains" -> values.any { it.contains(expected, true) }
            "not contains", "doesnt contain", "does not contain" -> values.none { it.contains(expected, true) }
            "starts with" -> fieldValue.startsWith(expected, true)
            "ends with" -> fieldValue.endsWith(expected, true)
            "is empty" -> fieldValue.isEmpty()
            "is not empty" -> fieldValue.isNotEmpty()
            "greater than", "after" -> compare(fieldValue, expected)?.let { it > 0 } ?: false
            "less than", "before" -> compare(fieldValue, expected)?.let { it < 0 } ?: false
            "greater or equal", "greater than or equal to" -> compare(fieldValue, expected)?.let { it >= 0 } ?: false
            "less or equal", "less than or equal to" -> compare(fieldValue, expected)?.let { it <= 0 } ?: false
            else -> false
        }
        return if (holds) 1 else 0
    }

    private fun compare(fieldValue: String, expected: String): Int? {
        val a = fieldValue.removeSuffix("%").toDoubleOrNull()
        val b = expected.removeSuffix("%").toDoubleOrNull()
        return if (a != null && b != null) a.compareTo(b) else if (fieldValue.isEmpty()) null else convertDateForServer(fieldValue).compareTo(convertDateForServer(expected))
    }

    fun isValidEmail(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** A number with at most decimalPlaces digits after the point (any number of them when not given). */
    fun isValidDecimal(value: String, decimalPlaces: String?): Boolean {
        val places = decimalPlaces?.toIntOrNull()
        val fraction = if (places == null) "\\d*" else "\\d{0,$places}"
        return Regex("^-?\\d+(\\.$fraction)?$").matches(value.trim())
    }

    /** The form's "dd-MM-yyyy" as the server's "yyyy-MM-dd"; a value in another form is sent as is. */
    fun convertDateForServer(date: String): String = convert(date, SimpleDateFormat(TicketUtil.FORM_DATE, Locale.ENGLISH),
        SimpleDateFormat(TicketUtil.SERVER_DATE, Locale.ENGLISH))

    /** The form's local date and time as the server's UTC time; a value in another form is sent as is. */
    fun convertDateTimeForServer(dateTime: String): String = convert(dateTime, TicketUtil.formDateTimeFormat(context),
        SimpleDateFormat(TicketUtil.SERVER_DATE_TIME, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") })

    private fun convert(value: String, from: SimpleDateFormat, to: SimpleDateFormat): String =
        try {
            from.isLenient = false
            to.format(from.parse(value)!!)
        } catch (e: Exception) {
            value
        }
}
