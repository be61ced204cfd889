/*
 * Abstract binding for a layout that holds one FragmentContainerView; the constructor forwards
 * only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
