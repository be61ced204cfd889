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
        // The service takes type before id, unlike this function's parameters, so keep the
        // argument order when editing either.
        emit(appService.addClass(type, id, headImage, openId, name, myRole, iconColor))
    }

    suspend fun addBelreBexSpace(
        openId: Int,
        foldName: String,
        foldCover: String
    ): Flow<String?> = show {

        val appService = ApiHolder.getPortalApi()
        val resultLiveData =
            appService.addBelreBexSpace(foldName, foldCover, openId)
        // Code 201 also shows a no-permission toast. Every error emits null, so collectors must
        // treat null as failure.
        resultLiveData.onResult(error = { code, message ->
            if (code == 201) {
                "您没有权限".showToast(0)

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
        val appService = ApiHolder.getPortalApi()

        val liveData = appService.deleteClassFileByOpenId(fileId, openId)
        liveData.onResult(error = { code, mag ->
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
            val appService = ApiHolder.getPortalApi()
            val resultLiveData = appService.deleteMyBelreBexSpace(classId, spaceId, openId)
            resultLiveData.onResult(error = { code, message ->
                emit(null)
            }) {
                emit(it)
            }
        }


    suspend fun verifyClassAdmin(classId: Int): Flow<Boolean> = show(
        block = DeletePhotoFlow(classId)::collectDeletePhoto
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

    suspend fun getLabelUsers(openId: Int): Flow<List<LabelUser>?> = show(
        block = GetAlbumLabelUserFlow(openId)::collectLabelUsers
    )

    suspend fun getAlbumPhotos(
        classId: String,
        spaceId: Int,
        openId: Int
    ): Flow<List<AlbumPhoto>?> = show(
        block = GetAllAlbumFlow(classId, spaceId, openId)::collectAllAlbums
    )

    suspend fun getAlbumFolds(openId: Int, classId: String): Flow<List<AlbumFold>?> = show(
        block = { collectAlbumFolds(this, classId, openId) }
    )


    suspend fun getAlbumPhotosPage(
        spaceId: Int,
        classId: String,
        labelId: Int?,
        page: Int,
        openId: Int
    ): Flow<List<AlbumPhoto>?> = show(
        block = { collectAlbumPhotos(this, classId, spaceId, labelId, page, openId) }
    )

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

    suspend fun getDivClasses(
        classId: String,
        schoolId: Int,
        level: Int
    ): Flow<List<DivClassEntity>> = show(
        block = DivClassListContinuation(classId, schoolId, level)::invokeWithCollector
    )

    suspend fun searchAlbumPhotos(key: String, openId: Int, margin: Int): Flow<List<AlbumPhoto>?> =
        show(
            block = MyPhotoContinuation(key, openId, margin)::invokeWithCollector
        )

    suspend fun removeAlbumPhoto(
        authCode: String,
        schoolId: Int,
        classId: Int
    ): Flow<Boolean> = show(
        block = JoinClassContinuation(authCode, schoolId, classId)::invokeWithCollector
    )

    suspend fun updateAlbumFold(
        phone: String,
        fold: Int,
        photoId: Int,
        openId: Int?
    ): Flow<Boolean> = show(
        block = MovePhotoContinuation(phone, fold, photoId, openId)::invokeWithCollector
    )

    suspend fun shareClass(
        classId: String,
        headImage: String,
        name: String,
        schoolId: String,
        openId: Int
    ): Flow<Boolean> = show(
        block = ReportUserFlow(classId, headImage, name, schoolId, openId)
    )

    suspend fun createBelreBex(
        openId: Int,
        spaceId: Int,
        foldName: String,
        foldCover: String
    ): Flow<String?> = show(
        block = UpdateAlbumSpaceFlow(foldName, spaceId, foldCover, openId)
    )

    suspend fun uploadAlbumPhoto(param: PhotoUpload): Flow<Boolean> = show(
        block = UploadPhotosFlow(param)
    )

}
