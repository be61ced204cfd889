/*
 * Shows one album video as a pager page: header labels from the entity, then a GSY video player
 * with a thumbnail frame taken from the video url. The player follows the fragment lifecycle,
 * pausing and resuming with it, and GSYVideoManager releases every video when the fragment is
 * destroyed. Playback uses the url mapped through ApiHolder and a cache directory from
 * VideoPathProvider.
 */
package album.preview

import android.widget.ImageView
import api.ApiHolder
import androidx.annotation.LayoutRes
import app.base.BaseFragment
import app.databinding.VideoCardBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.settings.DateUtils
import app.settings.ImageLoader
import app.util.hideGone
import app.storage.VideoPathProvider
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import java.io.File

class AlbumVideoFragment(
    override val entity: BelreBexPhotoEntity = BelreBexPhotoEntity("", "", "", fileType = 0, albumId = 0, classId = 0, coverLabel = null),
    @LayoutRes private val layoutRes: Int = R.layout.fragment_album_preview_video
) : BaseFragment<VideoCardBinding>(),AlbumEntityHolder {


    companion object {
        fun newInstance(entity: BelreBexPhotoEntity) = AlbumVideoFragment(entity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This release goes through the shared GSYVideoManager, so it stops every video it holds,
        // not only this page's player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initView() {
        binding.nameLabel.text = entity.desc
        binding.timeLabel.text = entity.title
        ImageLoader.loadImage(requireContext(), entity.userAvatar?:"", binding.avatarView)
        // A null or empty time skips the date, leaving contentLabel as the layout defines it.
        if (entity.time?.isNotEmpty() ?: false) {
            binding.contentLabel.text= DateUtils.formatDate(
                DateUtils.parseTimestamp(entity.time),
                8
            )
        }

        // The player's own back button and title are hidden because this page shows its own header
        // labels.
        hideGone(binding.videoPlayer.backButton)
        hideGone(binding.videoPlayer.titleTextView)

        // A fresh ImageView becomes the player's thumbnail before the frame is loaded into it.
        val imageView = ImageView(requireContext())
        binding.videoPlayer.thumbImageView = imageView
        ImageLoader.loadVideoFrame(requireContext(), entity.url, imageView, 1000000)
        binding.videoPlayer.setAutoFullWithSize(true)
        binding.videoPlayer.setReleaseWhenLossAudio(false)
        binding.videoPlayer.setShowFullAnimation(true)
        // The true flag asks GSY to cache while playing into the VideoPathProvider directory, with
        // no title.
        binding.videoPlayer.setUp(ApiHolder.mediaOf(entity.url), true, File(VideoPathProvider.instance.getPath()), null)
    }
}
