/*
 * Turns a platform input type into the InputType flags for an Android text field.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.text.InputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType

/**
 * Maps [ZPInputType] to Android [InputType] flags.
 */
internal object InputTypeMapper {

    /**
     * Any other type gets plain text with sentence capitalisation.
     */
    fun toInputType(inputType: ZPInputType): Int = when (inputType) {
        ZPInputType.number -> InputType.TYPE_CLASS_NUMBER
        ZPInputType.email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Phone, percent and currency all share TYPE_CLASS_PHONE.
        ZPInputType.phone,
        ZPInputType.percent,
        ZPInputType.currency -> InputType.TYPE_CLASS_PHONE
        ZPInputType.web -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        ZPInputType.decimal -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }
}
