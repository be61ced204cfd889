/*
 * Fetches a class album's photos for display, and runs the flow that adds new media: a permission
 * popup, then the media picker, then an optional video compression step, then the photo edit
 * screen. Album pages come from TeacherClassRepository and are turned into BelreBexPhotoEntity
 * items, which reach the caller through a new LiveData on each call. The add flow is chained by
 * callbacks. The album button, once storage permission is granted, calls openAlbumPicker, and the
 * picker result goes to openPreview either directly for images or after background compression for
 * videos. The camera button only sets permissionGranted, so whoever observes it decides what comes
 * next.
 */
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
import app.settings.Glide4Engine
import app.settings.ResourceUtils
import app.storage.VideoPathProvider
import app.teacher.belrebex.BelreBexPhotoFragment
import app.util.showToast
import dialog.LoadingDialog
import classes.repository.TeacherClassRepository
import com.luck.picture.lib.entity.LocalMedia
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import com.obvario.mrzy.ui.teacher.classes.entity.CoverLabel
import com.iceteck.silicompressor.SiliCompressor
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * Holds the class context (spaceId, classId, className, albumName) that openPreview passes on to
 * the photo edit screen.
 */
class BelreBexPhotoVM : BaseViewModel() {

    /**
     * Built lazily, on the first call to getBelreBexPhoto, and shared by every later call on this
     * instance.
     */
    private val repository by lazy {
        TeacherClassRepository()
    }
    /**
     * These four values are read only by openPreview when it starts the edit screen. classId
     * starts at 0 until a caller assigns it.
     */
    var spaceId: Int? = null
    var classId = 0
    var className: String? = null
    var albumName: String? = null
    /**
     * Receives only true, set on the main thread from the camera permission callback once every
     * requested permission is granted. A denial shows a toast and leaves the value unchanged.
     */
    val permissionGranted = MutableLiveData<Boolean>()

    /**
     * Bitrate ceiling of 800,000 passed to the video compressor.
     */
    private val maxBitrate = 800 * 1000

