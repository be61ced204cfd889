/*
 * Binds a title toolbar layout whose icon view is loaded through ImageBindingAdapter from the
 * title string variable. setTitle stores the string and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings loads the image when either bit (mask 0x3) is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imageadapter.ImageBindingAdapter;
import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomToolbar;

public class ReportUserBinding extends TitleToolbarBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 5 are views with no expression; slot 0 is the root container and slot 1 is the
   * icon, both found through their tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.headBack, 3);
    sViewsWithIds.put(R.id.userName, 4);
    sViewsWithIds.put(R.id.reportUser, 5);
  }

  public final ConstraintLayout container;

  public long mDirtyFlags = -1L;

  public ReportUserBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
    ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ReportUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the arguments must match TitleToolbarBinding's constructor: back icon in slot
    // 3, icon in slot 1, report text in slot 5, toolbar in slot 2 and user name in slot 4.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (CustomToolbar) bindings[2]
        , (AppCompatTextView) bindings[4]
        );
    this.icon.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;

    if ((dirtyFlags & 0x3L) != 0) {
      // Only the title string is passed; the remaining arguments are fixed zeros, nulls and false.
      // Before setTitle is called the string is null.
      ImageBindingAdapter.loadImage(this.icon, null, title, 0, 0, 0.000000f, 0, 0.000000f, false, null);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 61 is the title variable id; any other id returns false.
      if (61 == variableId) {
        setTitle((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTitle(java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear about property 61 right away, but the icon only reloads on the next
    // executeBindings pass.
    notifyPropertyChanged(61);
    super.requestRebind();
  }

}
