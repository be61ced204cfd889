package app.teacher.me

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.bridge.AliUploadManager
import app.scan.ScanRepository
import app.storage.StoragePaths
import app.util.showToastText
import app.viewmodel.CommentData
import app.viewmodel.UserBaseViewModel
import com.obvario.mrzy.R
import com.obvario.mrzy.customView.CustomToolbar
import com.obvario.mrzy.ui.teacher.me.adapter.ReceiveFileAdapter
import model.FileItem
import java.io.File

/**
 * Files received from other apps: lists them from the download directory, deletes the selected
 * ones, and saves one into a cloud folder (uploaded first, its progress published by progress()).
 */
class ReceiveFileViewModel : UserBaseViewModel() {

    private val repository by lazy { ScanRepository() }

    private val progress = MutableLiveData<Int>()

    fun progress(): LiveData<Int> = progress

    /**
     * Newest first; the tip shows when there is none.
     */
    fun loadFiles(adapter: ReceiveFileAdapter, tipNoData: View) {
        val files = File(StoragePaths.downloadPath()).listFiles()?.filter { it.isFile }
            ?.sortedByDescending { it.lastModified() }.orEmpty()
        adapter.setList(files.map { FileItem(it.name, it.absolutePath) })
        tipNoData.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Deletes the selected files, leaves select mode and lists the rest.
     */
    fun deleteSelected(context: Context, toolbar: CustomToolbar, adapter: ReceiveFileAdapter, tipNoData: View) {
        adapter.selectedItems.forEach { File(it.path).delete() }
        adapter.selectedItems.clear()
        adapter.selectMode = false
        toolbar.endTitle = context.getString(R.string.textDelete)
        loadFiles(adapter, tipNoData)
    }

    /**
     * Uploads the file, then adds it to the folder folderId under its own name.
     */
    fun startDownload(
        context: Context,
        folderId: String,
        folderName: String,
        selectedItem: FileItem,
        progressView: ProgressBar,
        downloadProgress: TextView
    ) {
        val user = CommentData.getInstance().user ?: return
        val file = File(selectedItem.path)
        val type = file.extension
        progressView.progress = 0
        downloadProgress.text = "0%"
        vmLaunch {
            AliUploadManager.create()
                .setProgressCallback { _, percent -> progress.postValue(percent) }
                .setSuccessCallback { request, _ ->
                    val fileUrl = ApiHolder.mediaUrl(request?.objectKey)
                    vmLaunch {
                        repository.saveFileToFolder(user.openId, fileUrl, type, file.name, file.length(), folderId)
                            .collect { context.showToastText("已保存到 $folderName") }
                    }
                }
                .asyncSingleFile(6, AliUploadManager.buildObjectKey(type) to file.path)
        }
    }
}
