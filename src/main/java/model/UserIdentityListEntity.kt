package model

import com.obvario.mrzy.common_ui.login.entity.UserEntity

/**
 * The identities (teacher, student, parent, or none yet) of the signed-in person.
 */
data class UserIdentityListEntity(
    val list: ArrayList<UserEntity> = arrayListOf(),
)
