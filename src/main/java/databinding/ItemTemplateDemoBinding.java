package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of one template card (item_template_demo): the first page image and the title.
 * It has no variables; TemplateDemoAdapter fills both views.
 */
public abstract class ItemTemplateDemoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView photo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    protected ItemTemplateDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView photo,
            androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.title = title;
    }
}
