package app.crypto

/**
 * A failed encryption step: what failed, and the error behind it if any.
 */
class CryptException(val errorCause: CryptErrorCause, val information: Throwable?) :
    Exception(errorCause.name, information)
