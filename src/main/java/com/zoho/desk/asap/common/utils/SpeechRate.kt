package com.zoho.desk.asap.common.utils

/**
 * The read-aloud speeds the speech-rate button cycles through (Normal, Medium, Fast, Low); rate is
 * the multiplier handed to the speech engine and shown on the button as "<rate>x".
 */
enum class SpeechRate(val rate: Float) {
    Normal(1.0f),
    Medium(1.5f),
    Fast(2.0f),
    Low(0.5f)
}
