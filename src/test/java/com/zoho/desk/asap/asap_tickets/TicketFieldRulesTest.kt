/*
 * Exercises the submit form's rule helpers directly, without a screen. LayoutConditionMapper turns
 * each condition of a rule into 1 or 0 against a map of TicketFieldData rows keyed by API name.
 * TicketUtil.evaluateCondition then combines those results by the rule's pattern, where a number
 * names a condition by its position. Hidden fields and prefill values go through the TicketUtil
 * singleton, so what one test adds to its hidden set stays there for later tests in the same
 * process.
 */
package com.zoho.desk.asap.asap_tickets

import com.google.gson.Gson
import com.zoho.desk.asap.api.response.LayoutRulesList
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.asap_tickets.utils.HiddenFieldChecker
import com.zoho.desk.asap.asap_tickets.utils.LayoutConditionMapper
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldData
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The submit form's field rules: layout rules, validation rules, hidden and prefilled fields. */
@RunWith(RobolectricTestRunner::class)
class TicketFieldRulesTest {

    private val mapper = LayoutConditionMapper(RuntimeEnvironment.getApplication())
    private val util = TicketUtil.getInstance()

    /**
     * Only the API name is set on the field, while the section name and false flag are the same
     * for every row.
     */
    private fun row(apiName: String, value: String?) =
        TicketFieldData(TicketField().apply { this.apiName = apiName }, value, "Ticket Information", false)

    @Test
    fun layoutRuleShowsItsFieldsOnlyWhenItsPatternHolds() {
        val rules = Gson().fromJson(
            """{"data":[{"id":"1","fieldConditions":[{"pattern":"1 and (2 or 3)","conditions":[
              {"fieldName":"priority","condition":"is","value":"High,Urgent"},
              {"fieldName":"cf_order_number","condition":"is not empty"},
              {"fieldName":"subject","condition":"contains","value":"refund"}],
              "actions":{"showFields":["cf_refund_reason"]}}]}]}""", LayoutRulesList::class.java
        ).data
        val form = hashMapOf("priority" to row("priority", "Urgent"), "cf_order_number" to row("cf_order_number", ""),
            "subject" to row("subject", "Refund please"))
        val results = mapper.getLayoutRuleConditionResults(rules, form)
        // Urgent is one of High,Urgent (1), the order number is empty so "is not empty" fails (0),
        // and "Refund please" contains refund despite its capital letter (1).
        assertEquals(listOf(listOf(1, 0, 1)), results)
        // With those results, 1 and (0 or 1) holds, so the rule's show action applies.
        assertTrue(util.evaluateCondition(rules[0].fieldConditions[0].pattern, results[0]))
        form["priority"]!!.value = "Low"
        // With Low the first condition gives 0, and the pattern's leading "1 and" then makes the
        // whole pattern false.
        assertFalse(util.evaluateCondition("1 and (2 or 3)", mapper.getLayoutRuleConditionResults(rules, form)[0]))
    }

    @Test
    fun validationRuleConditionsAndFieldChecks() {
        val form = hashMapOf("cf_amount" to row("cf_amount", "120.5"), "cf_date" to row("cf_date", "05-03-2024"))
        // 120.5 against 100 gives 1 for greater than and 0 for less than, so the amount is
        // compared as a number.
        assertEquals(1, mapper.getConditionResult("100", "cf_amount", "greater than", form))
        assertEquals(0, mapper.getConditionResult("100", "cf_amount", "less than", form))
        // The date row is compared as a day-month-year date and lies after the given one.
        assertEquals(1, mapper.getConditionResult("10-02-2024", "cf_date", "after", form))
        // A null pattern with every result 1 still evaluates to true.
        assertTrue(util.evaluateCondition(null, listOf(1, 1)))
        assertFalse(util.evaluateCondition("1 or 3", listOf(0, 1)))
        // The second argument caps the digits after the point: one digit passes against 2, three
        // digits fail.
        assertTrue(mapper.isValidDecimal("120.5", "2"))
        assertFalse(mapper.isValidDecimal("120.555", "2"))
        assertFalse(mapper.isValidEmail("someone@"))
        // Day-month-year input comes back reordered as year-month-day for the server.
        assertEquals("2024-05-31", mapper.convertDateForServer("31-05-2024"))
    }

    @Test
    fun hiddenAndPrefilledFields() {
        // The hidden set lives on the singleton and is not cleared afterwards.
        util.hiddenFields.add("cf_internal")
        // isHidden with a null first argument still sees what was added to the singleton's hidden
        // set.
        assertTrue(HiddenFieldChecker.isHidden(null, "cf_internal"))
        assertFalse(HiddenFieldChecker.isHidden(null, "subject"))

        val section = TicketSection().apply {
            fields = arrayListOf(TicketField().apply { apiName = "subject" }, TicketField().apply { apiName = "contactId" },
                TicketField().apply { apiName = "cf_tags"; defaultValue = "none" })
        }
        util.applyPreFillValues(listOf(section), listOf(PreFillTicketField("subject", "Printer broken", false),
            PreFillTicketField("contactName", "Ann", true), PreFillTicketField("cf_tags", listOf("a", "b"), true)), "1", "2")
        // The subject takes its prefill, contactId takes the contactName value, and cf_tags' list
        // is joined with commas in place of its own default.
        assertEquals(listOf("Printer broken", "Ann", "a,b"), section.fields.map { it.defaultValue })
    }
}
