package app.belrebex

import android.Manifest
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.classes.PhotoPickerPopup
import app.dbhelper.DbHelp
import app.settings.FileUtils
import app.settings.PickerEngine
import app.settings.ResourceUtils
import app.storage.VideoPathProvider
import app.teacher.belrebex.BelreBexPhotoFragment
import app.util.showToast
import app.widget.LoadingDialog
import classes.repository.TeacherClassRepository
import cb.a_2
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import com.obvario.mrzy.ui.teacher.classes.entity.CoverLabel
import fb.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pa.u_2
import xf.b_2
import java.io.File

/**
 * Holds the class context (classId, albumType, className, classCode) that openPreview passes on to
 * the photo edit screen.
 */
class BelreBexPhotoVM : BaseViewModel() {

    private val repository by lazy {
        TeacherClassRepository()
    }
    var classId: Int? = null
    var albumType = 0
    var className: String? = null
    var classCode: String? = null
    val permissionGranted = MutableLiveData<Boolean>()

    /**
     * Cap in bits per second, the unit of METADATA_KEY_BITRATE: 800 * 1000 = 800,000, so a
     * 2,500,000 source is handed over as 800,000, while a 500,000 source keeps its own rate.
     */
    private val maxBitrate = 800 * 1000

    /**
     * Returns a new LiveData on every call, posted once after the whole flow has been collected.
     * Null or empty pages add nothing, so an empty list is posted. If getUser() returns null,
     * nothing is ever posted.
     */
    fun getBelreBexPhoto(
        albumType: Int,
        keyId: Int?,
        lateBirthday: Int,
        pageNum: Int,
    ):
            MutableLiveData<List<BelreBexPhotoEntity>> {
        val stateLiveData = MutableLiveData<List<BelreBexPhotoEntity>>()
        vmLaunch {
            val data = DbHelp.instance.getUser()
            data?.let {
                // A key id of 0 is sent as no key
                var lateId = keyId
                if (keyId == 0) {
                    lateId = null
                }
                val flow = repository.getAlbumPhotosPage(
                    albumType, data.openId,lateId, lateBirthday, pageNum
                )
                val list = mutableListOf<BelreBexPhotoEntity>()
                flow.collect {
                    if (!it.isNullOrEmpty()) {
                        it.forEach {
                            val coverLabel = it.coverLabel?.map { bean ->

                                CoverLabel(
                                    bean.coverLabelId,
                                    bean.coverLabel,
                                    bean.x,
                                    bean.y,
                                    bean.labelRemark
                                )
                            }

                            list.add(
                                BelreBexPhotoEntity(
                                    "${it.userRealName}上传",
                                    it.time, it.albumUrl, it.userAvatar, it.content, it.type,
                                    it.albumId, it.classId, coverLabel
                                )
                            )

                        }
                    }
                }
                // postValue because vmLaunch may not run on the main thread.
                stateLiveData.postValue(list)
            }
        }
        return stateLiveData
    }

