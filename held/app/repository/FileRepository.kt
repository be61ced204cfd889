package app.repository

import api.ApiHolder
import kotlinx.coroutines.flow.flow

class FileRepository {

    /**
     * Emits null when the request fails, so collectors must handle null.
     */
    fun getClassFile(
        classId: Int,
        page: Int,
        taskType: Int,
        sort: Int? = null,
        filterTime: Pair<String, String>? = null
    ) = flow {
        // Page is zero-based and each page holds 16 items, so page 2 requests offset 32, count 16.
        ApiHolder.api.getClassFile(
            classId,
            page * 16,
            16,
            taskType,
            sort,
            filterTime?.first,
            filterTime?.second
        )
            .onResult(
                errorBlock = { _, _ -> emit(null) },
                successBlock = { emit(it) }
            )
    }

    fun getMyFileSpace() = flow {
        val api = ApiHolder.api
        api.getMyFileSpace().onResult(
            errorBlock = { _, _ -> emit(null) },
            successBlock = { this.emit(it) }
        )
    }

    /**
     * Emits true on success and false on any error.
     */
    fun deleteFolder(folderId: String) = flow {
        ApiHolder.api.deleteMyFileSpace(folderId).onResult(
            errorBlock = { _, _ ->
                this.emit(false)
            },
            successBlock = {
                this.emit(true)
            }
        )
    }

    fun deleteSchoolFile(fileId: Int) = flow {

        ApiHolder.api.deleteSchoolFile(fileId).onResult(successBlock = {

            this.emit(it)

        })

    }

}
