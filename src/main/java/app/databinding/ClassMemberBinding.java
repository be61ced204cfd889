/*
 * Binds a list-search layout whose single variable, a keyword string, is passed with the msgIcon
 * view to an image-loading adapter. Setting the keyword stores it, sets dirty bit 0x1, notifies
 * observers and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * copies and clears the flags under the lock and reloads the image when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class ClassMemberBinding extends ListSearchBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Views with ids fill slots 2 to 5 of the six-slot bindings array; slot 0 holds the root layout
   * and slot 1 an image view, and neither is listed here.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.userName, 2);
    viewsWithIds.put(R.id.userTag, 3);
    viewsWithIds.put(R.id.memberCount, 4);
    viewsWithIds.put(R.id.studentFunctionRecycle, 5);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ClassMemberBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  public ClassMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.msgIcon.setTag(null);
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
      mDirtyFlags = 0x2L;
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
    java.lang.String keyword = null;

    java.lang.String keyword1 = mKeyword;

    // Mask 0x3 covers both the keyword bit and the invalidate-all bit. Right after construction
    // the flags are 0x2, and after setKeyword they are 0x3, so either state reloads the image.
    if ((dirtyFlags & 0x3L) != 0) {
      keyword = keyword1;
      imageadapter.ImageBindingAdapter.loadImage(this.msgIcon, null, keyword, 0, 1, 0.0F, 0, 0.0F, false, null);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 61 is accepted, and any other id returns false; a non-String value for 61 throws
    // ClassCastException at the cast.
    if (61 == variableId) {
      setKeyword((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyword(java.lang.String Keyword) {
    this.mKeyword = Keyword;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 61 are told of the new keyword here, before the rebind that updates
    // msgIcon is requested.
    notifyPropertyChanged(61);
    super.requestRebind();
  }

}