    fun showPermissionDialog(fragment: BelreBexPhotoFragment, view: View) {
        val context = fragment.requireContext()
        val permissionGuidePopupWindow = PhotoPickerPopup(context)
        permissionGuidePopupWindow.setOnAlbumClick {
            b_2.a(fragment.k())
                .b(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .d { chain, permissions ->
                    chain.a(
                        permissions,
                        ResourceUtils.instance.getStringById(R.string.request_permission_camera_processing),
                        ResourceUtils.instance.getStringById(R.string.textConfirm),
                        ResourceUtils.instance.getStringById(R.string.textCancel)
                    )
                }
                .e { chain, permissions ->
                    chain.a(
                        permissions,
                        ResourceUtils.instance.getStringById(R.string.request_permission_camera_processing),
                        ResourceUtils.instance.getStringById(R.string.settings),
                        ResourceUtils.instance.getStringById(R.string.textCancel)
                    )
                }
                .f { all, granted, denied ->
                    if (all) {
                        // Only sets the flag; whatever observes permissionGranted acts on it.
                        permissionGranted.value = true
                    } else {
                        showToast("您拒绝了相机权限")
                    }
                }

            // The popup closes as soon as the request chain is built; the outcome arrives later in
            // the f callback.
            permissionGuidePopupWindow.dismiss()


        }
        permissionGuidePopupWindow.setOnCameraClick {
            b_2.a(fragment.k())
                .b(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .d { chain, permissions ->
                    chain.a(
                        permissions,
                        ResourceUtils.instance.getStringById(R.string.request_permission_write_external),
                        ResourceUtils.instance.getStringById(R.string.textConfirm),
                        ResourceUtils.instance.getStringById(R.string.textCancel)
                    )
                }
                .e { chain, permissions ->
                    chain.a(
                        permissions,
                        ResourceUtils.instance.getStringById(R.string.request_permission_write_external),
                        ResourceUtils.instance.getStringById(R.string.settings),
                        ResourceUtils.instance.getStringById(R.string.textCancel)
                    )
                }
                .f { all, granted, denied ->
                    if (all) {
                        openAlbumPicker(fragment)
                    } else {
                        showToast("您拒绝了读写权限")
                    }
                }
            permissionGuidePopupWindow.dismiss()
        }
        permissionGuidePopupWindow.showAboveView(view)
    }

    // Opens the media picker; picked videos are compressed before the preview opens
    fun openAlbumPicker(fragment: Fragment) {
        u_2.b(fragment)
            .g(ya.a_2.s())
            .q(R.style.picture_WeChat_style)
            .m(9)
            .a(90)
            .r(60)
            .b(51200L)
            .j(false)
            .n(1)
            .g(true)
            .f(false)
            .k(true)
            .h(true)
            .d(PickerEngine.create())
            .c(object : m_2 {
                override fun b(result: MutableList<a_2>) {
                    // The first picked item's B() string decides the branch for the whole batch:
                    // if it contains "video", every picked item goes through compression,
                    // otherwise every item takes the image path below.
                    val strings = result[0].B()
                    if (!strings.contains("video")) {
                        val resultImageData = ArrayList<String>()
                        resultImageData.addAll(result.map {
                            // Checked in order and the first true test wins: P() selects D(), then
                            // L() selects c(), otherwise H().
                            if (it.P()) {
                                it.D()
                            } else if (it.L()) {
                                it.c()
                            } else {
                                it.H()
                            }
                        })
                        openPreview(fragment, resultImageData, false)
                    } else {
                        val context = fragment.requireContext()
                        val progressDialog = LoadingDialog(context)
                        progressDialog.show(true, "开始压缩...")
                        // Compression runs off the main thread; the dialog dismissal and the
                        // preview are switched back to Main because they touch views.
                        val mainScope = CoroutineScope(Dispatchers.IO)
                        mainScope.launch {
                            val destination =
                                File(VideoPathProvider.instance.getPath())
                            // mkdir creates only the last path segment, so the parent directory
                            // must already exist.
                            if (!destination.exists()) {
                                File(VideoPathProvider.instance.getPath()).mkdir()
                            }
                            val resultPaths = ArrayList<String>()
                            // One retriever serves every item; each setDataSource replaces the
                            // previous source.
                            val mediaMetadataRetriever = MediaMetadataRetriever()
                            result.forEach {
                                mediaMetadataRetriever.setDataSource(it.H())
                                val videoWidth = mediaMetadataRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                                )?.toInt()
                                val videoHeight = mediaMetadataRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                                )?.toInt()
                                // A missing bitrate becomes 0, which is below the cap and passes
                                // through unchanged; a missing width or height is passed as 0
                                // below.
                                var bitrate = mediaMetadataRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_BITRATE
                                )?.toInt() ?: 0
                                // Cap the bitrate handed to the compressor
                                if (bitrate >= maxBitrate) {
                                    bitrate = maxBitrate
                                }

                                val resultPath =
                                    la.a_2.b(
                                        fragment.u()
                                    ).a(
                                        it.H(),
                                        VideoPathProvider.instance.getPath(),
                                        videoWidth ?: 0,
                                        videoHeight ?: 0,
                                        bitrate
                                    )
                                // Output paths keep the order of the picked items.
                                resultPaths.add(resultPath)
                            }
                            // The log compares only the first output with the first input's I()
                            // size.
                            val file = File(resultPaths[0])
                            println("压缩成功:fileSize:${
                                FileUtils.instance.formatFileSize(
                                    file.length(),
                                    0
                                )
                            },原始大小:${
                                FileUtils.instance.formatFileSize(result[0].I(), 0)
                            }")
                            withContext(Dispatchers.Main) {
                                progressDialog.dismiss()
                                openPreview(fragment, resultPaths, true)
                            }
                        }

                    }
                }

                override fun a() {

                }

            })
    }

    /**
     * A null classId is sent as 0. The list is copied into a new ArrayList, so later changes to
     * photoList do not reach the started screen.
     */
    fun openPreview(
        fragment: Fragment,
        photoList: List<String>,
        isVideo: Boolean
    ) {
        val requireActivity = fragment.requireActivity()
        SecondActivity.startPhotoEdit(
            requireActivity,
            classId ?: 0,
            albumType,
            className, classCode, isVideo,
            ArrayList(photoList)
        )
    }
}
