/*
 * Wraps portal API calls for creating and joining classes, each running inside the inherited show
 * block that returns a Flow. Each call's handle result is turned into one emitted value per
 * branch: the API result or null for addClass, and true or false for joinClass.
 */
package app.grade

import api.ApiHolder
import app.bridge.LoginErrorHandler
import app.util.showToast
import kotlinx.coroutines.flow.Flow

class GradeRepository : LoginErrorHandler() {

    /**
     * Emits the API result on success and null on failure. The API call takes classNum before
     * classGroup, which is the reverse of this signature.
     */
    suspend fun addClass(
        classGroup: Int,
        classNum: Int,
        classCnt: Int,
        flag: Int,
        schoolId: String,
        teacherOpenId: String,
        divClass: String? = null
    ): Flow<String?> = show {
        // 真正执行要发生的API
        val api = ApiHolder.getPortalApi()
        // 发生网络请求
        api
            .addClass(classNum, classGroup, teacherOpenId, flag, schoolId, classCnt, divClass)
            .handle(
                onError = { _, _ ->
                    emit(null) // failure
                },
                onSuccess = { result ->
                    emit(result)
                }
            )
    }

    /**
     * Emits true on success and false on any error, so callers get only a yes or no, while the
     * reason reaches the user through a toast.
     */
    suspend fun joinClass(openId: String, classId: Int, userType: Int): Flow<Boolean> = show {
        // 真正执行要发生的API
        val api = ApiHolder.getPortalApi()
        // 发生网络请求
        api.addClassUser(openId, classId, userType)
            .handle(
                onError = { code, message ->
                    if (code == 201) {
                        // Error code 201 shows the server's message, and nothing if it is null;
                        // every other code shows a fixed failure text instead.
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
