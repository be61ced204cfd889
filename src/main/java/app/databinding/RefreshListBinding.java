/*
 * Abstract binding for a refreshable list screen with a toolbar. It holds the refresh layout, the
 * toolbar and a SlideRecyclerView. It also has public view model and adapter fields that the
 * getters read back; how they get set is left to the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomToolbar;
import com.obvario.mrzy.customView.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import occupation.vm.SwitchOccupationViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

  public final SmartRefreshLayout refreshLayout;

  public final CustomToolbar toolbar;

  public final SlideRecyclerView recyclerView;

  public SwitchOccupationViewModel mViewModel;

  public RefreshListBinding(Object bindingComponent, View root,
      int localFieldCount, SmartRefreshLayout refreshLayout, CustomToolbar toolbar,
      SlideRecyclerView recyclerView) {
    // The parent constructor runs first, and then the three views are stored.
    super(bindingComponent, root, localFieldCount);
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so whether the mViewModel field gets assigned depends on the subclass.
   */
  public abstract void setViewModel(
      SwitchOccupationViewModel viewModel);

  /**
   * Starts null. getAdapter() returns whatever is stored here, including null.
   */
  public RecyclerView.Adapter mAdapter;
  public RecyclerView.Adapter getAdapter() { return mAdapter; }

  public abstract void setAdapter(RecyclerView.Adapter adapter);

  /**
   * Returns null until something assigns mViewModel.
   */
  public SwitchOccupationViewModel getViewModel() {
    return mViewModel;
  }
}
