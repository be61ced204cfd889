/*
 * Drives an album preview pager: it turns photo and video entities into pages, tracks the visible
 * page in currentItem, and acts on that page by deleting it, moving it to another album or saving
 * it to the device. Delete and move read the page when the action starts and run the repository
 * call inside vmLaunch. On success they remove that page on the main thread, refresh itemCount and
 * lastPosition, and close the screen when no pages remain. initAdapter must run before any action,
 * and the Context passed in must be the hosting activity because it is cast.
 */
package app.belrebex

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.classes.AlbumSelectDialog
import app.classes.ConfirmDialog
import app.dbhelper.DbHelp
import app.settings.MediaStoreHelper
import app.settings.ResourceUtils
import app.util.showToast
import classes.repository.TeacherClassRepository
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import album.adapter.AlbumPreviewAdapter
import album.preview.AlbumEntityHolder
import album.preview.AlbumPhotoFragment
import album.preview.AlbumVideoFragment
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumPreviewViewModel : BaseViewModel() {

    /**
     * Album the previewed items come from. movePhoto hides it from the target list, so a null
     * value hides the default album entry, whose id is null.
     */
    var currentAlbumId: Int? = null

    private val repository: TeacherClassRepository by lazy { TeacherClassRepository() }

    /**
     * Assigned only in initAdapter. Any action called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: AlbumPreviewAdapter
        private set

    /**
     * Set to currentItem after a page is removed, so an observer can restore the pager position.
     */
    val lastPosition = MutableLiveData<Int>()

    /**
     * Index of the visible page, starting at 0. Every action indexes mAdapter.data with it, so it
     * must stay within the page count.
     */
    var currentItem = MutableLiveData<Int>(0)

    /**
     * Has no value until the first removal, then holds the remaining page count.
     */
    var itemCount = MutableLiveData<Int>()

    /**
     * 移动照片
     */
    fun startMovePhoto(context: Context, openId: String, albumId: Int, classId: Int, targetId: Int?) {
        val movedHolder = mAdapter.data[currentItem.value!!]
        vmLaunch {
            // targetId is the chosen album's id. It is null when the default album entry from
            // movePhoto was picked.
            repository.updateAlbumFold(openId, albumId, classId, targetId)
                .collect {
                    if (it){
                        "图片移动成功".showToast()
                        withContext(Dispatchers.Main){
                            // The page is taken when the move is requested, and its index is
                            // looked up when the result arrives.
                            mAdapter.removeAt(mAdapter.data.indexOf(movedHolder))
                            itemCount.value = mAdapter.itemCount
                            lastPosition.value = currentItem.value!!
                            // Removing the last page leaves the preview screen.
                            if (mAdapter.itemCount == 0){
                                (context as SecondActivity).popOrFinish()
                            }
                        }
                    }else{
                        "图片移动失败".showToast()
                    }
                }
        }
    }

    fun finishActivity(context: Context) {
        (context as SecondActivity).popOrFinish()
    }

    fun initAdapter(fragment: Fragment, list: List<BelreBexPhotoEntity>?) {
        // fileTypes 1 and 3 become photo pages and 2 becomes a video page. Other types are
        // dropped, so page indices can differ from list indices; a null list gives an empty
        // adapter.
        val holderList: MutableList<AlbumEntityHolder> = mutableListOf()
        list?.forEach {
            when (it.fileType) {
                1 -> holderList.add(AlbumPhotoFragment.newInstance(it))
                2 -> holderList.add(AlbumVideoFragment.newInstance(it))
                3 -> holderList.add(AlbumPhotoFragment.newInstance(it))
            }
        }
        // Each call replaces the adapter, and currentItem is not reset.
        mAdapter = AlbumPreviewAdapter(fragment)
        mAdapter.setData(holderList.toList())
    }

    fun confirmDelete(context: Context) {
        val confirmDialog = ConfirmDialog(context)
            .setMessage("是否确认删除内容?")
        confirmDialog.setOnConfirm {
            // The page is read when the user confirms, not when the dialog opens.
            val holder = mAdapter.data[currentItem.value!!] as AlbumEntityHolder
            val photoEntity = holder.entity
            vmLaunch {
                // The emitted Boolean alone decides the outcome. When it is true, the page is
                // removed locally, using the holder captured above.
                repository.verifyClassAdmin(photoEntity.albumId)
                    .collect {
                        if (it) {
                            "删除成功".showToast()
                            withContext(Dispatchers.Main) {
                                mAdapter.removeAt(mAdapter.data.indexOf(holder))
                                itemCount.value = mAdapter.itemCount
                                lastPosition.value = currentItem.value!!
                                if (mAdapter.itemCount == 0) {
                                    (context as SecondActivity).popOrFinish()
                                }
                            }
                        } else {
                            "删除失败".showToast()
                        }
                    }
            }
        }
        confirmDialog.show()
    }

    /**
     * 移动照片到
     */
    fun movePhoto(context: Context) {
        val holder = mAdapter.data[currentItem.value!!] as AlbumEntityHolder
        val photoEntity = holder.entity
        vmLaunch {
            // Without a stored user the coroutine ends and no dialog appears.
            val user = DbHelp.getUser() ?: return@vmLaunch
            repository.getAlbumFolds(photoEntity.classId, user.openId)
                .collect {
                    val albumList = mutableListOf<BelreBexEntity>()
                    // The default album goes first with a null id, so picking it moves the photo
                    // with a null target.
                    albumList.add(BelreBexEntity(2, "", "默认相册", photoEntity.classId, null))
                    it?.forEach { albumFoldEntity ->
                        albumList.add(
                            BelreBexEntity(
                                2,
                                albumFoldEntity.createTime,
                                albumFoldEntity.spaceName,
                                albumFoldEntity.classId,
                                albumFoldEntity.id
                            ))
                    }
                    withContext(Dispatchers.Main) {
                        // For example, with currentAlbumId 7 the fold whose id is 7 is left out;
                        // every other fold and the default entry remain.
                        val filterList = albumList.filter { album ->
                            album.id != currentAlbumId
                        }
                        // Selecting an album starts the move and closes the dialog. The page to
                        // move is taken again from currentItem inside startMovePhoto.
                        val albumSelectDialog = AlbumSelectDialog(filterList, context)
                        albumSelectDialog.onAlbumSelectedListener = { entity ->
                            startMovePhoto(context, user.openId, photoEntity.albumId, photoEntity.classId, entity.id)
                            albumSelectDialog.dismiss()
                        }
                        albumSelectDialog.showDialog()
                    }
                }
        }
    }

    fun savePhoto(context: Context) {
        // The cast throws if the context is not a FragmentActivity.
        PermissionX.init(context as FragmentActivity)
            // 申请存储权限
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason { scope, permissions ->
                showRationaleDialog(scope, permissions)
            }
            .onForwardToSettings { scope, permissions ->
                showSettingsDialog(scope, permissions)
            }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(context, allGranted, grantedList, deniedList)
            }
    }

    /**
     * 权限请求前回调
     */
    private fun showRationaleDialog(scope: ExplainScope, permissions: List<String>) {
        // Shown when PermissionX asks for the reason to be explained before requesting again, with
        // confirm and cancel labels from resources.
        with(ResourceUtils) {
            scope.showRequestReasonDialog(
                permissions,
                getStringById(R.string.request_permission_write_external),
                getStringById(R.string.textConfirm),
                getStringById(R.string.textCancel)
            )
        }
    }

    /**
     * 去设置界面
     */
    private fun showSettingsDialog(scope: ForwardScope, permissions: List<String>) {
        with(ResourceUtils) {
            // Shown when the permission can only be granted from system settings.
            scope.showForwardToSettingsDialog(
                permissions,
                getStringById(R.string.request_permission_write_external),
                getStringById(R.string.settings),
                getStringById(R.string.textCancel)
            )
        }
    }

    /**
     * 保存图片权限结果回调
     */
    private fun onPermissionResult(context: Context, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Saving proceeds only if every requested permission was granted; otherwise only a denial
        // message is shown.
        if (allGranted) {
            val holder = mAdapter.data[currentItem.value!!] as AlbumEntityHolder
            val entity = holder.entity
            // Only types 1 and 2 are saved. A type 3 page gets no save and no message.
            if (entity.fileType == 1) {
                // The coroutine runs in its own IO scope rather than through vmLaunch, so it is
                // not cancelled with the ViewModel.
                CoroutineScope(Dispatchers.IO).launch {
                    // A null path sends control to the failure message after the let block.
                    val path = MediaStoreHelper.saveImage(context, entity.url)
                    path?.let {
                        withContext(Dispatchers.Main) {
                            "图片保存在:$it".showToast()
                        }
                    } ?: "图片下载失败".showToast()
                }
            } else if (entity.fileType == 2) {
                // Same flow as the image branch, using saveVideo and the video messages.
                CoroutineScope(Dispatchers.IO).launch {
                    val path =
                        MediaStoreHelper.saveVideo(context, entity.url)
                    path?.let {
                        withContext(Dispatchers.Main) {
                            "视频保存在:$it".showToast()
                        }
                    } ?: "视频下载失败".showToast()
                }

            }
        } else {
            "您拒绝了储存权限".showToast()
        }
    }

}