    /**
     * Returns an empty LiveData at once and posts to it at most once, after the repository flow
     * has finished. Each call creates a separate LiveData, so observers of an earlier call never
     * see later pages.
     */
    fun getBelreBexPhoto(
        classId: Int,
        spaceId: Int?,
        start: Int,
        count: Int,
    ):
            MutableLiveData<List<BelreBexPhotoEntity>> {
        val stateLiveData = MutableLiveData<List<BelreBexPhotoEntity>>()
        vmLaunch {
            // With no stored user the let block is skipped and the returned LiveData never
            // receives a value.
            val data = DbHelp.getUser()
            data?.let {
                // A space id of 0 is sent as no space
                var sentSpaceId = spaceId
                if (spaceId == 0) {
                    sentSpaceId = null
                }
                val flow = repository.getAlbumPhotosPage(
                    classId, data.openId,sentSpaceId, start, count
                )
                // One list gathers the items from every emission of the flow. Null or empty
                // emissions add nothing, so a flow that yields only empty pages still posts an
                // empty list.
                val list = mutableListOf<BelreBexPhotoEntity>()
                flow.collect {
                    if (!it.isNullOrEmpty()) {
                        it.forEach {
                            // A photo without labels keeps coverLabel as null rather than an empty
                            // list, because of the safe call.
                            val coverLabel = it.coverLabel?.map { bean ->

                                CoverLabel(
                                    bean.coverLabelId,
                                    bean.coverLabel,
                                    bean.x,
                                    bean.y,
                                    bean.labelRemark
                                )
                            }

                            // The first field is the uploader's real name followed by a fixed
                            // suffix. The remaining fields are copied across unchanged.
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
                // postValue is used because this can run off the main thread. It runs only after
                // collect returns, which means the flow has completed.
                stateLiveData.postValue(list)
            }
        }
        return stateLiveData
    }

    /**
     * Shows a two-button popup anchored above view. Each button requests its own permissions and
     * closes the popup.
     */
    fun showPermissionDialog(fragment: BelreBexPhotoFragment, view: View) {
        val context = fragment.requireContext()
        val permissionGuidePopupWindow = PhotoPickerPopup(context)
        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. It goes on only when every
        // one of them is granted.
        permissionGuidePopupWindow.setOnCameraClick {
            PermissionX.init(fragment.requireActivity())
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .onExplainRequestReason { chain, permissions ->
                    chain.showRequestReasonDialog(
                        permissions,
                        ResourceUtils.getStringById(R.string.request_permission_camera_processing),
                        ResourceUtils.getStringById(R.string.textConfirm),
                        ResourceUtils.getStringById(R.string.textCancel)
                    )
                }
                .onForwardToSettings { chain, permissions ->
                    chain.showForwardToSettingsDialog(
                        permissions,
                        ResourceUtils.getStringById(R.string.request_permission_camera_processing),
                        ResourceUtils.getStringById(R.string.settings),
                        ResourceUtils.getStringById(R.string.textCancel)
                    )
                }
                .request { all, granted, denied ->
                    if (all) {
                        // Setting value directly relies on this callback running on the main
                        // thread.
                        permissionGranted.value = true
                    } else {
                        "您拒绝了相机权限".showToast()
                    }
                }

            // The popup closes as soon as the request chain is built; the outcome arrives later in
            // the request callback.
            permissionGuidePopupWindow.dismiss()


        }
        // The album path asks for storage only. On full grant it opens the picker from inside the
        // callback.
        permissionGuidePopupWindow.setOnAlbumClick {
            PermissionX.init(fragment.requireActivity())
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .onExplainRequestReason { chain, permissions ->
                    chain.showRequestReasonDialog(
                        permissions,
                        ResourceUtils.getStringById(R.string.request_permission_write_external),
                        ResourceUtils.getStringById(R.string.textConfirm),
                        ResourceUtils.getStringById(R.string.textCancel)
                    )
                }
                .onForwardToSettings { chain, permissions ->
                    chain.showForwardToSettingsDialog(
                        permissions,
                        ResourceUtils.getStringById(R.string.request_permission_write_external),
                        ResourceUtils.getStringById(R.string.settings),
                        ResourceUtils.getStringById(R.string.textCancel)
                    )
                }
                .request { all, granted, denied ->
                    if (all) {
                        openAlbumPicker(fragment)
                    } else {
                        "您拒绝了读写权限".showToast()
                    }
                }
            permissionGuidePopupWindow.dismiss()
        }
        // The click handlers above run only after this call has shown the popup.
        permissionGuidePopupWindow.showAboveView(view)
    }

    // Opens the media picker; picked videos are compressed before the preview opens
    fun openAlbumPicker(fragment: Fragment) {
        // Allows up to 9 picked items, with at most 1 video of up to 60 seconds. GIFs and the
        // in-picker camera are turned off, and picked images are compressed at quality 90.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofAll())
            .theme(R.style.picture_WeChat_style)
            .maxSelectNum(9)
            .compressQuality(90)
            .videoMaxSecond(60)
            .filterMaxFileSize(51200L)
            .isGif(false)
            .maxVideoSelectNum(1)
            .isCompress(true)
            .isCamera(false)
            .isPreviewImage(true)
            .isDisplayOriginalSize(true)
            .imageEngine(Glide4Engine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // The first picked item's mime type decides the branch for the whole batch:
                    // if it contains "video", every picked item goes through compression,
                    // otherwise every item takes the image path below.
                    val strings = result[0].mimeType
                    if (!strings.contains("video")) {
                        val resultImageData = ArrayList<String>()
                        resultImageData.addAll(result.map {
                            // Checked in order and the first true test wins: a cut item gives its cut
                            // path, then a compressed one its compressed path, otherwise the path.
                            if (it.isCut) {
                                it.cutPath
                            } else if (it.isCompressed) {
                                it.compressPath
                            } else {
                                it.path
                            }
                        })
                        // Image paths go straight to the edit screen with isVideo false.
                        openPreview(fragment, resultImageData, false)
                    } else {
                        // The loading dialog stays up until every video has been compressed and
                        // the main-thread block below dismisses it.
                        val context = fragment.requireContext()
                        val progressDialog = LoadingDialog(context)
                        progressDialog.show(true, "开始压缩...")
                        // A new IO scope is made for each pick, so the blocking metadata reads and
                        // compression stay off the main thread.
                        val mainScope = CoroutineScope(Dispatchers.IO)
                        mainScope.launch {
                            val destination =
                                File(VideoPathProvider.instance.getPath())
                            // Creates the output folder when it is missing, before any compression
                            // writes to it.
                            if (!destination.exists()) {
                                File(VideoPathProvider.instance.getPath()).mkdir()
                            }
                            val resultPaths = ArrayList<String>()
                            // One retriever is reused for every item: each setDataSource replaces
                            // the previous source. It is released once, after the loop.
                            val mediaMetadataRetriever = MediaMetadataRetriever()
                            result.forEach {
                                mediaMetadataRetriever.setDataSource(it.path)
                                // Missing width or height metadata gives null here, which is
                                // passed to the compressor as 0.
                                val videoWidth = mediaMetadataRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                                )?.toInt()
                                val videoHeight = mediaMetadataRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                                )?.toInt()
                                // A missing bitrate becomes 0 and is passed as is. For example,
                                // 2,000,000 is lowered to 800,000, while 500,000 goes through
                                // unchanged.
                                var bitrate = mediaMetadataRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_BITRATE
                                )?.toInt() ?: 0
                                // Cap the bitrate handed to the compressor
                                if (bitrate >= maxBitrate) {
                                    bitrate = maxBitrate
                                }

                                // Writes the compressed file into the provider folder and returns
                                // its path. The call blocks the IO thread until it finishes.
                                val resultPath =
                                    SiliCompressor.with(
                                        fragment.requireContext()
                                    ).compressVideo(
                                        it.path,
                                        VideoPathProvider.instance.getPath(),
                                        videoWidth ?: 0,
                                        videoHeight ?: 0,
                                        bitrate
                                    )
                                // Output paths keep the same order as the picked items.
                                resultPaths.add(resultPath)
                            }
                            mediaMetadataRetriever.release()
                            // The log compares only the first output with the first input's
                            // size.
                            val file = File(resultPaths[0])
                            println("压缩成功:fileSize:${
                                FileUtils.getFormatSize(
                                    file.length(),
                                    0
                                )
                            },原始大小:${
                                FileUtils.getFormatSize(result[0].size, 0)
                            }")
                            // Dismissing the dialog and starting an activity both have to happen
                            // on the main thread.
                            withContext(Dispatchers.Main) {
                                progressDialog.dismiss()
                                // The compressed paths are opened with isVideo true.
                                openPreview(fragment, resultPaths, true)
                            }
                        }

                    }
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * A null spaceId is sent as 0. The list is copied into a new ArrayList, so later changes to
     * photoList do not reach the started screen.
     */
    fun openPreview(
        fragment: Fragment,
        photoList: List<String>,
        isVideo: Boolean
    ) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        val requireActivity = fragment.requireActivity()
        SecondActivity.startPhotoEdit(
            requireActivity,
            spaceId ?: 0,
            classId,
            className, albumName, isVideo,
            ArrayList(photoList)
        )
    }
}
