/*
 * Abstract base that holds the dotText value for its subclass; the field is public and non-final
 * so the subclass setter can replace it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ReferDotBinding extends ViewDataBinding {
    public String dotText;

    public ReferDotBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView referDot
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
