package model

/**
 * Answer to a phone login: every account bound to the phone. With more than one the user picks
 * which to sign in as.
 */
data class LoginResponse(
    val accounts: ArrayList<AccountItem> = arrayListOf(),
)
