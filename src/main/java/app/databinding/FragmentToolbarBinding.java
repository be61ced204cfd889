/*
 * Abstract binding over a fragment container and a custom toolbar; the constructor forwards only
 * the binding component, root and field count, keeping no reference to either view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class FragmentToolbarBinding extends ViewDataBinding {
  public FragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, CustomToolbar customToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
