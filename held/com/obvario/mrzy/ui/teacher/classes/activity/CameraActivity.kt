package com.obvario.mrzy.ui.teacher.classes.activity

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import base.BaseActivity
import camera.ErrorListener
import camera.JCameraLisenter
import com.obvario.mrzy.R
import app.databinding.CameraBinding
import imaging.BitmapSaver
import permission.PermissionRequester
import storage.VideoPathProvider
import toast.showToast
import app.settings.ResourceUtils

/**
 * Records a video or takes a photo. The file path comes back in "param_url" with RESULT_OK. Only
 * videos also carry "param_first_frame".
 */
class CameraActivity(private val layoutId: Int = R.layout.activity_camera) : BaseActivity<CameraBinding>() {

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.camera.apply {
            setSaveVideoPath(VideoPathProvider.videoPath())
            setFeatures(259)
            setMediaQuality(1200000)
            setErrorLisenter(object : ErrorListener {
                override fun onAudioPermissionError() {
                    // Asked for only when the camera view reports missing audio permission. Denial
                    // just shows a toast; the activity stays open.
                    PermissionRequester.with(this@CameraActivity).permissions("android.permission.RECORD_AUDIO")
                        .onExplainReason { scope, deniedList ->
                            scope.showReasonDialog(
                                deniedList,
                                ResourceUtils.getString(R.string.request_permission_audio_processing),
                                ResourceUtils.getString(R.string.textConfirm),
                                ResourceUtils.getString(R.string.textCancel)
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showSettingsDialog(
                                deniedList,
                                ResourceUtils.getString(R.string.request_permission_audio_processing),
                                ResourceUtils.getString(R.string.settings),
                                ResourceUtils.getString(R.string.textCancel)
                            )
                        }
                        .request { allGranted, _, _ ->
                            if (!allGranted) {
                                showToast("没有录音权限")
                            }
                        }
                }

                override fun onError() {
                    Log.i("CJT", "open camera error")
                }
            })
        }

        binding.camera.setJCameraLisenter(object : JCameraLisenter {
            override fun onRecordSuccess(url: String?, firstFrame: Bitmap?) {
                // The first frame is written to a file, and its path, not the bitmap, goes into
                // the result.
                val bitmap: String = BitmapSaver.save("JCamera", firstFrame)
                Log.i("CJT", "url = $url, Bitmap = $bitmap")
                val intent = Intent()
                intent.putExtra("param_url", url)
                intent.putExtra("param_first_frame", bitmap)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onCaptureSuccess(bitmap: Bitmap?) {
                Log.i("JCameraView", "bitmap = " + bitmap?.width)
                val path: String = BitmapSaver.save("JCamera", bitmap)
                val intent = Intent()
                intent.putExtra("param_url", path)
                // A photo result has no "param_first_frame" extra.
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        binding.camera.setLeftClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // The camera view follows the activity's resume and pause so it opens and releases with
        // it.
        binding.camera.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.camera.onPause()
    }
}
