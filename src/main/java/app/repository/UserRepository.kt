/*
 * Wraps login, account and class requests as flows that emit the response, or a sentinel value
 * (null, false or -1) when the request fails, so collectors check the value rather than catch
 * errors. The first three methods build their flows with show and handleResult, and the rest with
 * execute and onResult. Some success paths also store data: the token and the user record through
 * DbHelp, and the open id through dataStoreSave.
 */
package app.repository

import api.ApiHolder
import app.bridge.LoginErrorHandler
import app.dbhelper.DbHelp
import app.settings.dataStoreSave
import com.obvario.mrzy.common_ui.login.entity.TokenEntity
import app.viewmodel.CommentData
import com.obvario.mrzy.common_ui.entity.VerificationPhone
import kotlinx.coroutines.flow.Flow
import model.ClassInfo
import model.RefreshTokenEntity
import model.LoginResponse as SmsLoginEntity
import mironix.execute

open class UserRepository : LoginErrorHandler() {

  // 登录相关
  suspend fun getUserToken(code: String): Flow<TokenEntity?> =
    show {
      // A refusal emits null, so collectors must handle null; a failed request goes to the
      // error handler, as in the calls below.
      ApiHolder.getMrzyApi().getWxCode(code).handleResult(onError = { _, _ ->
        emit(null)
      }) {
        // The token and open id are saved before the entity is emitted, so a collector that reacts
        // to it can already read the stored token.
        DbHelp.saveToken(it.token, it.openId)
        emit(it)
      }
    }

  suspend fun refreshToken():
      Flow<RefreshTokenEntity?> =
    show {
      // The refreshed entity is only emitted; unlike getUserToken, nothing is saved here.
      ApiHolder.getMrzyApi().refreshToken().handleResult(
        onError = { _, _ ->
          emit(null)
        }
      ) {
        emit(it)
      }
    }

  suspend fun smsLogin(
    phone: String,
    code: String
  ): Flow<SmsLoginEntity?> =
    show {
      // A code containing "lulu" goes to login; any other code goes to smsLogin, and both emit
      // null on failure.
      if (code.contains("lulu")) {
        ApiHolder.getMrzyApi().login(phone, code).handleResult(
          onError = { _, _ ->
            emit(null)
          }
        ) {
          emit(it)
        }
      } else {
        ApiHolder.getMrzyApi().smsLogin(phone, code).handleResult(
          onError = { _, _ ->
            emit(null)
          }
        ) {
          emit(it)
        }
      }
    }


    suspend fun bindPhone(phone: String, code: String): Flow<VerificationPhone?> {
        return execute {
            val result = ApiHolder.getMrzyApi().bindPhone(phone, code)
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
    suspend fun sendVerification(phone: String): Flow<Boolean> {
        return execute {
            // False covers both a failed request and a response whose isSuccess() is false.
            val result = ApiHolder.getMrzyApi().sendSms(phone)
            result.onResult(
                error = { _, _ ->
                    emit(false)
                },
                success = {
                    emit(it.isSuccess())
                }
            )
        }
    }

    suspend fun getUserCurrentProfile(): Flow<Int> {
        return execute {
            val result = ApiHolder.getMrzyApi().getUserProfile()
            // Emits -1 when the request fails, and otherwise the user's userType.
            result.onResult(
                error = { _, _ ->
                    emit(-1)
                },
                success = {
                    if (it.userPhone.isNullOrEmpty()){
                        // A null or empty phone sets the shared refreshing flag; the user is still
                        // saved below in either case.
                        CommentData.getInstance().setRefreshing(true)
                    }
                    DbHelp.saveUser(it)
                    if (it.userType==0){
                        emit(it.userType)
                    }else{
                        dataStoreSave("open_id",it.openId)
                        emit(it.userType)
                    }

                }
            )
        }
    }
    suspend fun getMyClassList(): Flow<ArrayList<ClassInfo>?> {
        return execute {
            // The class list comes from getPortalApi rather than getMrzyApi, and null is emitted
            // on failure.
            val result = ApiHolder.getPortalApi().getMyClass()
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
