/*
 * Shows one media path, either as a photo in a container that holds labels or in a video player.
 * PhotoEditLabelHelper keeps the path, draws the preview and labels, and builds the upload entity.
 * The parent pager calls setUserList and uploadPhoto, which both use the binding, so the view must
 * exist first.
 */
package photoedit

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.belrebex.PhotoEditLabelHelper
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.PhotoUploadEntity
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import app.databinding.VideoPlayerBinding
import app.util.hideGone
import app.util.show
import com.shuyu.gsyvideoplayer.GSYVideoManager

class PhotoPreviewFragment(
    val isVideo: Boolean = false,
    @LayoutRes private val layoutId: Int = R.layout.fragment_photo_edit_item
) : BaseFragment<VideoPlayerBinding>() {

    companion object Factory {

        /**
         * Only the path goes in the arguments; the video flag is passed through the constructor.
         */
        fun newInstance(path: String, isVideo: Boolean): Fragment {
            return PhotoPreviewFragment(isVideo).apply {
                arguments = Bundle().apply {
                    putString("url", path)
                }
            }
        }
    }

    private val previewViewModel by viewModels<PhotoEditLabelHelper>()

    override fun getLayoutId(): Int = layoutId

    override fun onDestroy() {
        super.onDestroy()
        if (isVideo) {
            // releaseAllVideos acts on the shared GSYVideoManager, so it can stop players other
            // than this page's.
            GSYVideoManager.releaseAllVideos()
        }

    }

    override fun onPause() {
        super.onPause()
        if (isVideo) {
            // Playback follows the fragment lifecycle: it pauses here and resumes in onResume.
            binding.player.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVideo) {
            binding.player.onVideoResume()
        }
    }

    override fun initView() {
        arguments?.apply {
            val url = getString("url", "")

            // The path is stored on the helper, and the calls below read it back from there.
            previewViewModel.localPath = url
            // A photo hides the player and shows the label container; a video does the opposite.
            if (!isVideo) {
                hideGone(binding.player)
                binding.container.show()
                previewViewModel.loadPhotoPreview(requireContext(), binding.container, binding.icon, previewViewModel.localPath)
            } else {
                binding.player.show()
                hideGone(binding.container)
                previewViewModel.setupVideoPlayer(requireContext(), binding.player, previewViewModel.localPath)
            }
        }

        binding.icon.setOnClickListener {
            // Tapping the icon hides all controls inside the container.
            previewViewModel.hideAllControls(binding.container)
        }

    }


    /**
     * Each call adds labels for the given users to this page's container.
     */
    fun setUserList(userList: ArrayList<ClassUserInfo>) {
        previewViewModel.addLabel(binding.container, userList)
    }

    /**
     * The entity combines the labels in the container with the caption typed so far. isVideoUpload
     * comes from the caller, not from this page's isVideo.
     */
    fun uploadPhoto(isVideoUpload: Boolean): PhotoUploadEntity {
        return previewViewModel.buildUploadEntity(
            binding.container,
            binding.input.text.toString(),
            isVideoUpload
        )
    }


}
