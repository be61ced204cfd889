/*
 * Loads one page of the current user's album photos and exposes them as LiveData. The caller gets
 * an empty LiveData at once. A coroutine started by vmLaunch reads the stored user, collects the
 * repository flow and maps each item into a BelreBexPhotoEntity with copied cover labels. It posts
 * the whole list after the flow completes.
 */
package app.belrebex

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dbhelper.DbHelp
import classes.repository.TeacherClassRepository
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import com.obvario.mrzy.ui.teacher.classes.entity.CoverLabel
import kotlinx.coroutines.flow.collect

class BelreBexMyVM : BaseViewModel() {
    /**
     * The repository is created on first access and reused by later calls.
     */
    private val repository: TeacherClassRepository by lazy {
        TeacherClassRepository()
    }

    val rep get() = repository

    /**
     * Each call returns a new LiveData; when no user is stored, nothing is ever posted to it.
     */
    fun getMyPhoto(page: Int, pageSize: Int): MutableLiveData<List<BelreBexPhotoEntity>> {
        val liveData = MutableLiveData<List<BelreBexPhotoEntity>>()
        vmLaunch {

            val user = DbHelp.getUser()
            if (user == null) {
                return@vmLaunch
            }

            val result = mutableListOf<BelreBexPhotoEntity>()
            // Every emission adds to the same list, and null emissions add nothing. The list is
            // posted only after collect returns.
            rep.getAlbumPhotos(user.openId, page, pageSize).collect {
                it?.forEach { entity ->

                    val covers = entity.coverLabel?.map { label ->
                        CoverLabel(
                            coverLabelId = label.coverLabelId,
                            coverLabel = label.coverLabel,
                            x = label.x,
                            y = label.y,
                            labelRemark = label.labelRemark
                        )
                    }

                    // The first argument appends 上传 to the uploader's name, so a userRealName of
                    // "A" becomes "A上传".
                    val photo = BelreBexPhotoEntity(
                        "${entity.userRealName}上传",
                        entity.time,
                        entity.albumUrl,
                        entity.userAvatar,
                        entity.content,
                        entity.type,
                        entity.albumId,
                        entity.classId,
                        covers
                    )
                    result.add(photo)
                }
            }
            liveData.postValue(result)
        }
        return liveData
    }

}
