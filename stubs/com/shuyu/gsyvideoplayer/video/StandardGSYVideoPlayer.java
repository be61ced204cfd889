// Stands for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video, not served here).
// Video playback is a device service, so this is a plain FrameLayout stand-in with the members the
// app calls. It plays through android.widget.VideoView: setUp only holds the url and title (as in the
// library, nothing plays until the start button is tapped); the tap starts the VideoView, and
// onVideoPause/onVideoResume pause and go on from the same position. The cache flag and path, the
// full-screen options and the audio-focus option are only held, not acted on.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

/**
 * Stacks a VideoView, a thumbnail container, a centred start button, a top-left back button and a
 * title, in that order, so each later view draws over the video. A tap on the start button loads
 * the url held by setUp, hides the thumbnail and the button, and registers the player with
 * GSYVideoManager. Completion, setUp and release bring both back.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final TextView titleTextView;
    private View thumbImageView;

    private String url;
    private boolean cacheWithPlay;
    private File cachePath;
    private boolean autoFullWithSize;
    private boolean releaseWhenLossAudio = true;
    private boolean showFullAnimation;
    private boolean pausedByLifecycle;
    private int pausedPosition;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(match, match, Gravity.CENTER));
        videoView.setOnCompletionListener(mp -> showIdle());

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(match, match));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> startPlay());
        addView(startButton, new LayoutParams(wrap, wrap, Gravity.CENTER));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(wrap, wrap, Gravity.TOP | Gravity.START));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(match, wrap, Gravity.TOP);
        titleParams.setMarginStart((int) (48 * context.getResources().getDisplayMetrics().density));
        addView(titleTextView, titleParams);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.cachePath = cachePath;
        titleTextView.setText(title);
        showIdle();
        return true;
    }

    private void startPlay() {
        if (url == null) return;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        thumbContainer.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        GSYVideoManager.playing(this);
    }

    private void showIdle() {
        thumbContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            videoView.seekTo(pausedPosition);
            videoView.start();
        }
    }

    /** Stops playback and goes back to the thumbnail (GSYVideoManager.releaseAllVideos calls it). */
    public void release() {
        videoView.stopPlayback();
        pausedByLifecycle = false;
        showIdle();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isAutoFullWithSize() {
        return autoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }
}
