package app.grade

import api.ApiHolder
import app.bridge.LoginErrorHandler
import app.util.showToast
import kotlinx.coroutines.flow.Flow

class GradeRepository : LoginErrorHandler() {

    /**
     * Emits the API result on success and null on failure. The API call takes schoolId before
     * gradeId, which is the reverse of this signature.
     */
    suspend fun addClass(
        gradeId: Int,
        schoolId: Int,
        year: Int,
        stage: Int,
        className: String,
        teacherName: String,
        remark: String? = null
    ): Flow<String?> = show {
        // 真正执行要发生的API
        val api = ApiHolder.getPortalApi()
        // 发生网络请求
        api
            .addClass(schoolId, gradeId, teacherName, stage, className, year, remark)
            .handle(
                onError = { _, _ ->
                    emit(null) // failure
                },
                onSuccess = { result ->
                    emit(result)
                }
            )
    }

    suspend fun joinClass(classCode: String, userId: Int, userType: Int): Flow<Boolean> = show {
        // 真正执行要发生的API
        val api = ApiHolder.getPortalApi()
        // 发生网络请求
        api.addClassUser(classCode, userId, userType)
            .handle(
                onError = { code, message ->
                    if (code == 201) {
                        // For code 201, the server's message is shown, or nothing if it is null.
                        // Any other failure code shows a generic toast, and every failure emits
                        // false.
                        message?.let { it.showToast() }
                    }else{
                        "添加失败".showToast()
                    }
                    emit(false)
                },
                onSuccess = {
                    emit(true)
                }
            )

    }

}
