package repository

import api.ApiHolder
import mironix.BaseRepository
import com.obvario.mrzy.common_ui.login.entity.TokenEntity
import app.dbhelper.DbHelp
import ext.show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.RefreshTokenEntity
import model.SmsLoginEntity

class UserRepository :
  BaseRepository() {

  // 登录相关
  suspend fun getUserToken(code: String): Flow<TokenEntity?> =
    flow {
      // Failures emit null instead of throwing, so collectors must handle null.
      ApiHolder.service().getWxCode(code).handleResult(onError = { _, _ ->
        emit(null)
      }) {
        // The token is stored before emitting, so collectors already find it in DbHelp.
        DbHelp.saveToken(it.token, it.openId)
        emit(it)
      }
    }

  suspend fun refreshToken():
      Flow<RefreshTokenEntity?> =
    show {
      ApiHolder.service().refreshToken().handleResult(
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
      // A code containing "lulu" goes to login; any other code goes to bindPhone, and both emit
      // null on failure.
      if (code.contains("lulu")) {
        ApiHolder.service().login(phone, code).handleResult(
          onError = { _, _ ->
            emit(null)
          }
        ) {
          emit(it)
        }
      } else {
        ApiHolder.service().bindPhone(phone, code).handleResult(
          onError = { _, _ ->
            emit(null)
          }
        ) {
          emit(it)
        }
      }
    }
}
