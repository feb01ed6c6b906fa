/*
 * Failure of the handshake call: the status to report and its cause.
 */
package app.handshake

import app.crypto.HandshakeStatus

data class HandshakeError(val status: HandshakeStatus, val exception: Exception)
