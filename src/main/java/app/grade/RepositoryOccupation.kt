/*
 * Wraps identity, class and school API calls as flows for callers. Each method makes one request
 * through ApiHolder inside flowRequest and folds its result. On success it emits the response, a
 * success flag or true. On failure it emits null or false and drops the error code and message.
 * The methods share no state and need no particular call order.
 */
package app.grade

import api.ApiHolder
import model.GradeEntity2
import model.InviteSchoolItem
import model.OccupationPlainTarget
import model.UserIdentityEntity
import model.UserIdentityListEntity
import app.repository.UserRepository
import com.obvario.mrzy.common_ui.login.entity.TokenEntity
import kotlinx.coroutines.flow.Flow

class RepositoryOccupation : UserRepository() {

    /**
     * The failure branch ignores code and message, so an emitted null is the only sign to the
     * caller that the switch did not go through.
     */
    suspend fun switchUserIdentity(identityId: String): Flow<TokenEntity?> = flowRequest { emit ->
        ApiHolder.getMrzyApi().switchUser(identityId).fold({ code, message ->
            emit(null)
        }, {
            emit(it)
        })
    }

    suspend fun getUserIdentityList(currentPage: Int): Flow<UserIdentityListEntity?> = flowRequest { emit ->
        ApiHolder.getMrzyApi().getUserIdentityList(currentPage).fold({ code, message ->
            emit(null)
        }, {
            emit(it)
        })
    }

    /**
     * Emits the response's own success field instead of a fixed true, so a call that returns but
     * reports failure also gives false.
     */
    suspend fun deleteUserIdentity(identityId: String): Flow<Boolean> = flowRequest { emit ->
        ApiHolder.getMrzyApi().deleteUser(identityId).fold({ code, message ->
            emit(false)
        }, {
            emit(it.success)
        })
    }

    suspend fun recoverIdentity(userId: String): Flow<Boolean> = flowRequest { emit ->
        ApiHolder.getMrzyApi().recoverUser(userId).fold({ code, message ->
            emit(false)
        }, {
            emit(it.success)
        })
    }

    suspend fun createUserIdentity(): Flow<UserIdentityEntity?> = flowRequest { emit ->
        ApiHolder.getMrzyApi().createUser().fold({ code, message ->
            emit(null)
        }, {
            emit(it)
        })
    }


    /**
     * Goes through the portal API, not the Mrzy API that the identity methods above use.
     */
    suspend fun findGrade(uuid: String): Flow<GradeEntity2?> = flowRequest { emit ->
        ApiHolder.getPortalApi().findClassById(uuid).fold({ code, message ->
            emit(null)
        }, {
            emit(it)
        })
    }

    suspend fun findSchool(schoolId: String): Flow<OccupationPlainTarget?> = flowRequest {emit->
        ApiHolder.getPortalApi().findSchool(schoolId).fold({code,message->
            emit(null)
        },{
            emit(it)
        })
    }

    /**
     * schoolName may be null and is passed on as it is, while the three location codes are
     * required.
     */
    suspend fun getSameList(schoolName: String?,
                            provinceCode: String,
                            cityCode: String,
                            countyCode: String
    ): Flow<ArrayList<InviteSchoolItem>?> = flowRequest { emit ->
        ApiHolder.getPortalApi().getLikeSchool(
            schoolName,
            provinceCode,
            cityCode,
            countyCode).fold({ code, message ->
            emit(null)
        }, {
            emit(it)
        })
    }

    suspend fun updateUserInfo(
            userType: Int,
        userId: String,
            userName: String,
            gender: Int,
            nation: Int,
            placeCode: String,
            schoolId: String
    ): Flow<Boolean> = flowRequest { emit ->
        ApiHolder.getPortalApi().updateUserType(
            userType,
            userId,
            userName,
            gender,
            nation,
            placeCode,
            schoolId).fold({ code, message ->
            emit(false)
        }, {
            // Emits true for any successful call without reading the response body, unlike
            // deleteUserIdentity and recoverIdentity, which report the success field.
            emit(true)
        })
    }


}
