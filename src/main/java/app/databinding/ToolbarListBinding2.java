/*
 * Abstract binding base with no variables that only keeps a RecyclerView and a CustomToolbar from
 * its layout, after forwarding the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
  public final RecyclerView listView;

  public final CustomToolbar toolbar;

  public ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, CustomToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
  }
}
