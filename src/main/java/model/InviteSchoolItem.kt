package model

/**
 * A school with the same name in the same region, found while creating a school; inviteCode is
 * the code that joins it.
 */
class InviteSchoolItem(
    val schoolId: String,
    val inviteCode: String,
    val place: String = "",
    name: String = "",
    code: String? = null,
) : ItemInfo(name, code) {
    val title: String
        get() = name
    val subtitle: String
        get() = place
}
