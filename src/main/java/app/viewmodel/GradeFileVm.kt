/*
 * Exposes a teacher's file listings and file operations to the UI through LiveData. Each public
 * method starts one coroutine via vmLaunch, collects a FileRepository flow and posts what it
 * emits. Class, personal and school listings all post into the same list stream, so observers see
 * whichever load emitted last. Personal folders have their own stream. Rename, move, share and
 * delete results share one result stream, tagged with the caller's fromType and resourceId so the
 * observer can match them to an item.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import model.FileResult
import model.FolderItem
import app.viewmodel.CommentData as UserSessionHolder
import app.repository.FileRepository

class GradeFileVm : UserBaseViewModel() {
    /**
     * Created on first access rather than with the view model, and public, so callers can reach
     * the repository directly.
     */
    val fileRepository by lazy { FileRepository() }

    /**
     * Shared by loadFile, loadPersonalFile and loadSchoolFile, so a slower earlier load can
     * overwrite a newer one.
     */
    private val classFiles = MutableLiveData<List<TeacherClassFile>>()
    private val personalFolders = MutableLiveData<ArrayList<FolderItem>>()
    /**
     * Carries the outcome of every single-item operation; postValue lets the flows emit off the
     * main thread, and LiveData may collapse rapid consecutive posts to the latest value.
     */
    private val fileResult = MutableLiveData<FileResult>()

    val classFilesLive: LiveData<List<TeacherClassFile>> get() = classFiles
    val personalFolderLive: LiveData<ArrayList<FolderItem>> get() = personalFolders
    val fileResultLive: LiveData<FileResult> get() = fileResult

    // Maps a resource type code to its pair of file extensions; null for type 0 or unknown codes.
    private fun fileTypeExtensions(fileType: Int): Pair<String, String>? {
        if (fileType == 0) return null
        return when (fileType) {
            // Example: resourceType 1 yields Pair("doc", "docx"), while 0 or 9 yields null and is
            // passed on to the repository as null.
            1 -> Pair("doc", "docx")
            2 -> Pair("xls", "xlsx")
            3 -> Pair("ppt", "pptx")
            4 -> Pair("pdf", "")
            5 -> Pair("mp4", "avi")
            6 -> Pair("mp3", "m4a")
            7 -> Pair("txt", "")
            8 -> Pair("rar", "zip")
            else -> null
        }
    }

    fun loadFile(classID: Int, page: Int, resourceType: Int) {
        vmLaunch {
            // Without a stored user or school the coroutine returns silently, nothing is posted
            // and observers keep their previous list.
            val school = UserSessionHolder.instance.user?.schoolEntity ?: return@vmLaunch
            val extensions = fileTypeExtensions(resourceType)
            // Class listings are keyed by schoolCode, while personal and school listings use
            // schoolId; the fourth argument is always null here.
            fileRepository.listClassFiles(school.schoolCode, classID, page, null, extensions)
                .collect { files ->
                    classFiles.postValue(files)
                }
        }
    }

    fun loadPersonalFolder() {
        vmLaunch {
            fileRepository.getFileSpaceList()
                .collect { folders ->
                    personalFolders.postValue(folders)
                }
        }
    }

    fun loadPersonalFile(page: Int, resourceType: Int, folderId: String?) {
        vmLaunch {
            val user = UserSessionHolder.instance.user ?: return@vmLaunch
            val school = user.schoolEntity ?: return@vmLaunch
            val extensions = fileTypeExtensions(resourceType)
            // A null folderId is sent as an empty string.
            fileRepository.listPersonalFiles(school.schoolId, folderId ?: "", page, extensions)
                .collect { files ->
                    classFiles.postValue(files)
                }
        }
    }

    fun loadSchoolFile(page: Int, resourceType: Int) {
        vmLaunch {
            val school = UserSessionHolder.instance.user?.schoolEntity ?: return@vmLaunch
            val extensions = fileTypeExtensions(resourceType)
            fileRepository.listSchoolFiles(school.schoolId, page, extensions)
                .collect { files ->
                    classFiles.postValue(files)
                }
        }
    }

    fun shareClassFile(fromType: Int, resourceId: Int, fileId: Int, classId: String, subject: Int) {
        vmLaunch {
            fileRepository.shareClassFile(fileId, classId, subject)
                .collect { result ->
                    fileResult.postValue(FileResult(fromType, resourceId, result == "1", result ?: "分享成功"))
                }
        }
    }

    fun shareSchoolFile(fromType: Int, resourceId: Int, fileId: Int, schoolId: String, subject: Int) {
        vmLaunch {
            fileRepository.shareSchoolFile(fileId, schoolId, subject)
                .collect { result ->
                    fileResult.postValue(FileResult(fromType, resourceId, result == "1", result))
                }
        }
    }

    fun updateFileName(fromType: Int, resourceId: Int, fileId: Int, name: String) {
        vmLaunch {
            // The new name travels in the result so the observer can update its entry without
            // reloading.
            fileRepository.updateFileName(fileId, name)
                .collect { ok ->
                    fileResult.postValue(FileResult(fromType, resourceId, ok, name))
                }
        }
    }

    fun updateSpaceName(fromType: Int, resourceId: Int, folderId: String?, name: String) {
        vmLaunch {
            fileRepository.updateSpaceName(folderId ?: "", name)
                .collect { ok ->
                    fileResult.postValue(FileResult(fromType, resourceId, ok, name))
                }
        }
    }

    fun moveUserFile(fromType: Int, resourceId: Int, fileId: Int, folderId: String?) {
        vmLaunch {
            // Only the success flag is reported here; no message is attached.
            fileRepository.moveUserFile(fileId, folderId ?: "")
                .collect { ok ->
                    fileResult.postValue(FileResult(fromType, resourceId, ok))
                }
        }
    }

    fun deleteClassFile(fromType: Int, resourceId: Int, fileId: Int) {
        vmLaunch {
            fileRepository.deleteClassFile(fileId)
                .collect { result ->
                    fileResult.postValue(FileResult(fromType, resourceId, result == "1", result))
                }
        }
    }

    fun deleteSchoolFile(fromType: Int, resourceId: Int, fileId: Int) {
        vmLaunch {
            fileRepository.deleteSchoolFile(fileId)
                .collect { result ->
                    fileResult.postValue(FileResult(fromType, resourceId, result == "1", result))
                }
        }
    }

    fun deleteFile(fromType: Int, resourceId: Int, fileId: Int) {
        vmLaunch {
            fileRepository.deleteFile(fileId)
                .collect { ok ->
                    fileResult.postValue(FileResult(fromType, resourceId, ok))
                }
        }
    }

    fun addUserFileSpace(spaceName: String?, extraData: String) {
        vmLaunch {
            // Instead of posting a FileResult, each emission reloads the folder list, so
            // personalFolderLive refreshes with the new space.
            fileRepository.addUserFileSpace(spaceName ?: "", extraData)
                .collect {
                    loadPersonalFolder()
                }
        }
    }

    fun deleteFolder(fromType: Int, resourceId: Int, folderId: String?) {
        vmLaunch {
            // A null folderId becomes an empty string, the same as in updateSpaceName and
            // moveUserFile.
            fileRepository.deleteFolder(folderId ?: "")
                .collect { ok ->
                    fileResult.postValue(FileResult(fromType, resourceId, ok))
                }
        }
    }
}
