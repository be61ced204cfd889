/*
 * Opens a camera view that can take a photo or record a video and returns the resulting file paths
 * to the caller. initView configures the view's save path, feature set, quality and error
 * handling, then registers result listeners that call setResult and finish. A missing audio
 * permission is requested through PermissionX. Resume and pause are forwarded to the camera view.
 */
package com.obvario.mrzy.ui.teacher.classes.activity

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import app.base.BaseActivity
import com.cjt2325.cameralibrary.listener.ErrorListener
import com.cjt2325.cameralibrary.listener.JCameraLisenter
import com.obvario.mrzy.R
import app.databinding.CameraBinding
import imaging.BitmapSaver
import com.permissionx.guolindev.PermissionX
import app.storage.VideoPathProvider
import app.util.showToast
import app.settings.ResourceUtils

class CameraActivity(private val layoutId: Int = R.layout.activity_camera) : BaseActivity<CameraBinding>() {

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.camera.apply {
            // Recorded videos are saved under the path supplied by VideoPathProvider.
            setSaveVideoPath(VideoPathProvider.instance.getPath())
            setFeatures(259)
            setMediaQuality(1200000)
            setErrorLisenter(object : ErrorListener {
                override fun onAudioPermissionError() {
                    // When the camera reports it cannot record audio, this asks for RECORD_AUDIO
                    // with an explanation dialog and a go-to-settings dialog. A refusal only shows
                    // a toast, and the camera view is not told the result.
                    PermissionX.init(this@CameraActivity).permissions("android.permission.RECORD_AUDIO")
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                ResourceUtils.getStringById(R.string.request_permission_audio_processing),
                                ResourceUtils.getStringById(R.string.textConfirm),
                                ResourceUtils.getStringById(R.string.textCancel)
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                ResourceUtils.getStringById(R.string.request_permission_audio_processing),
                                ResourceUtils.getStringById(R.string.settings),
                                ResourceUtils.getStringById(R.string.textCancel)
                            )
                        }
                        .request { allGranted, _, _ ->
                            if (!allGranted) {
                                "没有录音权限".showToast()
                            }
                        }
                }

                override fun onError() {
                    // Only logs; the activity stays open.
                    Log.i("CJT", "open camera error")
                }
            })
        }

        binding.camera.setJCameraLisenter(object : JCameraLisenter {
            override fun onRecordSuccess(url: String?, firstFrame: Bitmap?) {
                // The first frame is saved as an image, and its path is returned together with the
                // video URL.
                val firstFramePath: String = BitmapSaver.save("JCamera", firstFrame)
                Log.i("CJT", "url = $url, Bitmap = $firstFramePath")
                val intent = Intent()
                intent.putExtra("param_url", url)
                intent.putExtra("param_first_frame", firstFramePath)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onCaptureSuccess(bitmap: Bitmap?) {
                Log.i("JCameraView", "bitmap = " + bitmap?.width)
                // A photo also comes back under param_url but without param_first_frame, which is
                // what sets it apart from a video result.
                val path: String = BitmapSaver.save("JCamera", bitmap)
                val intent = Intent()
                intent.putExtra("param_url", path)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        // Closing by the left button sets no result, so the caller receives RESULT_CANCELED.
        binding.camera.setLeftClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded so the camera view follows the activity's resume and pause.
        binding.camera.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.camera.onPause()
    }
}
