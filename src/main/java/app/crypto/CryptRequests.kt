package app.crypto

import app.cryptomodel.HandshakeResponse
import okhttp3.RequestBody

/**
 * Encrypted JSON request: the Base64 body and the session header to send with it
 * (KeyConstants.sessionHeaderKey).
 */
class ArticleCallback(val body: String, val sessionHeader: String)

/**
 * Encrypted form request: each value encrypted on its own, and the session header.
 */
class AttachmentsCallback(val parameters: Map<String, String>, val sessionHeader: String)

/**
 * Encrypted multipart request: the encrypted form, the encrypted query parameters (null when none)
 * and the session header.
 */
class ArticlesByTagCallback(val requestBody: RequestBody, val queryParams: String?, val sessionHeader: String)

/** postJson's answer: the request (null when the handshake failed) and the handshake response. */
class ArticlesListCallback(val request: ArticleCallback?, val handshakeResponse: HandshakeResponse)

/** postMap's answer: the request (null when the handshake failed) and the handshake response. */
class CommentsCallback(val request: AttachmentsCallback?, val handshakeResponse: HandshakeResponse)

/** postMultipart's answer: the request (null when the handshake failed) and the handshake response. */
class ArticlesSortCallback(val request: ArticlesByTagCallback?, val handshakeResponse: HandshakeResponse)
