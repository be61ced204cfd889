/*
 * Shows an image file and lets the user rotate it in 90 degree steps, delete it, or save the
 * rotation. The path comes from the "imageKay" extra. Each rotate tap re-decodes the file and
 * rotates it by the running total, keeping the newest result in bitmap. The end toolbar action
 * writes that bitmap back and returns result_type 0 with the total angle. Delete returns
 * result_type 1. Both outcomes use RESULT_CANCELED, so the caller has to tell them apart by
 * result_type.
 */
package com.obvario.mrzy.ui.teacher.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.databinding.PhotoViewerBinding
import app.settings.FileUtils
import app.util.showToastText
import com.obvario.mrzy.R
import kotlinx.coroutines.flow.flow

class EditImageActivity(
    private val layoutId: Int = R.layout.activity_edit_image
) : BaseActivity<PhotoViewerBinding>(true) {
    override fun getLayoutId(): Int = layoutId

    private var imagePath: String = ""
    /**
     * Stays null until the first rotation; the save action treats null as "nothing changed".
     */
    private var bitmap: Bitmap? = null
    override fun initListener() {
        super.initListener()
        // Captured by both the rotate and save closures and never wrapped: five taps give 450,
        // which draws the same as 90.
        var needDegree = 0f
        binding.subtitleText.setOnClickListener {
            //kotlin协程实现旋转
            lifecycleScope.launchWhenCreated {
                // Decoding the untouched file each time means the total angle is applied to the
                // original, not stacked on the last result; the third tap rotates the original by
                // 270. If decoding fails, the tap does nothing and the angle is not increased.
                BitmapFactory.decodeFile(imagePath)?.let {
                    needDegree += 90f
                    rotateBitmap(needDegree, it).collect {
                        bitmap = it
                    }
                    binding.photoView.setImageBitmap(bitmap)
                }
            }
        }
        binding.titleText.setOnClickListener {
            // On failure the screen stays open so the user can retry or leave.
            if (FileUtils.removeFile(imagePath)) {
                showToastText("删除成功")
                //主动删除成功通知上个页面
                val resultIntent = Intent()
                resultIntent.putExtra("result_type", 1)
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            } else
                showToastText("删除失败")
        }
        binding.toolbar.endOnClick = {
            if (bitmap == null) {
                showToastText("当前未对图片做任何操作")
            } else {
                //保存bitmap
                FileUtils.saveBitmapAsync(imagePath, bitmap!!)
                //结果返回上个界面
                val resultIntent = Intent()
                resultIntent.putExtra("result_type", 0)
                // The caller receives the cumulative angle, for example 180 after two taps.
                resultIntent.putExtra("result_rotation", needDegree)
                setResult(Activity.RESULT_CANCELED, resultIntent)
            }
            onBackPressed()
        }

        binding.toolbar.startOnClick = {
            onBackPressed()
        }
    }

    override fun initView() {
        intent.extras?.run {
            //获取图片路径
            imagePath = getString("imageKay") ?: ""
            binding.photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun rotateBitmap(degree: Float, bmp: Bitmap) = flow {
        val matrix = Matrix()
        matrix.postRotate(degree)
        // Filtering is on so rotated pixels are smoothed; for 90 or 270 degrees the width and
        // height swap.
        val resultBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        emit(resultBitmap)
    }
}
