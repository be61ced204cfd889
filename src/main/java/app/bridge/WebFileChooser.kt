/*
 * Connects a WebView file-chooser request to a gallery pick or a camera photo, gated by a runtime
 * permission. A caller stores the WebView's callback in fileCallback and the request URL in url,
 * then launches permissionLauncher. onPermissionResult reads url to pick the album or camera
 * launcher, and that launcher's result handler passes the chosen Uri, or null, back through
 * fileCallback. All launchers are registered while this object is built, so it must be created
 * before the activity is started.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import com.obvario.mrzy.R
import app.util.showToastRes

class WebFileChooser(val activity: BaseActivity<*>) {

    private val cameraHelper = ImageCapture(activity)

    val permissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    private val albumLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAlbumResult(result)
        }

    private val cameraLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCameraResult(result)
        }

    /**
     * Set by the caller before launching permissionLauncher; every result path reports to it.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Only the two lulu URLs matched in onPermissionResult open a picker.
     */
    var url = ""


    private fun onAlbumResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                // 通知 WebView 已选中照片
                fileCallback?.onReceiveValue(arrayOf(uri))
            }
        } else {
            // A null value tells the WebView the selection was cancelled.
            fileCallback?.onReceiveValue(null)
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The photo's Uri comes from cameraHelper, not from the result intent.
            cameraHelper.photoUri?.let { uri ->
                // 通知 WebView 已使用相机拍照
                fileCallback?.onReceiveValue(arrayOf(uri))
            }

        } else {
            fileCallback?.onReceiveValue(null)
        }
    }

    /**
     * 权限申请回调
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // A granted permission with any other url launches nothing.
            when (url) {
                "lulu://album" -> {
                    // 打开相册选择
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    albumLauncher.launch(intent)
                }

                "lulu://camera" -> {
                    // 触发相机拍照
                    cameraHelper.takePicture { intent ->
                        cameraLauncher.launch(intent)
                    }

                }
            }
        } else {
            // 权限被拒绝：提示并跳转到应用设置页
            fileCallback?.onReceiveValue(null)
            activity.showToastRes(R.string.textOpenCamera)
            // Opens this app's system settings page so the user can grant the permission by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${activity.packageName}")
            }
            activity.startActivity(intent)
        }
    }

}
