package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of one action-sheet option (item_normal, module com.obvario.uimodel): the option
 * text, the item it shows (id 16, BR.item) and imgHeight, the text colour ActionAdapter sets.
 */
public abstract class ItemNormalBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv;

    @Bindable
    protected layout.LayoutOptions mItem;

    @Bindable
    protected java.lang.Integer mImgHeight;

    protected ItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    public abstract void setItem(@Nullable layout.LayoutOptions item);

    @Nullable
    public layout.LayoutOptions getItem() {
        return mItem;
    }

    public abstract void setImgHeight(@Nullable java.lang.Integer imgHeight);

    @Nullable
    public java.lang.Integer getImgHeight() {
        return mImgHeight;
    }
}
