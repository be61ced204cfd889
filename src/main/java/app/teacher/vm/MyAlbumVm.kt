/*
 * Holds the folder picked on an album screen, returns it to the calling activity, and loads the
 * personal folder list. getPersonalFolder collects from FileRepository into personalFolders, which
 * is read through peekPersonalFolders. setFolder must be called before finishWithFolder, because
 * the result intent carries the folderId and isPersonal it stored.
 */
package app.teacher.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import model.FolderItem
import app.repository.FileRepository
import app.base.BaseActivity

class MyAlbumVm : BaseViewModel() {
    val repository = FileRepository()
    var isPersonal = false
        private set

    val folderNameLive = MutableLiveData<String>()

    // 未使用
    private val extraLiveData = MutableLiveData<Any>()

    var folderId: String? = ""
        private set

    private val personalFolders = MutableLiveData<List<FolderItem>>()

    fun getPersonalFolder() {
        vmLaunch {
            repository.getFileSpaceList().collect {
                val processed = it?.map { item ->
                    item.apply {
                        // Keeps only the text before the first space and changes each item in
                        // place, so "a b" becomes "a". A null createTime stays null, but name is
                        // split without a null check.
                        name = name.split(" ")[0]
                        createTime = createTime?.split(" ")?.getOrNull(0)
                    }
                }
                personalFolders.postValue(processed)
            }
        }
    }

    fun setFolder(folderId: String?, isPersonal: Boolean) {
        this.folderId = folderId
        this.isPersonal = isPersonal
        // The name LiveData is given the id itself, and postValue allows calls off the main
        // thread.
        folderNameLive.postValue(folderId)
    }

    fun finishWithFolder(context: BaseActivity<*>) {
        // The folder is returned under RESULT_CANCELED with result_type 2, so the caller must read
        // the extras rather than test for RESULT_OK.
        context.setResult(
            Activity.RESULT_CANCELED, Intent().apply {
                putExtra("result_type", 2)
                putExtra("folder_id", folderId)
                putExtra("is_personal", isPersonal)
            })
        context.finish()
    }

    fun peekPersonalFolders(): LiveData<List<FolderItem>> = personalFolders
}
