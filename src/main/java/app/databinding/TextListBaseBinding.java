/*
 * Abstract base binding whose constructor passes the component, root and local field count to
 * ViewDataBinding. It declares no fields or methods of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBaseBinding extends ViewDataBinding {
    
    public TextListBaseBinding (Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
