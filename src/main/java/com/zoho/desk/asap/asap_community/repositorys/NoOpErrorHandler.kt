/*
 * Error handler that accepts any Throwable and discards it.
 */
package com.zoho.desk.asap.asap_community.repositorys

object NoOpErrorHandler : (Throwable) -> Unit {
    // Ignores the error.
    override fun invoke(exception: Throwable) {
    }
}
