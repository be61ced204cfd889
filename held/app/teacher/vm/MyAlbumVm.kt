package app.teacher.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.x_2
import app.base.BaseViewModel
import app.entity.FolderItem
import app.repository.FolderRepository
import app.ui.BaseActivity

/**
 * Holds the folder chosen in setFolder and the personal folder list loaded by getPersonalFolder.
 */
class MyAlbumVm : BaseViewModel() {
    val repository = FolderRepository()
    var isPersonal = false
        private set

    val folderNameLive = x_2<String>()

    // 未使用
    private val extraLiveData = x_2<Any>()

    var folderId: String? = ""
        private set

    private val personalFolders = x_2<List<FolderItem>>()

    fun getPersonalFolder() {
        vmLaunch {
            repository.fetchPersonalFolders().collect {
                val processed = it?.map { item ->
                    item.apply {
                        // Keeps only the text before the first space, e.g. "Math 2023" becomes
                        // "Math". split always yields at least one element, so index 0 exists.
                        title = title.split(" ")[0]
                        subtitle = subtitle?.split(" ")?.getOrNull(0)
                    }
                }
                // A null list from the repository is passed through as null.
                personalFolders.l(processed as List<FolderItem>?)
            }
        }
    }

    fun setFolder(folderId: String?, isPersonal: Boolean) {
        this.folderId = folderId
        this.isPersonal = isPersonal
        // The id itself is what gets published here.
        folderNameLive.l(folderId)
    }

    fun finishWithFolder(context: BaseActivity) {
        // Callers must read the folder back under these exact extra keys.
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
