package mironix

import okhttp3.Headers

/**
 * What ServiceFactory's client adds to every request: the token (sent as the "token" header) and
 * the extra headers, each read anew per request. The application sets the providers at start.
 */
object NetConfig {
    var TokenProviderImpl: (() -> String?)? = null
    var HeadersProviderImpl: (() -> Headers)? = null
    var userIdProvider: (() -> String?)? = null
}
