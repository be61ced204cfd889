package model

/**
 * Answer to refreshToken: the new token for the signed-in user.
 */
data class RefreshTokenEntity(
    val token: String,
)
