package model

/**
 * A class found by its id, with the school it belongs to.
 */
class GradeEntity2(
    val gradeId: Int,
    val schoolId: Long,
    val schoolName: String = "",
    name: String = "",
    code: String? = null,
) : ItemInfo(name, code) {
    val title: String
        get() = name
    val subtitle: String
        get() = schoolName
}
