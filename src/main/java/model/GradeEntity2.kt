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
    // The join dialog shows title as a picture (a class has none) and subtitle as text.
    val title: String
        get() = ""
    val subtitle: String
        get() = schoolName + name
}
