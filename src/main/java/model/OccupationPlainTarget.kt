package model

/**
 * A school found by its invite code.
 */
class OccupationPlainTarget(
    val schoolId: String,
    val place: String = "",
    name: String = "",
    code: String? = null,
) : ItemInfo(name, code) {
    val title: String
        get() = name
    val subtitle: String
        get() = place
}
