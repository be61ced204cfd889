/*
 * Turns a paged album feed from the teacher class repository into grouped display rows, and
 * exposes a banner drawable chosen by night mode. fetchAlbums collects one page and converts each
 * album into a BelreBexPersonal with formatted date parts, tag reminder text and cover labels. It
 * appends each one to the shared personalAlbums list, then regroups that whole list and posts the
 * result. updateTopBanner is independent of the album flow and reads nightMode, which is fixed the
 * first time it is read.
 */
package app.belrebex

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.settings.DateUtils
import classes.repository.TeacherClassRepository
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPersonal
import com.obvario.mrzy.ui.teacher.classes.entity.CoverLabel
import app.core.AppContextHolder

class ClassGrownupPersonVM : BaseViewModel() {
    private val api: TeacherClassRepository by lazy { TeacherClassRepository() }
    /**
     * Evaluated once, on first access, so the banner keeps that choice even if the night period
     * later begins or ends.
     */
    private val nightMode by lazy { DateUtils.isNightTime() }
    val avatarLive = MutableLiveData<String>()
    val topBanner = MutableLiveData<Drawable>()
    val titleLive = MutableLiveData<String>()
    /**
     * Never cleared here; each page is appended, so every posted grouping covers all albums loaded
     * so far by this view model.
     */
    val personalAlbums: MutableList<BelreBexPersonal> = arrayListOf()

    /**
     * Returns a fresh LiveData on each call. It receives the grouped rows plus the size of this
     * page's raw response, not the group count. Nothing is posted when the response is null.
     */
    fun fetchAlbums(openId: String, page: Int, pageSize: Int): MutableLiveData<Pair<List<MutableList<BelreBexPersonal>>, Int>> {
        val data = MutableLiveData<Pair<List<MutableList<BelreBexPersonal>>, Int>>()
        vmLaunch {
            api.getAlbumPhotos(openId, page, pageSize).collect {
                if (null != it) {
                    it.forEach albums@ { group ->
                        var remindText: String? = null
                        // remindText stays null when tagUser is null or empty. One tag gives a
                        // sentence with that name; two or more join all names with "、" and append
                        // the count.
                        group.tagUser?.also { tags ->
                            if (tags.size == 1) {
                                remindText = "照片中提到了" + tags[0].userRealName
                            }
                            if (tags.size > 1) {
                                remindText =
                                    tags.map { tag -> tag.userRealName }
                                        .joinToString("、") + "等" + tags.size + "人也在照片中"
                            }
                        }

                        // All date fields come from the same parsed calendar, so the month, day
                        // and time used for grouping below stay consistent for each entry.
                        DateUtils.parseTimestamp(group.time).also { calendar ->
                            personalAlbums.add(
                                BelreBexPersonal(
                                    group.time,
                                    DateUtils.formatDate(calendar, 0),
                                    DateUtils.getChineseMonth(calendar),
                                    DateUtils.formatDate(calendar, 2),
                                    DateUtils.formatDate(calendar, 16),
                                    remindText,
                                    group.albumUrl,
                                    group.userAvatar,
                                    group.userRealName,
                                    group.content,
                                    group.type,
                                    group.albumId,
                                    group.classId,
                                    false,
                                    group.coverLabel?.let { labels ->
                                        arrayListOf<CoverLabel>().apply {
                                            // Each cover label is copied field by field into the
                                            // display type; a null coverLabel list is passed on as
                                            // null.
                                            labels.forEach { cover ->
                                                this.add(
                                                    CoverLabel(
                                                        cover.coverLabelId,
                                                        cover.coverLabel,
                                                        cover.x,
                                                        cover.y,
                                                        cover.labelRemark
                                                    )
                                                )
                                            }
                                        }
                                    }
                                )
                            )
                        }
                    }

                    // Group entries sharing the same month, day and time; the first entry of each day shows the day
                    val list = arrayListOf<MutableList<BelreBexPersonal>>()
                    var tempTime = ""
                    var tempMonth = ""
                    // Only adjacent entries merge, so the repository's order decides grouping.
                    // Example: A and B at March 5 10:00, C at March 5 11:00 and D on March 6 give
                    // [A,B], [C], [D], with showDay set on A and D.
                    personalAlbums.forEach { person ->
                        val groupTime = person.month + person.day + person.time
                        val dateTag = person.month + person.day
                        if (tempTime != groupTime) {
                            tempTime = groupTime
                            val group = arrayListOf<BelreBexPersonal>()
                            if (tempMonth != dateTag) {
                                tempMonth = dateTag
                                person.showDay = true
                            }
                            group.add(person)
                            list.add(group)
                        } else {
                            val last = list.last()
                            last.add(person)
                        }
                    }
                    // postValue may be called from any thread, whichever dispatcher the collector
                    // runs on.
                    data.postValue(Pair(list, it.size))
                }
            }
        }
        return data
    }

    fun updateTopBanner() {
        // setValue must run on the main thread.
        topBanner.setValue(
            ContextCompat.getDrawable(
                AppContextHolder.appContext(),
                if (nightMode)
                    R.mipmap.img_album_top_night
                else
                    R.mipmap.img_album_top_light
            )
        )
    }
}
