package app.scan

import android.util.Log
import api.ApiHolder
import app.bridge.BaseToolbarBinding
import app.request.flow
import app.scan3.JSScanProcessManager
import app.util.debugLog
import app.util.errorLog
import app.viewmodel.CommentData
import com.obvario.mrzy.common_ui.homo.entity.CardInfoEntity
import com.obvario.mrzy.common_ui.homo.entity.TemplateInfoEntity
import com.obvario.mrzy.ui.teacher.home.entity.ExamScanAnalyzerRequestEntity
import com.obvario.mrzy.ui.teacher.home.entity.ImageUrlEntity
import com.obvario.mrzy.ui.teacher.home.entity.ScanTaskRequestEntity
import kotlinx.coroutines.flow.Flow

class ScanRepository : BaseToolbarBinding() {

    suspend fun getExamTemplateData(templateId: String): Flow<TemplateInfoEntity> = flow {
        // The error branch only logs, so a failed request completes this flow without emitting
        // anything.
        ApiHolder.instance.getMrzyApi().getExamTemplateInfo(templateId).collectWith({ code, e ->
            errorLog("getTemplateData ---->> 请求错误！！")
        }) {
            debugLog("getTemplateData ---->> $it")
            emit(it)
        }
    }

    suspend fun getTemplateData(cardId: String): Flow<CardInfoEntity> = flow {
        // As above, a failed request emits nothing.
        ApiHolder.instance.getMrzyApi().getCardInfo(examCardId = cardId).collectWith({ code, e ->
            errorLog("getTemplateData ---->> 请求错误！！")
        }) {
            debugLog("getTemplateData ---->> $it")
            emit(it)
        }
    }

    suspend fun postAnalysis(templateId: String, images: ArrayList<String>,callback: ((Int, String) -> Unit)? = null): Flow<Pair<Boolean, String>> {
        return flow(callback = callback) {
            // Throws if no user has been observed yet; the exception surfaces when the flow is
            // collected.
            val userData = CommentData.get().observerUser.get()!!
            ApiHolder.instance.getMrzyApi().uploadScanImages(
                ExamScanAnalyzerRequestEntity(
                    ScanTaskRequestEntity(
                        examTemplateId = templateId.toIntOrNull() ?: 0,
                        imageUrl = arrayListOf(ImageUrlEntity(images)),
                        schoolId = userData.schoolEntity?.schoolId?.toInt() ?: 0
                    ), deviceId = JSScanProcessManager.getInstance().getDeviceName(),
                    deviceNo = JSScanProcessManager.getInstance().getDeviceUuid()
                )
            ).collectWith({ count, bug ->
                Log.d("uploadImage", "分析失败  code $count  desc $bug")
                // The failure branch also emits true as the first value, so callers can tell it
                // from success only by the message text.
                emit(Pair(true, "分析接口 请求 失败"))
            }) {
                emit(Pair(true, "成功"))
            }
        }
    }

    /**
     * 上传试卷图片
     */
    suspend fun postAnalysisImage(
        deviceNo: String,
        schoolImg: Array<String>
    ): Flow<Boolean> {
        return flow<Boolean> {
            val user = CommentData.get().observerUser.get()!!
            ApiHolder.instance.getMrzyApi().login(
                code = user.openId,
                deviceNo = deviceNo,
                images = schoolImg,
                schoolId = user.schoolEntity?.schoolId ?: "",
                deviceName = JSScanProcessManager.getInstance().getDeviceName()
            ).collectWith({ code, desc ->
                emit(false)
            }) {
                // Both a failed request and an unsuccessful response emit false.
                emit(it.isSuccess())
            }
        }
    }

}
