/*
 * Declares the abstract binding for a video layout; it keeps only the video player view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Entry point into the data binding layout.
 */
public abstract class VideoBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer;

    /**
     * videoDivider is accepted but not stored.
     */
    public VideoBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer
            , android.view.View videoDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.videoPlayer = videoPlayer;
    }

}
