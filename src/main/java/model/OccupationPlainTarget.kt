package model

/**
 * A school found by its invite code. The join dialog shows title as the school's picture
 * (schoolUrl) and subtitle as its text.
 */
class OccupationPlainTarget(
    val schoolId: String,
    val place: String = "",
    name: String = "",
    code: String? = null,
    val schoolUrl: String = "",
) : ItemInfo(name, code) {
    val title: String
        get() = schoolUrl
    val subtitle: String
        get() = name
}
