/*
 * Date and time fields, each defaulting to zero; the empty companion permits companion extensions.
 */
package com.zoho.desk.platform.binder.core.data

data class ZPlatformDate(val year: Int=0,
                         val month:Int=0,
                         val date:Int=0,
                         val hour:Int=0,
                         val minute:Int=0){
    companion object
}
