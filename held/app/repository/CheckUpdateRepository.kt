package app.repository

import api.ApiHolder
import app.bridge.LoginErrorHandler
import com.obvario.mrzy.common_ui.entity.SplashConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckUpdateRepository: LoginErrorHandler() {

    suspend fun checkUpdate(): Flow<SplashConfig?> {
        return show {
            flow {
                // A failed request emits null instead of throwing, so collectors get one value
                // either way.
                ApiHolder.mrzyApi.getSplashSettings().handle(fail = {code, msg->
                    emit(null)
                }, succ = {
                    emit(it)
                })
            }
        }
    }

}
