/*
 * Confirms a QR-code login for openId and code through the backend, returning a Flow that emits
 * whether it succeeded.
 */
package teacher2

import api.ApiHolder
import app.bridge.LoginErrorHandler
import kotlinx.coroutines.flow.Flow
import mironix.execute

class ConfirmLoginRepository : LoginErrorHandler() {
    suspend fun loginPc(openId: String, code: String): Flow<Boolean> =
        execute {
            val response = ApiHolder.getMrzyApi().confirmQrcode(openId, code)
            response.fold({ _, _ ->
                emit(false)
            }, {
                // A call that completes still reports its outcome through isSuccess(), so that
                // flag decides the emitted value.
                emit(it.isSuccess())
            })
        }
}
