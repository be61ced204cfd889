/*
 * Plays one video from intent extras. start puts the URL and title into the intent under two keys,
 * and initView reads those same keys into the player view. The lifecycle callbacks pause the
 * player in onPause, resume it in onResume and release every player through GSYVideoManager in
 * onDestroy.
 */
package com.obvario.mrzy.ui.teacher.classes.activity

import android.app.Activity
import android.content.Intent
import app.base.BaseActivity
import app.databinding.VideoBaseBinding
import com.obvario.mrzy.R
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Plays one video URL (file preview of an mp4); playback pauses and resumes with the activity.
 */
class VideoActivity(private val layoutId: Int = R.layout.activity_video) : BaseActivity<VideoBaseBinding>() {

    companion object {
        fun start(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, VideoActivity::class.java)
            // These keys must match the ones initView reads. A missing extra reaches setUp as
            // null.
            intent.putExtra("param_url", url)
            intent.putExtra("param_title", title)
            activity.startActivity(intent)
        }
    }

    /**
     * Android creates an activity through its no-argument constructor, so the default layout is
     * the one used.
     */
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.videoPlayer.backButton.setOnClickListener { finish() }
        binding.videoPlayer.setUp(intent.getStringExtra("param_url"), true, intent.getStringExtra("param_title"))
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases through the manager, not the view, so all players the manager holds are
        // released, not only this screen's.
        GSYVideoManager.releaseAllVideos()
    }
}
