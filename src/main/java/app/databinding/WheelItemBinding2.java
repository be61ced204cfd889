/*
 * Abstract binding for a wheel picker item with a title, a subtitle and a WheelItemView; it only
 * stores the three views and leaves the binding to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelralix.weellibrary.base.WheelItemView;

public abstract class WheelItemBinding2 extends ViewDataBinding {

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final WheelItemView wheelView;

    public WheelItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView subtitleView, AppCompatTextView titleView, WheelItemView wheelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.wheelView = wheelView;
    }
}
