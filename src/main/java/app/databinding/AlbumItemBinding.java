/*
 * Holds a layout's one text view and an optional BelreBexEntity in mAlbum; the constructor passes
 * the component, root and observed-field count to ViewDataBinding and keeps the text view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity;

public abstract class AlbumItemBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    @Nullable
    public BelreBexEntity mAlbum;
}
