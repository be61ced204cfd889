package app.bridge

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import app.util.showToast
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity
import com.obvario.mrzy.common_ui.activity.X5TbsFileActivity
import com.obvario.mrzy.ui.teacher.classes.activity.AudioActivity
import com.obvario.mrzy.ui.teacher.classes.activity.VideoActivity

/**
FilePreviewer 是一个负责文件预览的类。它的作用是根据给定的文件类型，选择合适的方式进行预览。下面是一个简要的解释：

该类包含一个名为 previewFile 的方法。

previewFile 方法接收以下参数：

    activity: Activity: 调用预览的 Activity。
    fileType: String: 文件类型（如 bmp、gif、jpg、jpeg、png、webp 等）。
    fileName: String: 文件名。
    url: String: 文件的 URL。

根据不同的文件类型，选择以下几种预览方式：

    图片文件（bmp、gif、jpg、jpeg、png、webp）：使用 ViewPreviewActivity 进行预览。
    文档文件（doc、docx、pdf、ppt、pptx、txt、xls）：使用 X5TbsFileActivity 进行预览。
    音频文件（mp3）：使用 AudioActivity 进行预览。
    视频文件（mp4）：使用 VideoActivity 进行预览。
    压缩文件（rar、zip）：暂不支持压缩文件的预览，显示提示信息。
    其他文件类型：不支持预览的文件类型，显示提示信息。

通过调用 FilePreviewer.previewFile 方法，可以在相应的 Activity 中实现文件的预览功能。
*/
object FilePreviewer {
    //文件预览-
    fun previewFile(activity: Activity, fileType: String, fileName: String, url: String) {
        // The match is exact and case-sensitive, with no leading dot, so "JPG" or ".jpg" falls to
        // else.
        when (fileType) {
            "bmp", "gif", "jpg", "jpeg", "png", "webp" -> {
                // For image types the caller must be a ComponentActivity. Any other Activity
                // throws ClassCastException here.
                ViewPreviewActivity.start(activity as ComponentActivity, arrayOf(url))
            }

            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx" -> {
                val intent = Intent(activity, X5TbsFileActivity::class.java)
                intent.putExtra("param_url", url)
                intent.putExtra("param_file_name", fileName)
                activity.startActivity(intent)
            }

            "mp3" -> {
                // Audio and video take url and fileName in the same order.
                AudioActivity.start(
                    activity, url, fileName
                )
            }

            "mp4" -> {
                VideoActivity.start(
                    activity, url, fileName
                )
            }

            "rar", "zip" -> {
                "暂不支持压缩文件预览".showToast()
            }

            else -> {
                "不支持预览的文件类型".showToast()
            }
        }

    }
}
