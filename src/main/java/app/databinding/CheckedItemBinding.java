/*
 * Abstract base for a data-binding layout built around a checked text view; it only forwards the
 * binding component, root and field count upward.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedItemBinding extends ViewDataBinding {
    public CheckedItemBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatCheckedTextView itemCheck
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
