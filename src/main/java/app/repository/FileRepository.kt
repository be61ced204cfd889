package app.repository

import api.ApiHolder
import kotlinx.coroutines.flow.flow
import app.bridge.LoginErrorHandler
import model.FolderItem
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll

/**
 * Wraps portal API calls in flows that hand each request's outcome to the collector; the methods
 * built with the flow builder send their request only when their flow is collected.
 */
class FileRepository: LoginErrorHandler() {

    fun getClassFile(
        schoolId: Int,
        page: Int,
        classId: Int,
        subject: Int? = null,
        types: Pair<String, String>? = null
    ) = flow {
        // The page number becomes an offset with a fixed page size of 16, so page 2 asks for 16
        // items starting at 32; a null types pair sends an empty string for both type fields.
        ApiHolder.getPortalApi().getClassFile(
            schoolId,
            page * 16,
            16,
            classId,
            subject,
            types?.first ?: "",
            types?.second ?: ""
        )
            .onResult(
                error = { _, _ -> emit(null) },
                success = { emit(it) }
            )
    }

    fun getMyFileSpace() = flow {
        val api = ApiHolder.getPortalApi()
        // An error emits null instead of a folder list, so collectors must read null as a failed
        // request.
        api.getMyFileSpace().onResult(
            error = { _, _ -> emit(null) },
            success = { this.emit(it) }
        )
    }

    fun deleteSchoolFile(fileId: Int) = flow {

        // Unlike getClassFile and getMyFileSpace, no error callback is passed here, so this block
        // provides no null value on failure.
        ApiHolder.getPortalApi().deleteSchoolFile(fileId).onResult(success = {

            this.emit(it)

        })

    }

    suspend fun addUserFileSpace(spaceName: String, extraData: String): Flow<Boolean> = requestFlow {
        // Any error code becomes false and any success becomes true, so callers learn only whether
        // the space was added.
        ApiHolder.getPortalApi().addUserFileSpace(spaceName, extraData).handleAllCode(
            onErrorCode = { _, _ ->
                emit(false)
            },
            onSuccess = {
                emit(true)
            }
        )
    }

    suspend fun deleteClassFile(pid: Int): Flow<String> = requestFlow {
        // Both outcomes emit a String: the error message, or "" when it is null, or the success
        // data, so the type alone does not separate success from failure.
        ApiHolder.getPortalApi().deleteClassFile(pid).handleAllCode(
            onErrorCode = { _, str ->
                emit(str ?: "")
            },
            onSuccess = {
                emit(it)
            }
        )
    }

    suspend fun deleteFile(pid: Int): Flow<Boolean> = requestFlow {
        ApiHolder.getPortalApi().deleteFile(pid).handleAllCode(
            onErrorCode = { _, _ ->
                emit(false)
            },
            onSuccess = {
                emit(true)
            }
        )
    }

    suspend fun deleteFolder(entryId: String): Flow<Boolean> = requestFlow {
        // Success counts as true only when the payload equals "1"; any other success payload gives
        // false, the same as an error code.
        ApiHolder.getPortalApi().deleteMyFileSpace(entryId).handleAllCode(
            onErrorCode = { _, _ ->
                emit(false)
            },
            onSuccess = {
                emit(it == "1")
            }
        )
    }

    suspend fun getFileUrl(pid: Int): Flow<String> = requestFlow {
        emit(ApiHolder.getPortalApi().deleteSchoolFile(pid).requireData())
    }

    suspend fun listClassFiles(
        schoolId: Int,
        classId: Int,
        page: Int,
        subject: Int?,
        types: Pair<String, String>?
    ): Flow<List<TeacherClassFile>?> = requestFlow {
        // Reuses getClassFile, so a failed request reaches the collector as a null list.
        emitAll(getClassFile(schoolId, page, classId, subject, types))
    }

    suspend fun getFileSpaceList(): Flow<ArrayList<FolderItem>> = requestFlow {
        // Unlike getMyFileSpace, this path has no null branch; it emits whatever requireData
        // returns.
        emit(ApiHolder.getPortalApi().getMyFileSpace().requireData())
    }

    suspend fun listPersonalFiles(
        schoolId: String,
        folderId: String,
        page: Int,
        types: Pair<String, String>?
    ): Flow<List<TeacherClassFile>?> = requestFlow {
        // The fetch object is invoked with this flow's collector, so that object does the
        // emitting.
        PersonalFileFetch(schoolId, page, folderId, types)(this)
    }

    suspend fun listSchoolFiles(
        schoolId: String,
        page: Int,
        types: Pair<String, String>?
    ): Flow<List<TeacherClassFile>?> = requestFlow {
        SchoolFileFetch(schoolId, page, types)(this)
    }

    suspend fun moveUserFile(fileId: Int, folderId: String): Flow<Boolean> = requestFlow {
        MoveUserFile(fileId, folderId)(this)
    }

    suspend fun shareClassFile(fileId: Int, classId: String, subject: Int): Flow<String> = requestFlow {
        ShareClassFile(fileId, classId, subject)(this)
    }

    suspend fun shareSchoolFile(fileId: Int, schoolId: String, subject: Int): Flow<String> = requestFlow {
        ShareSchoolFileCoroutine(fileId, schoolId, subject).invoke(this)
    }

    suspend fun updateFileName(fileId: Int, name: String): Flow<Boolean> = requestFlow {
        UpdateFileNameCoroutine(fileId, name)(this)
    }

    suspend fun updateSpaceName(entryId: String, folderName: String): Flow<Boolean> = requestFlow {
        // This step calls update explicitly, while the other helpers are invoked directly.
        UpdateSpaceNameCoroutine(entryId, folderName).update(this)
    }
}
