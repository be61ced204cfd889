/*
 * Fetches splash settings and exposes them as a flow through show, emitting the config on success
 * or null on any error.
 */
package app.repository

import api.ApiHolder
import app.bridge.LoginErrorHandler
import com.obvario.mrzy.common_ui.entity.SplashConfig
import kotlinx.coroutines.flow.Flow

class CheckUpdateRepository: LoginErrorHandler() {

    suspend fun checkUpdate(): Flow<SplashConfig?> {
        return show {
                ApiHolder.getMrzyApi().getSplashSettings().handle(onError = {code, msg->
                    emit(null)
                }, onSuccess = {
                    emit(it)
                })
        }
    }

}
