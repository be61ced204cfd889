/*
 * Holds the integer codes sent to error callbacks. These are HTTP statuses 400, 401, 403, 404, 405
 * and 500, plus local codes for timeout, no network, other exceptions and unmatched statuses. Each
 * is exposed through a read-only getter over a private constant.
 */
package mironix

object ErrorCode {
    private const val badRequestCode = 400
    private const val unauthorizedCode = 401
    private const val forbiddenCode = 403
    private const val notFoundCode = 404
    private const val methodNotAllowedCode = 405
    private const val serverErrorCode = 500

    /**
     * Local codes stay below 100, so they never coincide with an HTTP status.
     */
    private const val timeoutCode = 10

    private const val noNetworkCode = 11

    private const val exceptionCode = 12
    private const val unknownCode = -1

    val badRequest: Int
        get() = badRequestCode

    val unauthorized: Int
        get() = unauthorizedCode

    val forbidden: Int
        get() = forbiddenCode

    val notFound: Int
        get() = notFoundCode

    val methodNotAllowed: Int
        get() = methodNotAllowedCode

    val serverError: Int
        get() = serverErrorCode

    val exceptionError: Int
        get() = exceptionCode

    val unknownError: Int
        get() = unknownCode

    val timeoutError: Int
        get() = timeoutCode

    val noNetworkError: Int
        get() = noNetworkCode


}
