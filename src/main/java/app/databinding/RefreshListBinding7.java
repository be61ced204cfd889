/*
 * Abstract binding for a pull-to-refresh list layout that pairs a RecyclerView inside a
 * SmartRefreshLayout with an icon, plus a nullable Boolean refreshing value.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding7 extends ViewDataBinding {
  public final RecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  public final AppCompatImageView icon;

  /**
   * Holds the last value handed to setRefreshing; getRefreshing returns it as stored, null until a
   * value is set.
   */
  public Boolean mRefreshing;

  public RefreshListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refreshLayout, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.icon = icon;
  }

  /**
   * Subclasses implement this to store the value and schedule the rebind that applies it.
   */
  public abstract void setRefreshing(Boolean refreshing);
  public Boolean getRefreshing() { return mRefreshing; }
}
