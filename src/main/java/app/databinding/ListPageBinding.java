/*
 * Abstract base binding for a page that shows a RecyclerView under a title, with two paging
 * variables whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  public final AppCompatTextView title;

  /**
   * Boxed Integer fields can hold null, so subclass code must handle null before unboxing.
   */
  public Integer pageIndex;

  public Integer pageSize;

  public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.title = title;
  }

  public abstract void setPageIndex(Integer pageIndex);

  public abstract void setPageSize(Integer pageSize);
}
