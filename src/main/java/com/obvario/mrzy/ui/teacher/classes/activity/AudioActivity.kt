/*
 * Plays the audio at a URL passed in the launching intent through a bound MediaService, with a
 * spinning disc, a swinging needle and a seek bar. start() packs the URL and title as extras.
 * initView() forwards the URL to the service when binding, and onServiceConnected() stores the
 * binder that every playback call goes through. While the flag allows it, a background thread
 * polls the controller for duration and position every 500 ms. onStart() starts that polling and
 * onStop() ends it. onNewIntent() returns the screen to its stopped state after a short delay.
 */
package com.obvario.mrzy.ui.teacher.classes.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.service.MediaService
import app.databinding.PlaybackBinding
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AudioActivity(private val layoutId: Int = R.layout.activity_audio) : BaseActivity<PlaybackBinding>(),
    View.OnClickListener, Runnable, ServiceConnection, SeekBar.OnSeekBarChangeListener {

    /**
     * Lazy mm:ss formatter set to UTC so a millisecond count formats as elapsed time: 75000 gives
     * 01:15, with no local offset added.
     */
    val timeFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; every call goes through
     * ?. so it is skipped while unbound.
     */
    var musicController: MediaService.MediaBinder? = null
    var isPlaying = false
    /**
     * Volatile because the main thread writes it and the polling thread reads it; clearing it ends
     * the loop at the next check.
     */
    @Volatile
    var isProgressLoopActive = false
    /**
     * Marks the only thread allowed to keep looping; starting a new thread replaces it, so an
     * older thread exits when it next checks.
     */
    @Volatile
    private var progressThread: Thread? = null

    lateinit var discAnimation: ObjectAnimator
    lateinit var needleAnimation: ObjectAnimator

    companion object {
        /**
         * The extra keys here must match the ones initView reads.
         */
        fun start(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, AudioActivity::class.java)
            intent.putExtra("param_url", url)
            intent.putExtra("param_title", title)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.controlsLayout)
            .init()
        binding.progressBar.setOnSeekBarChangeListener(this)
        binding.animBackground.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        initAnimations()
        // Without extras no service is bound and the title stays unset.
        intent.extras?.let { extras ->
            val url = extras.getString("param_url")
            val title = extras.getString("param_title") ?: ""
            binding.titleText.text = title
            // BIND_AUTO_CREATE creates the service if it is not already running, and the URL
            // reaches it under the same key.
            val intent = Intent(this, MediaService::class.java)
            intent.putExtra("param_url", url)
            bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.playing_play -> {
                // Pausing plays the needle back and snaps it to its end, then freezes the disc at
                // its current angle.
                if (isPlaying) {
                    needleAnimation.reverse()
                    needleAnimation.end()
                    musicController?.pausePlayback()
                    if (discAnimation.isRunning) {
                        discAnimation.pause()
                        musicController?.pausePlayback()
                        // Restarting the value range from the frozen angle makes the next start
                        // continue from there: paused at 90, the range becomes 90 to 450.
                        val animatedValue = discAnimation.animatedValue as Float
                        discAnimation.setFloatValues(animatedValue, animatedValue + 360)
                    }
                    binding.animBackground.setImageResource(R.mipmap.icon_music_play)
                    isPlaying = false
                } else {
                    startPlayback()
                }
            }
        }
    }

    override fun onDestroy() {
        unbindService(this)
        super.onDestroy()
    }

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // Assumes the service's binder is a MediaBinder; any other type throws here.
        musicController = iBinder as MediaService.MediaBinder
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        musicController = null
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Seeks only when the finger lifts, not on every change. The progress is in the units the
        // polling loop took from the controller.
        musicController?.seekTo(seekBar.progress)
    }

    override fun onStart() {
        super.onStart()
        // Polling runs only between onStart and onStop, so it stops while the screen is hidden.
        isProgressLoopActive = true
        Thread(this).also { progressThread = it }.start()
    }

    override fun onStop() {
        isProgressLoopActive = false
        super.onStop()
    }

    // Polls the player every 500 ms and updates the progress views.
    override fun run() {
        try {
            // The identity check lets only the newest thread continue, so onStop followed quickly
            // by onStart cannot leave two loops running.
            while (isProgressLoopActive && progressThread === Thread.currentThread()) {
                musicController?.let { controller ->
                    val duration = controller.getDuration()
                    val currentPosition = controller.getCurrentPosition()
                    // max and progress are set each tick, so the bar follows the track length once
                    // the player reports it.
                    binding.progressBar.max = duration.toInt()
                    binding.progressBar.progress = currentPosition.toInt()
                    // The text views are changed on the UI thread.
                    runOnUiThread { updateProgressText(duration, currentPosition) }
                }
                Thread.sleep(500)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun initAnimations() {
        // The disc turns once every 20 s at constant speed and repeats without end.
        discAnimation = ObjectAnimator.ofFloat(binding.playButton, "rotation", 0f, 360f).apply {
            duration = 20000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }

        // The needle swings from -12 to 0 degrees in 300 ms when playback starts; reverse() swings
        // it back.
        needleAnimation = ObjectAnimator.ofFloat(binding.closeButton, "rotation", -12f, 0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        // Posted so that it runs after layout, when measuredWidth is known; before layout it would
        // be 0.
        binding.closeButton.post { initNeedle() }
    }

    private fun initNeedle() {
        binding.closeButton.apply {
            // Both pivots use the width, putting the pivot at the horizontal centre and half a
            // width below the top.
            pivotX = measuredWidth / 2.0f
            pivotY = measuredWidth / 2.0f
        }
        binding.closeButton.rotation = -12f
    }

    fun startPlayback() {
        // Taps before the service connects do nothing.
        val controller = musicController ?: return
        // Restarts polling if it was stopped, for example after resetPlayer cleared the flag.
        if (!isProgressLoopActive) {
            isProgressLoopActive = true
            Thread(this).also { progressThread = it }.start()
        }
        needleAnimation.start()
        discAnimation.start()
        binding.animBackground.setImageResource(R.mipmap.icon_music_pause)
        controller.startPlayback()
        isPlaying = true
    }

    private fun resetPlayer() {
        isPlaying = false
        isProgressLoopActive = false
        binding.animBackground.setImageResource(R.mipmap.icon_music_play)
        needleAnimation.reverse()
        needleAnimation.end()
        discAnimation.end()
        // end() leaves the disc at the end of its value range, so its rotation is set back to 0 by
        // hand.
        binding.playButton.rotation = 0f
        binding.progressBar.progress = 0
        // Date(0) in UTC formats as 00:00.
        binding.currentTimeText.text = timeFormat.format(Date(0))
        musicController?.seekTo(0)
    }

    private fun updateProgressText(duration: Long, currentPosition: Long) {
        binding.totalTimeText.text = timeFormat.format(Date(duration))
        binding.currentTimeText.text = timeFormat.format(Date(currentPosition))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The reset runs on the main looper 500 ms after the new intent arrives.
        Handler(Looper.getMainLooper()).postDelayed({
            resetPlayer()
        }, 500)
    }
}
