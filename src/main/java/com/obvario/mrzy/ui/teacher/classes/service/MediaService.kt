/*
 * Plays one audio source for whichever client binds to it. onBind builds and prepares a
 * MediaPlayer from the "param_url" extra and returns a binder. The client uses that binder to
 * start, pause, seek and read the position and duration. onUnbind stops and releases the player.
 * When playback reaches the end, onCompletion opens AudioActivity with status "end" so the screen
 * can react.
 */
package com.obvario.mrzy.ui.teacher.classes.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import com.obvario.mrzy.ui.teacher.classes.activity.AudioActivity

class MediaService : Service(), MediaPlayer.OnCompletionListener {
    private lateinit var mPlayer: MediaPlayer

    override fun onBind(intent: Intent): IBinder? {
        mPlayer = MediaPlayer()
        mPlayer.setOnCompletionListener(this)
        val paramUrl = intent.getStringExtra("param_url")
        mPlayer.setDataSource(paramUrl)
        // prepare() is synchronous, so binding blocks until the source is ready and the client may
        // call startPlayback right away.
        mPlayer.prepare()
        return MediaBinder()
    }

    override fun onUnbind(intent: Intent): Boolean {
        if (mPlayer.isPlaying) {
            mPlayer.stop()
        }
        mPlayer.release()
        return super.onUnbind(intent)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        val playerActIntent = Intent(this, AudioActivity::class.java)
        // A Service context has no activity task, so NEW_TASK is required for startActivity to
        // succeed here.
        playerActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        playerActIntent.putExtra("status", "end")
        startActivity(playerActIntent)
    }

    inner class MediaBinder : Binder() {
        fun getCurrentPosition(): Long {
            // MediaPlayer reports milliseconds; widening to Long matches getDuration.
            return mPlayer.currentPosition.toLong()
        }

        fun getDuration(): Long {
            return mPlayer.duration.toLong()
        }

        fun startPlayback() {
            mPlayer.start()
        }

        fun pausePlayback() {
            mPlayer.pause()
        }

        fun seekTo(millis: Int) {
            mPlayer.seekTo(millis)
        }
    }
}
