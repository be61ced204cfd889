/*
 * Wraps the scan workflow's network calls in flows: each method builds a request through
 * ApiHolder, runs it with collectWith inside show, and turns the success or failure branch into
 * emitted values. Template and card lookups emit the response and only log failures, the two
 * analysis uploads read the current user from CommentData and report failure as a false value, and
 * saving a file to a folder throws on failure.
 */
package app.scan

import android.util.Log
import api.ApiHolder
import app.bridge.LoginErrorHandler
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

class ScanRepository : LoginErrorHandler() {

    suspend fun getExamTemplateData(templateId: String): Flow<TemplateInfoEntity> = show {
        // On an error this only logs and emits nothing, so a collector gets no value rather than a
        // failure marker.
        ApiHolder.getMrzyApi().getExamTemplateInfo(templateId).collectWith({ code, e ->
            errorLog("getTemplateData ---->> 请求错误！！")
        }) {
            debugLog("getTemplateData ---->> $it")
            emit(it)
        }
    }

    suspend fun getTemplateData(cardId: String): Flow<CardInfoEntity> = show {
        ApiHolder.getMrzyApi().getCardInfo(cardId).collectWith({ code, e ->
            errorLog("getTemplateData ---->> 请求错误！！")
        }) {
            debugLog("getTemplateData ---->> $it")
            emit(it)
        }
    }

    suspend fun postAnalysis(templateId: String, images: ArrayList<String>,callback: ((Int, String) -> Unit)? = null): Flow<Pair<Boolean, String>> {
        // The optional callback is handed to show as its error callback; request failures are also
        // turned into a false pair below.
        return show(errorCallback = callback) {
            // The `!!` throws if no user data has been loaded yet, so callers must ensure a user
            // is set first.
            val userData = CommentData.get().userData.get()!!
            // A non-numeric templateId such as "12a" becomes 0 through toIntOrNull, and every
            // image URL goes into a single ImageUrlEntity.
            ApiHolder.getMrzyApi().uploadScanImages(
                ExamScanAnalyzerRequestEntity(
                    ScanTaskRequestEntity(
                        templateId = templateId.toIntOrNull() ?: 0,
                        images = arrayListOf(ImageUrlEntity(images)),
                        schoolId = userData.schoolEntity?.schoolId?.toInt() ?: 0
                    ), brand = JSScanProcessManager.getInstance().deviceName,
                    device = JSScanProcessManager.getInstance().deviceUuid
                )
            ).collectWith({ code, desc ->
                Log.d("uploadImage", "分析失败  code $code  desc $desc")
                // Failure is emitted as a value, so collectors must check the Boolean instead of
                // catching an exception.
                emit(Pair(false, "分析接口 请求 失败"))
            }) {
                emit(Pair(true, "成功"))
            }
        }
    }

    /**
     * 上传试卷图片
     */
    suspend fun postAnalysisImage(
        templateId: String,
        imageUrls: Array<String>
    ): Flow<Boolean> {
        return show<Boolean> {
            val user = CommentData.get().userData.get()!!
            // Without a school on the user, schoolId falls back to an empty string.
            ApiHolder.getMrzyApi().postAnalysisResult(
                openId = user.openId,
                template = templateId,
                imgUrls = imageUrls,
                schoolId = user.schoolEntity?.schoolId ?: "",
                brand = JSScanProcessManager.getInstance().deviceName
            ).collectWith({ code, desc ->
                emit(false)
            }) {
                // A completed request can still emit false when isSuccess reports failure.
                emit(it.isSuccess())
            }
        }
    }

    /**
     * Adds the uploaded file at fileUrl to the user's folder folderId; the flow gives the file's
     * name once it is saved.
     */
    suspend fun saveFileToFolder(
        openId: String,
        fileUrl: String,
        type: String,
        fileName: String,
        fileSize: Long,
        folderId: String
    ): Flow<String> = show {
        ApiHolder.getPortalApi().addUserFile(openId, fileUrl, type, fileName, fileSize, folderId).collectWith({ code, desc ->
            errorLog("saveFileToFolder ---->> $code $desc")
            // Throwing here ends the flow with an exception instead of emitting.
            throw IllegalStateException("saveFileToFolder ---->> $code $desc")
        }) {
            // The emitted name is the fileName argument, not a value read from the response.
            emit(fileName)
        }
    }

}
