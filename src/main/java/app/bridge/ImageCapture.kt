/*
 * Prepares a camera capture intent with an output location for the photo. On Android Q and later
 * the location is a new MediaStore image row. Before Q it is a timestamp-named file in the app's
 * external pictures folder. takePicture stores the chosen URI in photoUri, which the caller reads
 * once the camera returns.
 */
package app.bridge

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageCapture(private val context: Context) {

    var photoUri: Uri? = null
    private val scopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * 分区存储改造
     * getExternalFilesDir方案
     * 创建照片文件
     */
    @Throws(IOException::class)
    fun createImageFile(): File? {
        // 创建一个图片文件名
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        // The non-null assertion throws when external storage is unavailable. The file name is the
        // timestamp alone, with no extension.
        val storageDir: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        val f = File(storageDir, timeStamp)
        val state = EnvironmentCompat.getStorageState(f)
        return if (Environment.MEDIA_MOUNTED == state)
            f else null
    }

    /**
     * 相册公有目录，分区存储适配
     */
    fun insertMediaUri(): Uri? {
        val state = Environment.getExternalStorageState()
        return if (Environment.MEDIA_MOUNTED == state) {
            // Inserts an empty row. The returned URI may be null, in which case takePicture never
            // calls handle.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } else {
            context.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
        }
    }


    /**
     * 调起相机
     */
    fun takePicture(handle: (takePictureIntent: Intent) -> Unit) {
        // When no app can handle the capture intent, nothing happens and photoUri keeps its
        // previous value.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // 确保Intent能成功启动
            takePictureIntent.resolveActivity(context.packageManager)?.also {
                // Create the File where the photo should go
                var photoURI: Uri? = null
                if (scopedStorage) {
                    photoURI = insertMediaUri()
                } else {
                    val photoFile: File? = try {
                        createImageFile()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        // Error occurred while creating the File
                        null
                    }
                    // Create the File where the photo should go
                    photoURI = photoFile?.let {
                        it.absolutePath
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(context, context.packageName + ".fileProvider", it)
                        } else {
                            Uri.fromFile(it)
                        }
                    }
                }
                photoUri = photoURI
                photoURI?.let {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // Lets the camera app write to the content URI.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    handle(takePictureIntent)
                }
            }
        }
    }

}
