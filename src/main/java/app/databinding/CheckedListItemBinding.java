/*
 * Abstract binding base that exposes no view fields; its only member is a constructor that hands
 * the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckedListItemBinding extends ViewDataBinding {
    /**
     * All thirteen view arguments are accepted and dropped, so a subclass that needs any of these
     * views must keep its own reference.
     */
    public CheckedListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckedTextView areaText, AppCompatCheckedTextView arrangeText1, AppCompatCheckedTextView arrangeText10, AppCompatTextView belreBexText, AppCompatCheckedTextView combinationText, AppCompatTextView defaultCount, AppCompatTextView errorPaperFlag, AppCompatImageView errorPaperView, RecyclerView home, AppCompatTextView textView90, AppCompatTextView textView91, AppCompatTextView textView92, AppCompatTextView textView93) {
        super(bindingComponent, root, localFieldCount);
    }
}
