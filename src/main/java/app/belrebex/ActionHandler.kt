package app.belrebex

import android.content.Context
import androidx.fragment.app.Fragment
import app.base.BaseViewModel
import app.bridge.AliUploadManager
import app.dbhelper.DbHelp
import app.event.EventType
import app.event.MessageEvent
import app.util.showToast
import classes.repository.TeacherClassRepository
import com.obvario.mrzy.common_ui.entity.PhotoUpload
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import pager.PageFragmentAdapter
import photoedit.PhotoPreviewFragment
import photoedit.SelectStudentFragment

/**
 * The photo edit page: one preview page per picked photo (or video), "tag students" for the
 * current photo (tab three) and upload of every page with its caption and labels (tab one):
 * each file goes to OSS, then the album record is saved; when all are saved the album lists are
 * told to refresh and the page closes.
 */
class ActionHandler : BaseViewModel() {
    private val repository by lazy { TeacherClassRepository() }
    private var editable = false
    private var classId = 0
    private var className = ""
    private var spaceId = 0
    private var albumName = ""
    private lateinit var adapter: PageFragmentAdapter

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setClassId(classId: Int) {
        this.classId = classId
    }

    fun setClassName(className: String) {
        this.className = className
    }

    fun setSpaceId(spaceId: Int) {
        this.spaceId = spaceId
    }

    fun setAlbumName(albumName: String) {
        this.albumName = albumName
    }

    fun initPages(fragment: Fragment, photoList: List<String>?, isVideo: Boolean) {
        adapter = PageFragmentAdapter(fragment.childFragmentManager, fragment.lifecycle)
        adapter.setFragments(photoList.orEmpty().map { PhotoPreviewFragment.newInstance(it, isVideo) })
    }

    fun pagerAdapter(): PageFragmentAdapter = adapter

    /** Tags students on the current photo: the chosen ones come back through result key "1001". */
    fun onTabThreeClick(context: Context) {
        (context as? SecondActivity)?.showFragment(SelectStudentFragment.newInstance(classId))
    }

    /** Uploads every page, in page order. */
    fun onTabOneClick(context: Context) {
        val pages = adapter.fragments.filterIsInstance<PhotoPreviewFragment>()
        if (pages.isEmpty()) return
        val user = DbHelp.getUser() ?: return
        val entities = pages.map { it.uploadPhoto(editable) }
        val loading = LoadingDialog(context)
        loading.show(false, "上传中...")
        vmLaunch(Dispatchers.IO) {
            var saved = 0
            for (entity in entities) {
                var url: String? = null
                AliUploadManager.create().syncSingleFile(ALBUM_FOLDER_TYPE, entity.key, entity.localPath) { result, objectKey ->
                    if (result != null) url = MEDIA_HOST + objectKey
                }
                val remote = url ?: break
                entity.remoteUrl = remote
                entity.uploadSuccess = true
                val upload = PhotoUpload(
                    openId = user.openId,
                    classId = classId,
                    albumUrl = remote,
                    content = entity.content,
                    type = entity.fileType,
                    spaceId = if (spaceId == 0) null else spaceId,
                    coverLabel = entity.coverLabel
                )
                repository.uploadAlbumPhoto(upload).collect { ok ->
                    entity.submit = ok
                    if (ok) saved++
                }
                if (!entity.submit) break
            }
            withContext(Dispatchers.Main) {
                loading.dismiss()
                if (saved == entities.size) {
                    "上传成功".showToast()
                    EventBus.getDefault().post(MessageEvent(EventType.AlbumRefresh))
                    (context as? SecondActivity)?.popOrFinish()
                } else {
                    "上传失败".showToast()
                }
            }
        }
    }

    companion object {
        /** OSS folder type of class album media. */
        private const val ALBUM_FOLDER_TYPE = 7
        private const val MEDIA_HOST = "https://images.example/"
    }
}
