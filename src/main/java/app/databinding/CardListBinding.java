/*
 * Binds the card list layout to its views and keeps one view in sync with a refreshing flag. The
 * constructors map the inflated tree into a three-slot array and pass the recycler, refresh layout
 * and icon to the superclass. They then schedule a first bind with invalidateAll. setRefreshing
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later consumes the
 * dirty bits and sets the icon's visibility through ViewExtKt.setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewExtKt;
import com.obvario.mrzy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CardListBinding extends RefreshListBinding7 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is found by its id; slots 0 and 1 come from layout tags, which is why those tags are
    // cleared in the constructor.
    sViewsWithIds.put(R.id.cardRecycler, 2);
  }

  public CardListBinding(DataBindingComponent bindingComponent, View root) {
    // The 3 is the total slot count and matches indices 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public CardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      , (SmartRefreshLayout) bindings[0]
      , (AppCompatImageView) bindings[1]
      );
    this.refreshLayout.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings, so the icon update runs on the
            // first pass even before setRefreshing is called.
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 32 is the generated id of the refreshing variable. Any other id returns false so the caller
    // knows the variable was not accepted.
    if (32 == variableId) {
      setRefreshing((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRefreshing(Boolean Refreshing) {
    this.mRefreshing = Refreshing;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags under the lock means a setter that runs during the pass
      // marks a bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean refreshing = this.mRefreshing;
    boolean refreshingValue = false;
    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset flag reaches setVisible as false.
        refreshingValue = safeUnbox(refreshing);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        ViewExtKt.setVisible(this.icon, refreshingValue);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
