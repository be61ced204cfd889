/*
 * Wraps the portal API calls behind a teacher's class screens into Flows built by BaseRepository's
 * show builder. Some suspend methods fetch ApiHolder.getPortalApi() and emit inline. The rest hand
 * show a helper object, or a method reference on one, that carries the call's arguments. Callers
 * get a raw ApiResult, a nullable value, or a Boolean that marks success. sortClassUsers is the
 * only member that is not suspending; it tags member records with pinyin initials and search keys
 * for grouping.
 */
package classes.repository

import app.util.showToast
import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.AlbumFold
import com.obvario.mrzy.common_ui.entity.AlbumPhoto
import com.obvario.mrzy.common_ui.entity.PhotoUpload
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity
import com.obvario.mrzy.ui.teacher.classes.entity.LabelUser
import kotlinx.coroutines.flow.Flow
import pinyin.PinyinUtil
import mironix.BaseRepository
import response.ApiResult
import java.util.Locale

class TeacherClassRepository : BaseRepository() {
    /**
     * Emits the ApiResult without unwrapping it. The service takes type before id, the reverse of
     * this signature's order.
     */
    suspend fun addClass(
        id: Int,
        type: Int,
        myRole: Int,
        openId: Int,
        name: String,
        headImage: String,
        iconColor: String?
    ): Flow<ApiResult<String>> = show {


        val appService = ApiHolder.getPortalApi()
        emit(appService.addClass(type, id, headImage, openId, name, myRole, iconColor))
    }

    suspend fun addBelreBexSpace(
        classId: Int,
        openId: String,
        spaceName: String
    ): Flow<String?> = show {

        val appService = ApiHolder.getPortalApi()
        val resultLiveData =
            appService.addBelreBexSpace(openId, spaceName, classId)
        // On error, code 201 also shows the fixed toast. Every error emits null, while the success
        // branch emits the server's string.
        resultLiveData.onResult(error = { code, message ->
            if (code == 201) {
                "您没有权限".showToast(0)

            }
            emit(null)
        }) {
            emit(it)
        }
    }

    suspend fun cancelShare(openId: String, fileId: Int): Flow<Boolean> = show {
        val appService = ApiHolder.getPortalApi()

        val liveData = appService.deleteClassFileByOpenId(openId, fileId)
        // Error code and message are ignored; both outcomes become a Boolean.
        liveData.onResult(error = { code, mag ->
            emit(false)
        }) {

            emit(true)
        }
    }

    suspend fun deleteBelreBexSpace(classId: Int, spaceId: Int, openId: String): Flow<String?> =
        show {
            val appService = ApiHolder.getPortalApi()
            val resultLiveData = appService.deleteMyBelreBexSpace(openId, spaceId, classId)
            // Null marks failure, as in addBelreBexSpace, but no toast is shown here.
            resultLiveData.onResult(error = { code, message ->
                emit(null)
            }) {
                emit(it)
            }
        }


    /**
     * The bound reference captures albumId when the DeletePhotoFlow is built, before show runs it.
     */
    suspend fun verifyClassAdmin(albumId: Int): Flow<Boolean> = show(
        block = DeletePhotoFlow(albumId)::collectDeletePhoto
    )

    fun sortClassUsers(data: List<ClassUserInfo>): List<ClassUserInfo> {

        val mSourceDataList = ArrayList<ClassUserInfo>()
        for (sortModel in data) {


            //根据拼音获取首字母
            val spells = PinyinUtil.spell(sortModel.username)
            // '#' is the bucket for names with no spellings or a first letter outside A-Z. For
            // example, a first spelling "zhang" gives "Z", and one starting with "3" stays "#".
            var sortString = "#"
            if (spells != null && spells.isNotEmpty()) {
                // Uppercasing before the regex lets lowercase pinyin match [A-Z].
                val firstLetter = spells[0].substring(0, 1).uppercase(Locale.getDefault())
                if (firstLetter.matches(Regex("[A-Z]"))) {
                    sortString = firstLetter.uppercase(Locale.getDefault())
                }
            }
            // Writes into the passed-in objects, so the caller's elements change too.
            // mFuzzySearchKey gets a mutable copy of the spellings, or null when spell returned
            // null.
            sortModel.mSortLetters = sortString
            sortModel.mFuzzySearchKey = spells?.toMutableList()
            mSourceDataList.add(sortModel)
        }

        // The returned list keeps the input order.
        return mSourceDataList
    }

