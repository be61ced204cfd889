/*
 * Drives a QR-code login confirmation: after registerLaunchers wires two activity-result
 * launchers, requestCameraPermission asks for the camera, the grant callback opens
 * CaptureActivity, and the scan callback extracts a token and passes it to confirmLogin.
 * confirmLogin sends the signed-in user's openId with that token through the repository and
 * publishes each Boolean result on loginStatus, which callers observe read-only through
 * loginStatusLiveData.
 */
package app.teacher.me

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.showToastText
import app.viewmodel.UserBaseViewModel
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.zxing.CaptureActivity
import kotlinx.coroutines.flow.collect
import teacher2.ConfirmLoginRepository

//确认登录
open class ConfirmLoginVm : UserBaseViewModel() {

    private val repository2: ConfirmLoginRepository by lazy { ConfirmLoginRepository() }

    private val loginStatus = MutableLiveData<Boolean>()

    /**
     * Null until registerLaunchers runs; the permission callback launches it through a safe call,
     * so no scanner opens before registration.
     */
    var scanLauncher: ActivityResultLauncher<Intent>? = null

    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    //请求相机权限
    fun requestCameraPermission() {
        // Does nothing while permissionLauncher is still null, so registerLaunchers has to be
        // called first.
        permissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
    }

    fun confirmLogin(token: String) {
        // With no signed-in user nothing is sent and loginStatus keeps its last value.
        UserSessionHolder.getInstance().user?.let { cu ->
            vmLaunch {
                repository2.loginPc(cu.openId, token).collect {
                    loginStatus.value = it
                }
            }
        }
    }

    /**
     * AndroidX requires these registrations before the caller reaches STARTED; a null context only
     * suppresses the toasts.
     */
    fun registerLaunchers(context: Context?, result: ActivityResultCaller) {
        scanLauncher = result.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.data?.let {
                it.getStringExtra("result")?.let { tempToken ->
                    if (tempToken.contains("qr.example")) {
                        val token = tempToken.substringAfterLast("/")
                        confirmLogin(token)
                    } else {
                        context?.showToastText("该二维码无效")
                    }
                }
            }
        }
        permissionLauncher = result.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (!permissions.containsValue(false)) {
                val intent = Intent(context, CaptureActivity::class.java)
                scanLauncher?.launch(intent)
            } else {
                context?.showToastText("您还未同意相机权限")
            }
        }
    }

    fun loginStatusLiveData(): LiveData<Boolean> = loginStatus

}
