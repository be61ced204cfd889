/*
 * Downloads image URLs into "/saveImage" through DownloadService and, in saveImages, puts each
 * finished file into the gallery, scans it, deletes the local copy and shows a toast. The busy
 * flag links the download callbacks to saveImages: start and progress set it, completion and error
 * clear it, and while it is set, new save requests get only a toast.
 */
package app.scan3

import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.util.showToastText
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.DownloadListener
import login.DownloadService
import java.io.File

class PhotoManager(val activity: WebActivity) {
    /**
     * Because completion and error callbacks from any URL clear this flag, it can be false again
     * before the other downloads finish.
     */
    private var busy = false
    // 下载图片
    fun downloadImages(imageUrls: Array<String>, onFile: (file: File) -> Unit) {
        // Downloads are started one after another on the main dispatcher, each with its own
        // listener.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            for (imageUrl in imageUrls) {
                // Random 8-character name, so repeated or identical URLs do not overwrite each
                // other.
                val fileName = "${java.util.UUID.randomUUID().toString().substring(0, 8)}.jpg"
                DownloadService.download(
                    activity, imageUrl, fileName,
                    "/saveImage", object : DownloadListener {
                        override fun start() {
                            busy = true
                            Log.d("tag", "--")
                        }

                        override fun onProgress(progress: Int) {
                            busy = true
                            Log.d("tag", "$progress")
                        }

                        // onFile runs before busy is cleared, so the file is saved and deleted
                        // first.
                        override fun onComplete(file: File) {
                            onFile.invoke(file)
                            busy = false
                        }

                        override fun onError(throwable: Throwable) {
                            busy = false
                            Log.d("tag", "", throwable)
                        }
                    }
                )
            }
        }
    }

    /**
     * Each file is decoded and inserted with its absolute path as title and description, then
     * scanned and deleted.
     */
    fun saveImages(data: Array<String>) {
        if (!busy) {
            downloadImages(
                imageUrls = data
            ) { file ->
                // 保存图片
                MediaStore.Images.Media.insertImage(
                    activity.contentResolver,
                    android.graphics.BitmapFactory.decodeFile(file.absolutePath),
                    file.absolutePath,
                    file.absolutePath
                )
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(file.absolutePath),
                    null,
                    null
                )
                file.delete()
                activity.showToastText("保存成功")
            }
        } else {
            activity.showToastText(
                "当前任务正在处理中"
            )
        }
    }
}
