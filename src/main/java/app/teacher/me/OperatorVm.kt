/*
 * Searches users by phone number and exposes the found list as LiveData. searchUserByPhone runs
 * the API call in vmLaunch and, inside the inherited handle block, replaces the previous list with
 * the result's list.
 */
package app.teacher.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.bridge.ServerErrorHandler
import com.obvario.mrzy.common_ui.login.entity.UserEntity

class OperatorVm : ServerErrorHandler() {

    private val usersResult = MutableLiveData<ArrayList<UserEntity>>()

    fun getUsers() : LiveData<ArrayList<UserEntity>>{
        return usersResult
    }

    fun searchUserByPhone(phone : String){
        vmLaunch {
            val result = ApiHolder.getMrzyApi().searchUserByPhone(phone)
            result.handle {
                usersResult.value = it.list
            }
        }
    }
}
