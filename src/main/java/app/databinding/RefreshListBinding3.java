/*
 * Abstract binding base for a layout with a button, a multi-state view, a pull-to-refresh layout,
 * a recycler and an included toolbar layout whose own binding is kept in header. Three handler
 * variables, a BelreBexPhotoVM, a BelreBexPhotoFragment and a PageViewModel, are public fields
 * with abstract setters, so a concrete subclass stores each and schedules the rebind. The
 * constructor forwards the component, root and local field count to ViewDataBinding before keeping
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.BelreBexPhotoVM;
import app.belrebex.PageViewModel;
import app.teacher.belrebex.BelreBexPhotoFragment;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  public final AppCompatButton button;

  public final ToolbarBinding header;

  public final RecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  public final MultiStateView stateView;

  public BelreBexPhotoVM refreshHandler;

  public BelreBexPhotoFragment loadHandler;

  public PageViewModel itemHandler;

  public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, MultiStateView stateView, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, ToolbarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.stateView = stateView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.header = header;
  }

  public abstract void setRefreshHandler(BelreBexPhotoVM refreshHandler);

  public abstract void setLoadHandler(BelreBexPhotoFragment loadHandler);

  public abstract void setItemHandler(PageViewModel itemHandler);
}
