/*
 * Collects a report about a class from a trimmed reason and one picked image, checks both, uploads
 * the image through AliUploadManager and then sends the user's openId, reporterId, reason and
 * image address to the repository. The text watcher fills reasonLiveData. The picker started by
 * requestStoragePermission fills evidenceUrl with a local file path, and onConfirm reads both, so
 * the picker must return before the user confirms. reporterId must be set by the caller
 * beforehand. After a successful save a dialog appears, and confirming it posts true to
 * submitSuccess for the screen to observe.
 */
package app.belrebex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.Editable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.bridge.AliUploadManager
import app.bridge.SimpleTextWatcher
import app.classes.SimpleAlertDialog
import dialog.LoadingDialog
import app.settings.Glide4Engine
import app.settings.ResourceUtils
import app.util.showToastText
import app.viewmodel.UserBaseViewModel
import app.viewmodel.CommentData as UserSessionHolder
import com.luck.picture.lib.entity.LocalMedia
import classes.repository.TeacherClassRepository
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.obvario.mrzy.R
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class ClassReportVM : UserBaseViewModel() {

    /**
     * Must be non-empty before onConfirm, which rejects the report otherwise; shareClass receives
     * it as the second argument, after the user's openId.
     */
    var reporterId:String?=null
    /**
     * Holds the local path of the picked image, not a remote address; onConfirm uploads the file
     * at this path.
     */
    val evidenceUrl = MutableLiveData<String>()
    val reasonLiveData = MutableLiveData<String> ()
    /**
     * postValue lets the watcher fire from any thread. Trimming keeps surrounding spaces out of
     * the length check, so "  ab  " counts as two characters.
     */
    val reasonWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            this@ClassReportVM.reasonLiveData.postValue(s.toString().trim())
        }
    }
    /**
     * Starts false and becomes true only when the user confirms the success dialog.
     */
    val submitSuccess = MutableLiveData<Boolean>(false)


    private val repository: TeacherClassRepository by lazy {
        TeacherClassRepository()
    }

    fun onConfirm(context: Context) {

        // check reason validate
        val reason = reasonLiveData.value ?: ""
        // The check uses the trimmed text, so four characters are rejected and five pass.
        if (reason.isNullOrEmpty() || reason.length < 5) {
            context.showToastText("请认真填写举报理由 (不得少于5个字)")
            return
        }

        // check evidence screenshot
        val evidence = evidenceUrl.value
        if (evidence.isNullOrEmpty()) {
            context.showToastText("请上传证据截图")
            return
        }

        if (reporterId.isNullOrEmpty()) {
            context.showToastText("举报者id为空")
            return
        }

        // start upload evidence
        val loading = LoadingDialog(context).cancelable(true).cancelOnTouchOutside(false)
        // The loading dialog is dismissed in two places: when the save emits its result and in the
        // service exception callback.
        loading.showLoading()

        // start upload capture screenshot
        vmLaunch {
            AliUploadManager.create()
                    .setSuccessCallback { putObjectRequest: PutObjectRequest?, putObjectResult: PutObjectResult? ->
                        val uploadedImageUrl = "https://images.example/" + putObjectRequest?.objectKey
                        val user = UserSessionHolder.instance.user!!

                        // save network
                        vmLaunch {
                            // Runs inside the upload success callback, so the report is saved only
                            // after the image upload has finished.
                            repository.shareClass(user.openId, reporterId!!, reason, uploadedImageUrl, 0)
                                    .flowOn(Dispatchers.Main)
                                    .collect(object : FlowCollector<Any?> {
                                        override suspend fun emit(value: Any?) {
                                            // Each emitted value is cast to Boolean; on false the
                                            // loading dialog closes and the success dialog is not
                                            // shown.
                                            val success = value as Boolean
                                            loading.dismiss()
                                            if (success.not()) {
                                                return
                                            }
                                            // The dialog is shown on the main thread, as Android
                                            // requires for UI work.
                                            withContext(Dispatchers.Main) {
                                                showSubmitSuccess(context)
                                            }
                                        }
                                    })
                        }

                    }
                    .setServiceExceptionCallback { _, _ ->
                        CoroutineScope(Dispatchers.Main).launch {
                            // The dismissal is launched on Dispatchers.Main, so it runs on the UI
                            // thread whatever thread the callback comes on.
                            loading.dismiss()
                        }
                    }
                    .asyncSingleFile(8, AliUploadManager.buildObjectKey("jpg") to (evidenceUrl.value ?: ""))
        }
    }

    private fun showSubmitSuccess(context: Context) {
        val d = SimpleAlertDialog(context)
                .setMessage("举报成功，我们将尽快为您核实解决!")
        // submitSuccess is posted only when the user confirms, not when the dialog merely appears.
        d.setOnConfirm {
            this@ClassReportVM.submitSuccess.postValue(true)
        }
        d.show()
    }

    fun requestStoragePermission(context: Context) {
        // The context must be a FragmentActivity; any other Context makes this cast throw
        // ClassCastException.
        PermissionX.init(context as FragmentActivity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                    scope.showRequestReasonDialog(deniedList, ResourceUtils.getStringById(R.string.request_permission_write_external),
                            ResourceUtils.getStringById(R.string.textConfirm),
                            ResourceUtils.getStringById(R.string.textCancel))
                }
                .onForwardToSettings { forwardScope: ForwardScope, deniedList: MutableList<String> ->
                    forwardScope.showForwardToSettingsDialog(deniedList, ResourceUtils.getStringById(R.string.request_permission_write_external),
                            ResourceUtils.getStringById(R.string.settings),
                            ResourceUtils.getStringById(R.string.textCancel))
                }
                .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                    if (allGranted) {
                        // The gallery opens only after every requested permission is granted, and
                        // the camera is turned off, so the picked file comes from storage.
                        PictureSelector.create(context as Activity)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_WeChat_style)
                                .selectionMode(1)
                                .compressQuality(90)
                                .isCompress(true)
                                .isAndroidQTransform(true)
                                .isCamera(false)
                                .isSingleDirectReturn(true)
                                .isPreviewImage(true)
                                .isDisplayOriginalSize(true)
                                .imageEngine(Glide4Engine.createGlideEngine())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {

                                    override fun onResult(result: MutableList<LocalMedia>) {
                                        // Only the first selected item is used.
                                        val media = result[0]
                                        val path: String?
                                        path = if (media.isCut) {
                                            media.cutPath
                                        } else if (media.isCompressed) {
                                            // TODO: 是否需要压缩
                                            media.compressPath
                                        } else {
                                            media.path
                                        }

                                        // Replacing the value means a later pick overwrites the
                                        // earlier evidence.
                                        evidenceUrl.value = path
                                    }

                                    override fun onCancel() {}
                                })
                    } else {
                        // When permission is denied, evidenceUrl keeps whatever it held before.
                        context.showToastText("您拒绝了读写权限")
                    }
                }
    }
}
