/*
 * Sends two portal API requests, one creating a school and one updating a user's type for a
 * school, each inside requestFlow, and emits either the request's value or a fixed fallback.
 */
package app.grade

import api.ApiHolder
import kotlinx.coroutines.flow.Flow
import teacher2.EditClassRepository

class CreateSchoolRepository : EditClassRepository() {
    suspend fun createSchool(schoolName: String, schoolType: Int, schoolLevel: Int, province: String, city: String, county: String, place: String, remark: String): Flow<Long> = requestFlow {
        val result = ApiHolder.getPortalApi().createSchool(
            schoolName,
            schoolType,
            schoolLevel,
            province,
            city,
            county,
            place,
            remark

        )
        // The two-argument callback of handle emits 0L, so callers cannot tell it apart from a
        // returned value of zero.
        result.handle({ _, _ -> emit(0L) }, { emit(it) })
    }

    suspend fun updateUserTypeBySchool(userType: Int, schoolId: Long, realName: String, subject: Int): Flow<String?> = requestFlow {
        val result = ApiHolder.getPortalApi().updateUserTypeById(userType, schoolId, realName, subject)
        // Here the fallback is null, which the flow's nullable String type permits.
        result.handle({ _, _ -> emit(null) }, { emit(it) })
    }
}
