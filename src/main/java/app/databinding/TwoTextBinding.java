/*
 * Base binding for a layout with left and right text views. Its constructor forwards only the
 * component, root and field count to ViewDataBinding and keeps no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding  {

    public TwoTextBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView leftText
        , androidx.appcompat.widget.AppCompatTextView rightText
    ) {
        super(_bindingComponent, root_, localFieldCount);
    }
}
