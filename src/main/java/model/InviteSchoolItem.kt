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
    val schoolUrl: String = "",
) : ItemInfo(name, code) {
    // The join dialog shows title as a picture and subtitle as text.
    val title: String
        get() = schoolUrl
    val subtitle: String
        get() = name
}
