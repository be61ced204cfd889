/*
 * Abstract base binding that keeps the title text view and a public mCount field. The constructor
 * forwards the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    
    public final AppCompatTextView titleView;
    
    /**
     * Null until assigned. Nothing in this class writes it.
     */
    public Integer mCount;

    public TextBaseBinding (Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backIcon, AppCompatEditText inputView, AppCompatImageView rightIcon
        , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
