/*
 * Manages a user's identities through repository flows: listing them into observable LiveData,
 * creating, deleting, restoring and switching. Creating appends the returned user to the caller's
 * list and then switches to it, so both paths end in the switch step. Switching stores the
 * returned token with its openId before loading the current profile and opening the main activity
 * with it. Delete and restore pass the row position and the boolean result to an optional callback
 * on the main dispatcher.
 */
package occupation.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.dbhelper.DbHelp
import model.UserIdentityListEntity
import app.grade.RepositoryOccupation
import app.repository.UserRepository
import app.util.showToastText
import app.viewmodel.UserBaseViewModel
import com.obvario.mrzy.ActivityMain
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import mironix.NetBaseModel

class SwitchOccupationViewModel : UserBaseViewModel() {
    /**
     * Written only here; observers read it through identity, which exposes it read-only.
     */
    private val identityLiveData = MutableLiveData<UserIdentityListEntity>()

    val identity: LiveData<UserIdentityListEntity>
        get() = identityLiveData

    private val identityRepository: RepositoryOccupation by lazy {
        RepositoryOccupation()
    }

    private val occupationRepository: UserRepository by lazy {
        UserRepository()
    }

    /**
     * Each non-null list emitted replaces the LiveData value; a null emission shows a toast and
     * leaves the old value in place.
     */
    fun getIdentityList(context: Context,type: Int = 1) {
        this.vmLaunch {
            identityRepository.getUserIdentityList(type).collect {
                if (it != null) {
                    identityLiveData.value = it
                } else {
                    context.showToastText("")
                }
            }
        }
    }

    // 创建身份
    fun createIdentity(compatActivity: BaseActivity<*>, data: MutableList<UserEntity>) {
        this.vmLaunch {
            identityRepository.createUserIdentity().collect { response ->
                if (response != null) {
                    // Changes the caller's list before switching, so the new user stays in it even
                    // if the switch then fails.
                    data.add(response.user)
                    switchIdentity(compatActivity, response.user.openId)
                }else{
                    compatActivity.showToastText("创建失败")
                }
            }
        }
    }

    // 删除身份
    fun deleteUserIdentity(openId: String, position: Int, callback: ((Pair<Int, Boolean>) -> Unit)?) {
        this.vmLaunch {
            identityRepository.deleteUserIdentity(openId).collect {
                // The position lets the callback update the matching row; a null callback is
                // skipped.
                this.vmLaunch(Dispatchers.Main) { callback?.invoke(Pair(position, it)) }
            }
        }
    }

    // 恢复身份
    fun recoverIdentity(openId: String, position: Int, callback: ((Pair<Int, Boolean>) -> Unit)?) {
        this.vmLaunch {
            identityRepository.recoverIdentity(openId).collect {
                withContext(Dispatchers.Main) {
                    callback?.invoke(Pair(position, it))
                }
            }
        }
    }

    // 切换身份
    fun switchIdentity(compatActivity: BaseActivity<*>, openId: String) {
        this.vmLaunch {
            identityRepository.switchUserIdentity(openId).collect {
                // 没有返回token时切换失败
                if (it == null) {
                    compatActivity.showToastText("切换失败")
                    // Ends only this emission's handling, so no token is saved and no profile is
                    // loaded.
                    return@collect
                }
                // 保存token
                DbHelp.saveToken(it.token, it.openId)
                // 进入用户界面
                occupationRepository.getUserCurrentProfile().collect {
                    ActivityMain.start(compatActivity, it)
                }
            }
        }
    }
}
