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
import request.show
import result.ApiResult
import java.util.Locale

class TeacherClassRepository : BaseRepository() {
    suspend fun addClass(
        id: Int,
        type: Int,
        myRole: Int,
        openId: Int,
        name: String,
        headImage: String,
        iconColor: String
    ): Flow<ApiResult<String>> = show {


        val appService = ApiHolder.instance
        // The service takes type before id, unlike this function's parameters, so keep the
        // argument order when editing either.
        emit(appService.addClassNewVersion(type, id, headImage, openId, name, myRole, iconColor))
    }

    suspend fun addBelreBexSpace(
        openId: Int,
        foldName: String,
        foldCover: String
    ): Flow<String?> = show {

        val appService = ApiHolder.instance
        val resultLiveData =
            appService.addBelreBexSpace(foldName, foldCover, openId)
        // Code 201 also shows a no-permission toast. Every error emits null, so collectors must
        // treat null as failure.
        resultLiveData.onResult(doSomethingOnError = { code, message ->
            if (code == 201) {
                showToast("您没有权限", 0)

            }
            emit(null)
        }) {
            emit(it)
        }
    }

    /**
     * Emits true on success and false on any error code; the error message is dropped.
     */
    suspend fun cancelShare(fileId: String, openId: Int): Flow<Boolean> = show {
        val appService = ApiHolder.instance

        val liveData = appService.deleteClassFileByOpenId(fileId, openId)
        liveData.onResult(doSomethingOnError = { code, mag ->
            emit(false)
        }) {

            emit(true)
        }
    }

    /**
     * Emits null on any error, otherwise the service result.
     */
    suspend fun deleteBelreBexSpace(openId: Int, spaceId: Int, classId: String): Flow<String?> =
        show {
            val appService = ApiHolder.instance
            val resultLiveData = appService.deleteBelreBexSpace(classId, spaceId, openId)
            resultLiveData.onResult(doSomethingOnError = { code, message ->
                emit(null)
            }) {
                emit(it)
            }
        }


    suspend fun verifyClassAdmin(classId: Int): Flow<Boolean> = show(
        flow = DeletePhotoFlow(classId)
    )

    /**
     * Sets each user's index letter and fuzzy-search spellings in place and returns the same
     * objects in their input order. For example, a first spelling starting with "z" gives "Z",
     * while a digit, a symbol or no spelling gives "#".
     */
    fun sortClassUsers(data: List<ClassUserInfo>): List<ClassUserInfo> {

        val mSourceDataList = ArrayList<ClassUserInfo>()
        for (sortModel in data) {


            //根据拼音获取首字母
            val spells = PinyinUtil.spell(sortModel.username)
            // "#" is the bucket for names whose first spelling is missing or does not start with a
            // letter A to Z.
            var sortString = "#"
            if (spells != null && spells.isNotEmpty()) {
                // Only the first character of the first spelling decides the letter. It is
                // upper-cased before the A to Z check so that lower-case spellings still match.
                val firstLetter = spells[0].substring(0, 1).uppercase(Locale.getDefault())
                if (firstLetter.matches(Regex("[A-Z]"))) {
                    sortString = firstLetter.uppercase(Locale.getDefault())
                }
            }
            sortModel.mSortLetters = sortString
            // This stays null when the name has no spelling.
            sortModel.mFuzzySearchKey = spells?.toMutableList()
            mSourceDataList.add(sortModel)
        }

        return mSourceDataList
    }

    suspend fun getLabelUsers(openId: Int): Flow<List<LabelUser>> = show(
        flow = GetAlbumLabelUserFlow(openId)
    )

    suspend fun getAlbumPhotos(
        classId: String,
        spaceId: Int,
        openId: Int
    ): Flow<List<AlbumPhoto>> = show(
        flow = GetAllAlbumFlow(classId, spaceId, openId)
    )

    suspend fun getAlbumFolds(openId: Int, classId: String): Flow<List<AlbumFold>> = show(
        flow = BelreBexFoldContinuation(classId, openId)
    )


    suspend fun getAlbumPhotosPage(
        spaceId: Int,
        classId: String,
        labelId: Int?,
        page: Int,
        openId: Int
    ): Flow<List<AlbumPhoto>> = show(
        flow = BelreBexPhotoFetcher(classId, spaceId, labelId, page, openId)
    )

    suspend fun getTeacherClassFiles(
        openId: Int,
        foldId: Int,
        fileType: Int,
        sort: Int,
        left: Int?,
        page: Pair<String, String>
    ): Flow<List<TeacherClassFile>> = show(
        flow = ClassFileFetcher(openId, fileType, sort, foldId, left, page)
    )

    suspend fun getClassUsers(
        classId: Int
    ): Flow<List<ClassUserInfo>> = show(
        flow = ClassStudentFetcher(classId)
    )

    suspend fun getDivClasses(
        classId: String,
        schoolId: Int,
        level: Int
    ): Flow<List<DivClassEntity>> = show(
        flow = DivClassListContinuation(classId, schoolId, level)
    )

    suspend fun searchAlbumPhotos(key: String, openId: Int, margin: Int): Flow<List<AlbumPhoto>> =
        show(
            flow = MyPhotoContinuation(key, openId, margin)
        )

    suspend fun removeAlbumPhoto(
        authCode: String,
        schoolId: Int,
        classId: Int
    ): Flow<Boolean> = show(
        flow = JoinClassContinuation(authCode, schoolId, classId)
    )

    suspend fun updateAlbumFold(
        phone: String,
        fold: Int,
        photoId: Int,
        openId: Int?
    ): Flow<Boolean> = show(
        flow = MovePhotoContinuation(phone, fold, photoId, openId)
    )

    suspend fun shareClass(
        classId: String,
        headImage: String,
        name: String,
        schoolId: String,
        openId: Int
    ): Flow<Boolean> = show(
        flow = ReportUserFlow(classId, headImage, name, schoolId, openId)
    )

    suspend fun createBelreBex(
        openId: Int,
        spaceId: Int,
        foldName: String,
        foldCover: String
    ): Flow<String> = show(
        flow = UpdateAlbumSpaceFlow(foldName, spaceId, foldCover, openId)
    )

    suspend fun uploadAlbumPhoto(param: PhotoUpload): Flow<Boolean> = show(
        flow = UploadPhotosFlow(param)
    )

}
