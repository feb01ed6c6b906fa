/*
 * Holds an action's id, integer icon, label and icon message, each optional and changeable.
 */
package com.zoho.desk.asap.common.utils

class ZDPActionField(var id: String? = null,
                     var icon: Int?=null,
                     var label: String? = null,
                     var iconMessage: String?=null) {
}
