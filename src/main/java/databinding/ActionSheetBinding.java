package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the action sheet layout (action_sheet): the option list and the cancel text.
 * It has no variables; ActionSheetDialog fills both views itself.
 */
public abstract class ActionSheetBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;

    protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView list,
            androidx.appcompat.widget.AppCompatTextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.tvCancel = tvCancel;
    }
}
