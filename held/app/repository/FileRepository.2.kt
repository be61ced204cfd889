package app.repository

import api.ApiHolder
import app.bridge.LoginErrorHandler
import com.obvario.mrzy.common_ui.entity.FolderItem
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.Flow

/**
 * Each call runs inside requestFlow. The handleAllCode methods turn server error codes into an
 * emitted value, so the collector still gets a result when the request is refused.
 */
class FileRepository: LoginErrorHandler() {
    suspend fun addUserFileSpace(parentId: String, folderName: String): Flow<Boolean> = requestFlow {
        // An error code emits false, so the collector sees a single Boolean for success or
        // refusal.
        ApiHolder.get().addUserFileSpace(parentId, folderName).handleAllCode(
            onErrorCode = { _, _ ->
                emit(false)
            },
            onSuccess = {
                emit(true)
            }
        )
    }

    /**
     * The error message is passed on, with null becoming an empty string. Success emits the
     * server's string, so both outcomes arrive as the same type.
     */
    suspend fun deleteClassFile(pid: Int): Flow<String> = requestFlow {
        ApiHolder.get().deleteClassFile(pid).handleAllCode(
            onErrorCode = { _, str ->
                emit(str ?: "")
            },
            onSuccess = {
                emit(it)
            }
        )
    }

    suspend fun deleteFile(pid: Int): Flow<Boolean> = requestFlow {
        ApiHolder.get().deleteFile(pid).handleAllCode(
            onErrorCode = { _, _ ->
                emit(false)
            },
            onSuccess = {
                emit(true)
            }
        )
    }

    suspend fun deleteFolder(entryId: String): Flow<Boolean> = requestFlow {
        // Success counts only when the body is exactly "1". Any other body emits false, just like
        // an error code.
        ApiHolder.get().deleteFolder(entryId).handleAllCode(
            onErrorCode = { _, _ ->
                emit(false)
            },
            onSuccess = {
                emit(it == "1")
            }
        )
    }

    suspend fun getFileUrl(pid: Int): Flow<String> = requestFlow {
        emit(ApiHolder.get().deleteSchoolFileFlow(pid).requireData())
    }

    suspend fun listClassFiles(
        tids: Int,
        page: Int,
        pageSize: Int,
        type: Int?,
        fieldOrder: Pair<String, String>
    ): Flow<List<TeacherClassFile>> = requestFlow {
        // pageSize goes before page here, which is the reverse of this method's parameter order.
        emit(ApiHolder.get().classFileFlow(tids, pageSize, page, type, fieldOrder).requireData())
    }

    suspend fun getFileSpaceList(): Flow<ArrayList<FolderItem>> = requestFlow {
        emit(ApiHolder.get().fileSpaceFlow().requireData())
    }

    suspend fun searchClassFiles(
        fileName: String,
        parentId: String,
        page: Int,
        condition: Pair<String, String>
    ): Flow<List<TeacherClassFile>> = requestFlow {
        emit(ApiHolder.get().personalFileFlow(fileName, parentId, page, condition).requireData())
    }

    suspend fun listFolderFiles(
        parentId: String,
        page: Int,
        condition: Pair<String, String>
    ): Flow<List<TeacherClassFile>> = requestFlow {
        emit(ApiHolder.get().schoolFileFlow(parentId, page, condition = condition).requireData())
    }

    suspend fun updateFileName(pid: Int, fileName: String): Flow<Boolean> = requestFlow {
        emit(ApiHolder.get().moveUserFile(pid, fileName).requireData())
    }

    suspend fun createFolder(parentId: Int, folderName: String, type: Int): Flow<String> = requestFlow {
        emit(ApiHolder.get().shareClassFileFlow(parentId, folderName, type).requireData())
    }

    suspend fun createFile(parentId: Int, fileName: String, type: Int): Flow<String> = requestFlow {
        emit(ApiHolder.get().shareSchoolFileCoroutine(parentId, fileName, type).requireData())
    }

    suspend fun moveFile(pid: Int, parentId: String): Flow<Boolean> = requestFlow {
        emit(ApiHolder.get().updateFileNameCoroutine(pid, parentId).requireData())
    }

    suspend fun renameFile(entryId: String, folderName: String): Flow<Boolean> = requestFlow {
        emit(ApiHolder.get().updateSpaceNameCoroutine(entryId, folderName).requireData())
    }
}
