package com.zoho.desk.asap

import androidx.annotation.DrawableRes

/**
 * What a host app shows on the home screen. Every module and chat card is shown unless the host
 * app turns it off; brandIcon replaces the portal logo, and greetMessage / introMessage replace
 * the portal's greeting and intro when not empty.
 */
class ZDPHomeConfiguration(
    private val kbEnabled: Boolean = true,
    private val communityEnabled: Boolean = true,
    private val submitTicketEnabled: Boolean = true,
    private val addTopicEnabled: Boolean = true,
    private val myTicketsEnabled: Boolean = true,
    private val liveChatEnabled: Boolean = true,
    private val chatBotEnabled: Boolean = true,
    private val answerBotEnabled: Boolean = true,
    private val bmEnabled: Boolean = true,
    @DrawableRes val brandIcon: Int? = null,
    val greetMessage: String? = null,
    val introMessage: String? = null
) {
    fun isKBEnabled() = kbEnabled

    fun isCommunityEnabled() = communityEnabled

    fun isSubmitTicketEnabled() = submitTicketEnabled

    fun isAddTopicEnabled() = addTopicEnabled

    fun isMyTicketsEnabled() = myTicketsEnabled

    fun isLiveChatEnabled() = liveChatEnabled

    fun isChatBotEnabled() = chatBotEnabled

    fun isAnswerBotEnabled() = answerBotEnabled

    fun isBMEnabled() = bmEnabled
}
