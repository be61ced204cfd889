/*
 * Turns numeric grade, family and subject codes into display text and tag images. The string
 * arrays are read from the application's resources on every call.
 */
package app.bridge

import com.obvario.mrzy.AppClient
import com.obvario.mrzy.R

object GradeFormatter 
{
    fun formatClassName(grade: Int, index: Int, className: String?): String 
	{
        val gradeNames = AppClient.app().resources.getStringArray(R.array.arrayGradesName)
        // A grade of zero or less falls back to className, or to empty text if that is null.
        // Otherwise grade 3 with index 2 gives the third arrayGradesName entry, then 2, then the
        // class suffix. The grade must not exceed the array length.
        return if (grade <= 0){
            className ?: ""
        } else {
            val gradeName = gradeNames[grade - 1]
            "${gradeName}${index}班"
        }
    }

    fun getFamilyName(familyType: Int): String 
	{
        val familyArray = AppClient.app().resources.getStringArray(R.array.familyArray)
        return if (familyType < 0 || familyType >= familyArray.size) "其他" else familyArray[familyType]
    }

    fun getSubjectIcon(subject: Int): Pair<String?, Int> 
	{
        val subjectTypes = AppClient.app().resources.getStringArray(R.array.subjectType)
		
        // Codes outside subjectType get a fixed fallback label. Codes 0 to 8 get their own icon
        // and no label. Higher in-range codes get the array's name with the generic tag shape.
        return if (subject < 0 || subject >= subjectTypes.size) "其他" to R.drawable.shape_info_tag_other
        else when (subject) {
            0 -> (null to R.mipmap.icon_tag_chinese)
            1 -> (null to R.mipmap.icon_tag_math)
            2 -> (null to R.mipmap.icon_tag_english)
            3 -> (null to R.mipmap.icon_tag_physics)
            4 -> (null to R.mipmap.icon_tag_chemistry)
            5 -> (null to R.mipmap.icon_tag_politics)
            6 -> (null to R.mipmap.icon_tag_history)
            7 -> (null to R.mipmap.icon_tag_geography)
            8 -> (null to R.mipmap.icon_tag_biology)
        else -> (subjectTypes[subject] to R.drawable.shape_info_tag_other)
        }
    }
}
