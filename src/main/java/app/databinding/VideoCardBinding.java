/*
 * Holds references to the views of a card: a round avatar, name, time and content labels, and a
 * video player. All five are kept from the constructor, and the class has no variables or
 * expressions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CircleImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoCardBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLabel;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Parameter names differ from field names: itemName becomes nameLabel, itemTime becomes
     * timeLabel and nameContent becomes contentLabel, so the content text comes from the parameter
     * named nameContent.
     */
    public VideoCardBinding(Object _bindingComponent, View root_, int localFieldCount
        , CircleImageView avatarView
        , androidx.appcompat.widget.AppCompatTextView itemName
        , androidx.appcompat.widget.AppCompatTextView itemTime
        , androidx.appcompat.widget.AppCompatTextView nameContent
        , StandardGSYVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.avatarView = avatarView;
        this.nameLabel = itemName;
        this.timeLabel = itemTime;
        this.contentLabel = nameContent;
        this.videoPlayer = videoPlayer;
    }
}
