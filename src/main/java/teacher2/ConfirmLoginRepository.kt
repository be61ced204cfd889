package teacher2

import api.ApiHolder
import app.bridge.LoginErrorHandler
import kotlinx.coroutines.flow.Flow
import mironix.execute

class ConfirmLoginRepository : LoginErrorHandler() {
    suspend fun loginPc(qrCode: String, token: String): Flow<Boolean> =
        execute {
            val response = ApiHolder.getMrzyApi().confirmQrcode(qrCode, token)
            // An API failure emits false, the same as an unconfirmed code, so collectors cannot
            // tell them apart.
            response.fold({ _, _ ->
                emit(false)
            }, {
                emit(it.isSuccess())
            })
        }
}
