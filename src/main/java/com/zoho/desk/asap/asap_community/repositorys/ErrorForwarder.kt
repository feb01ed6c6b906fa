/*
 * A function object that forwards each exception it is invoked with, unchanged, to the wrapped
 * handler.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalException

class ErrorForwarder(
    private val handler: (ZDPortalException) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(exception: ZDPortalException) {
        handler.invoke(exception)
    }

}
