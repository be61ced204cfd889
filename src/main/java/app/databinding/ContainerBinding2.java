/*
 * Abstract binding that exposes one ConstraintLayout, named container, which a subclass
 * constructor passes in along with the root view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;

    public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
