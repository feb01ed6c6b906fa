/*
 * Passes a list to the callback with flag true, skipping null or empty lists.
 */
package com.zoho.desk.asap.asap_community.repositorys

class NonEmptyListConsumer<T>(private val callback: (List<T>, Boolean) -> Unit) : (List<T>?) -> Unit {
    override fun invoke(list: List<T>?) {
        if (!list.isNullOrEmpty()) {
            callback(list, true)
        }
    }
}
