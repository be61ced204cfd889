/*
 * Abstract binding base with no views or variables of its own; it passes the component, root and
 * observable-slot count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        
    }
  }
