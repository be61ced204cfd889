/*
 * Holds a wheel item view and two labels for a row layout. The bottom image passed in first is not
 * kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelralix.weellibrary.base.WheelItemView;

public abstract class WheelItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    @NonNull
    public final WheelItemView wheelItem;

    /**
     * leftText becomes subtitleLabel and rightText becomes titleLabel, so the left view holds the
     * subtitle and the right view holds the title.
     */
    public WheelItemBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bottomImageView
        , androidx.appcompat.widget.AppCompatTextView leftText
        , androidx.appcompat.widget.AppCompatTextView rightText
        , WheelItemView wheelItem
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.subtitleLabel = leftText;
        this.titleLabel = rightText;
        this.wheelItem = wheelItem;
    }
}
