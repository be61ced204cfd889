package model

import com.obvario.mrzy.common_ui.login.entity.UserEntity

/**
 * One account that a phone number can sign in as: its token and openId, and the user shown in the
 * account picker (name and avatar).
 */
data class AccountItem(
    val token: String,
    val openId: String,
    val value: UserEntity? = null,
)
