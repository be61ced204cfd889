package model

/**
 * The plain answer of the calls that only report whether the server did what was asked.
 */
data class IdentityResponse(
    val success: Boolean = false,
) {
    fun isSuccess(): Boolean = success
}
