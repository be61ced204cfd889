package model

/**
 * Something an invite code or a school search found that the user can join: a class or a school.
 * code is the password its owner set; null or empty when none is asked for.
 */
open class ItemInfo(
    val name: String = "",
    val code: String? = null,
)
