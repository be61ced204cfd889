package model

import com.obvario.mrzy.common_ui.login.entity.UserEntity

/**
 * Answer to createUser: the identity just created.
 */
data class UserIdentityEntity(
    val user: UserEntity,
)
