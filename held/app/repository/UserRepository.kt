package app.repository

import api.Api
import app.bridge.LoginErrorHandler
import app.dbhelper.DbHelp
import app.settings.dataStoreSave
import app.viewmodel.CommentData
import com.obvario.mrzy.common_ui.entity.VerificationPhone
import kotlinx.coroutines.flow.Flow
import model.ClassInfo
import mironix.execute

class UserRepository : LoginErrorHandler() {

    /**
     * null signals a failed request.
     */
    suspend fun bindPhone(phone: String, code: String): Flow<VerificationPhone?> {
        return execute {
            val result = Api.getMrzyApi().bindPhone(phone, code)
            result.onResult(
                error = { _, _ ->
                    emit(null)
                },
                success = {
                    emit(it)
                }
            )
        }
    }
    /**
     * Emits false on request error and on an invalid reply alike.
     */
    suspend fun sendVerification(phone: String): Flow<Boolean> {
        return execute {
            val result = Api.getMrzyApi().sendSms(phone)
            result.onResult(
                error = { _, _ ->
                    emit(false)
                },
                success = {
                    emit(it.isValid())
                }
            )
        }
    }

    /**
     * Emits -1 on any request error, otherwise the user type, so callers must treat -1 as failure.
     */
    suspend fun getUserCurrentProfile(): Flow<Int> {
        return execute {
            val result = Api.getMrzyApi().userProfile()
            result.onResult(
                error = { _, _ ->
                    emit(-1)
                },
                success = {
                    if (it.userPhone.isNullOrEmpty()){
                        // A missing or empty phone sets the refreshing flag before the user is
                        // saved.
                        CommentData.getInstance().setRefreshing(true)
                    }
                    DbHelp.saveUser(it)
                    if (it.userType==0){
                        emit(it.userType)
                    }else{
                        // open_id is stored only for a non-zero userType; type 0 leaves any
                        // earlier value in place.
                        dataStoreSave("open_id",it.openId)
                        emit(it.userType)
                    }

                }
            )
        }
    }
    /**
     * null means the request failed, unlike an empty list.
     */
    suspend fun getMyClassList(): Flow<ArrayList<ClassInfo>?> {
        return execute {
            val result = Api.getLuluApi().getMyClass()
            result.onResult(
                error = { _, _ ->
                    emit(null)
                },
                success = {
                    emit(it)
                }
            )
        }
    }
}
