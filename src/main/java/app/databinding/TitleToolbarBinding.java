/*
 * Base binding for a title toolbar that keeps the icon and the left and right text views;
 * subclasses store a title through the abstract setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class TitleToolbarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leftText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rightText;

    public TitleToolbarBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ,@NonNull AppCompatImageView backIcon
        ,@NonNull AppCompatImageView icon
        ,@NonNull AppCompatTextView leftText
        ,@NonNull CustomToolbar toolbar
        , AppCompatTextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.leftText = leftText;
        this.rightText = rightText;
    }
    public String mTitle;

    public abstract void setTitle(@Nullable String title);
}
