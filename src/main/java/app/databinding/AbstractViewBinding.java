/*
 * Serves as an abstract data-binding base with no views of its own, only passing its constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {

    public AbstractViewBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}
