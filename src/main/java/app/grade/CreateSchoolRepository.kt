package app.grade

import api.ApiHolder
import kotlinx.coroutines.flow.Flow
import teacher2.EditClassRepository

class CreateSchoolRepository : EditClassRepository() {
    suspend fun createSchool(schoolName: String, schoolType: Int, schoolCode: Int, province: String, city: String, district: String, street: String, address: String): Flow<Long> = requestFlow {
        val result = ApiHolder.getPortalApi().createSchool(
            schoolName,
            schoolType,
            schoolCode,
            province,
            city,
            district,
            street,
            address

        )
        // The two-argument handler emits 0L instead of throwing, so collectors cannot tell that
        // branch apart from a genuine 0 result.
        result.handle({ _, _ -> emit(0L) }, { emit(it) })
    }

    suspend fun updateUserTypeBySchool(type: Int, schoolCode: Long, classId: String, role: Int): Flow<String?> = requestFlow {
        val result = ApiHolder.getPortalApi().updateUserTypeById(type, schoolCode, classId, role)
        // This handler emits null, so collectors must treat a null string as the two-argument
        // branch.
        result.handle({ _, _ -> emit(null) }, { emit(it) })
    }
}
