/*
 * Binds a screen whose only dynamic content is a fixed version label and a toolbar back action,
 * with no variables or observable fields. The constructor maps the inflated views into a
 * fourteen-slot array and passes most of them to the superclass. It then clears the tags of the
 * views it reads directly and marks everything dirty. A later executeBindings pass reads and
 * clears the dirty bits under the object lock and applies both values once. After that the binding
 * has nothing more to do until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class AboutBinding extends CollapsingToolbarBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots 3 through 13 of the bindings array; slots 0, 1 and 2 are filled without
   * an entry here, and the constructor clears the tags on the root, rkNo and toolbar views.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.app_bar, 3);
    viewsWithIds.put(R.id.toolbar_layout, 4);
    viewsWithIds.put(R.id.shadowDy, 5);
    viewsWithIds.put(R.id.leadIcon, 6);
    viewsWithIds.put(R.id.title, 7);
    viewsWithIds.put(R.id.userDoc, 8);
    viewsWithIds.put(R.id.privateDoc, 9);
    viewsWithIds.put(R.id.officialWeb, 10);
    viewsWithIds.put(R.id.shear, 11);
    viewsWithIds.put(R.id.update, 12);
    viewsWithIds.put(R.id.resetAccount, 13);
  }

  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public final androidx.appcompat.widget.AppCompatTextView rkNo;

  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x1, the
   * only bit executeBindings tests.
   */
  public long mDirtyFlags = -1L;

  public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }

  public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.obvario.mrzy.customView.CustomToolbar) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rkNo = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.rkNo.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // rebind dependencies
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
      mDirtyFlags = 0x1L;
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
    // Copying and clearing the flags in one synchronized block means a flag set by another thread
    // after the copy stays set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String versionText = null;
    android.content.Context rootContext = null;

    if ((dirtyFlags & 0x1L) != 0) {

      versionText = "Version: 1.5.20";

        // read root.context
        rootContext = getRoot().getContext();
    }
    // Runs only on a pass after invalidateAll: rkNo gets the fixed version text, and the toolbar
    // gets its back-or-finish handler with the root context and false.
    if ((dirtyFlags & 0x1L) != 0) {
      textadapter.TextBindingAdapter.setText(this.rkNo, versionText);
        app.util.ViewExtKt.setClickBackOrFinish(this.toolbar, rootContext, false);
    }
  }
  /**
   * With no variables declared, nothing is stored and true is returned for every id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
