/*
 * Reads help-center settings from a raw Gson JsonObject kept under "preferences", and each
 * property looks up its own key when it is read. Defaults depend on the property: when the key is
 * absent, some give false, "" or "HIDE", and others give true. When the whole object is missing,
 * every property falls back to its permissive or empty default.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class ZDPHCPreferences {
    @Expose
    @SerializedName("preferences")
    private var preferences: JsonObject? = null

    /**
     * An absent object or an absent key both give "".
     */
    val searchScope: String
        get() = if(preferences?.get("searchScope") != null) preferences?.get("searchScope")!!.asString else ""

    val isSecondaryContactsEnabled: Boolean
        get() = if (preferences?.get("isSecondaryContactsEnabled") != null) preferences?.get("isSecondaryContactsEnabled")!!.asBoolean else false

    // Visible by default only when no preferences were received at all
    val isArticleTimeVisible: Boolean
        get() {
            return preferences?.let { it.get("isArticleUpdatedTimeVisible")?.asBoolean ?: false } ?: true
        }

    val isArticleAuthorInfoVisible: Boolean
        get() {
            // Works the same way as isArticleTimeVisible: null preferences give true, but a
            // present object without the key gives false.
            return preferences?.let { it.get("isArticleAuthorInfoVisible")?.asBoolean ?: false } ?: true
        }

    val isAccountsTicketsEnabled: Boolean
        get() = if (preferences?.get("isAccountTicketsVisible") != null) preferences?.get("isAccountTicketsVisible")!!.asBoolean else false

    val isPayLoadEncryptionEnabled: Boolean
        get() = if (preferences?.get("isPayloadEncryptionEnabled") != null) preferences?.get("isPayloadEncryptionEnabled")!!.asBoolean else false
    /**
     * The feedback-form mode is returned as the raw string, and it is "HIDE" both when the key is
     * missing and when there are no preferences.
     */
    fun showFeedbackFormOnDislike():String{
       preferences?.let {
           return it.get("articleFeedbackFormOnDislike")?.asString ?: "HIDE"
       }
       return "HIDE"
    }
    /**
     * Unlike the flags above, a missing key here gives true even when preferences were received.
     */
    val isTagsVisible: Boolean
        get() = preferences?.get("isTagsVisible")?.asBoolean ?: true

    fun showSubmitTicketForGuest(): Boolean{
        preferences?.let {
            // A submitTicket value of true marks the action as restricted for guests, so it is
            // negated. For example, true gives false, false gives true, and a missing object or
            // key gives true.
            return (it.getAsJsonObject("guestUserAccessRestriction")?.get("submitTicket")?.asBoolean?.not()?:true)
        }
        return  true
    }

    val isKBVisible: Boolean
        get() =  preferences?.get("isKBVisible")?.asBoolean ?: true

    val isForumsVisible: Boolean
        get() =  preferences?.get("isForumsVisible")?.asBoolean ?: true

    val isHelpCenterPublic: Boolean
        get() =  preferences?.get("isHelpCenterPublic")?.asBoolean ?: true
}
