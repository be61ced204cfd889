/*
 * Abstract binding with no view fields; it exposes two public, unguarded values, a LayoutOptions
 * holder and an Integer count, for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import layout.LayoutOptions;

public abstract class StatefulBinding extends ViewDataBinding {
    public LayoutOptions stateHolder;
    public java.lang.Integer count;

    public StatefulBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
