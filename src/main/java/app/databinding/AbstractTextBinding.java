package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the single-text item layout (item_time_week_text), whose root TextView shows
 * the text variable. The root is the only view, so the base holds no view fields.
 */
public abstract class AbstractTextBinding extends ViewDataBinding {

    @Bindable
    protected String mText;

    protected AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }
}