    suspend fun getLabelUsers(coverLabelId: Int): Flow<List<LabelUser>?> = show(
        block = GetAlbumLabelUserFlow(coverLabelId)::collectLabelUsers
    )

    suspend fun getAlbumPhotos(
        openId: String,
        start: Int,
        num: Int
    ): Flow<List<AlbumPhoto>?> = show(
        block = GetAllAlbumFlow(openId, start, num)::collectAllAlbums
    )

    /**
     * Inside the lambda, this is show's receiver and is passed to collectAlbumFolds. Note that
     * openId comes before classId.
     */
    suspend fun getAlbumFolds(classId: Int, openId: String): Flow<List<AlbumFold>?> = show(
        block = { collectAlbumFolds(this, openId, classId) }
    )


    /**
     * classId is a String here, while the other methods take an Int.
     */
    suspend fun getAlbumPhotosPage(
        spaceId: Int,
        classId: String,
        labelId: Int?,
        page: Int,
        openId: Int
    ): Flow<List<AlbumPhoto>?> = show(
        block = { collectAlbumPhotos(this, classId, spaceId, labelId, page, openId) }
    )

    /**
     * Arguments are reordered for collectClassFiles: page and pageSize come before grade.
     * subjectId and extensions may be null.
     */
    suspend fun getTeacherClassFiles(
        schoolId: Int,
        grade: Int,
        page: Int,
        pageSize: Int,
        subjectId: Int?,
        extensions: Pair<String, String>?
    ): Flow<List<TeacherClassFile>?> = show(
        block = { collectClassFiles(this, schoolId, page, pageSize, grade, subjectId, extensions) }
    )

    suspend fun getClassUsers(
        classId: Int
    ): Flow<List<ClassUserInfo>?> = show(
        block = { collectClassStudents(this, classId) }
    )

    /**
     * This is the only list method here whose Flow element is not nullable.
     */
    suspend fun getDivClasses(
        openId: String,
        start: Int,
        num: Int
    ): Flow<List<DivClassEntity>> = show(
        block = DivClassListContinuation(openId, start, num)::invokeWithCollector
    )

    suspend fun searchAlbumPhotos(openId: String, start: Int, num: Int): Flow<List<AlbumPhoto>?> =
        show(
            block = MyPhotoContinuation(openId, start, num)::invokeWithCollector
        )

    suspend fun removeAlbumPhoto(
        openId: String,
        classId: Int,
        userType: Int
    ): Flow<Boolean> = show(
        block = JoinClassContinuation(openId, classId, userType)::invokeWithCollector
    )

    suspend fun updateAlbumFold(
        openId: String,
        albumId: Int,
        classId: Int,
        spaceId: Int?
    ): Flow<Boolean> = show(
        block = MovePhotoContinuation(openId, albumId, classId, spaceId)::invokeWithCollector
    )

    /**
     * The ReportUserFlow instance itself is the block, not a method reference on it.
     */
    suspend fun shareClass(
        openId: String,
        reportOpenId: String,
        content: String,
        cover: String,
        type: Int
    ): Flow<Boolean> = show(
        block = ReportUserFlow(openId, reportOpenId, content, cover, type)
    )

    /**
     * UpdateAlbumSpaceFlow takes openId, spaceId, spaceName and classId in that order.
     */
    suspend fun createBelreBex(
        classId: Int,
        spaceId: Int,
        openId: String,
        spaceName: String
    ): Flow<String?> = show(
        block = UpdateAlbumSpaceFlow(openId, spaceId, spaceName, classId)
    )

    suspend fun uploadAlbumPhoto(param: PhotoUpload): Flow<Boolean> = show(
        block = UploadPhotosFlow(param)
    )

}
