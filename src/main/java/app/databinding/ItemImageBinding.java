/*
 * Base binding for an image item that keeps its image view and carries a position and a title,
 * which subclasses set through the abstract setters and the getters read back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    /**
     * The text view argument is accepted but not stored; only imageView is kept.
     */
    public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textView, @NonNull AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public Integer mPosition;
    public String mTitle;

    public abstract void setPosition(@Nullable Integer position);
    public Integer getPosition() { return mPosition; }

    public abstract void setTitle(@Nullable String title);
    public String getTitle() { return mTitle; }
}
