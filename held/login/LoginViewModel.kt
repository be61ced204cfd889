/*
 * Runs LoginRepository.login upstream on the IO dispatcher and publishes each emitted result
 * through loginResult.
 */
package login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class LoginViewModel : ViewModel() {

    val loginResult = MutableLiveData<LoginRepository.LoginResult?>()

    suspend fun login(phone: String, password: String, schoolId: String) {
        LoginRepository.login(phone, password, schoolId)
            .flowOn(Dispatchers.IO)
            .collect { loginResult.value = it }
    }

}
