/*
 * Binds a four-checkbox dialog to a ScanSettingEntity. setItem stores the entity, sets dirty bit
 * 0b1 and schedules a rebind; invalidateAll sets bit 0b10 instead. executeBindings runs on either
 * bit, reads the entity's four boolean flags and applies each one to one checkbox through
 * CheckBindingAdapter. No observable fields are registered, so onFieldChange never reports a
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapter.CheckBindingAdapter;
import app.scan.ScanSettingEntity;
import com.obvario.mrzy.R;

public class CheckboxDialogBinding extends CheckBoxGroupBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the two views with IDs are listed here: textview goes in slot 5 and confirm in slot 6.
   * Slot 0 is the root, and slots 1 to 4 are the checkboxes, which are found by their binding
   * tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textview, 5);
    sViewsWithIds.put(R.id.confirm, 6);
  }

  public long mDirtyFlags = -1L;

  // views
  public final ConstraintLayout rootLayout;

  public CheckboxDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CheckboxDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[4], (AppCompatCheckBox) bindings[3], (AppCompatCheckBox) bindings[1], (AppCompatCheckBox) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
    // The checkboxes carry binding expressions, so mapBindings located them by tag. Clearing the
    // tag frees the view tag for ordinary use.
    this.checkBox1.setTag(null);
    this.checkBox2.setTag(null);
    this.checkBox3.setTag(null);
    this.checkBox4.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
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
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch(localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setItem((ScanSettingEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ScanSettingEntity Item) {
    this.mCheckItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0b1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScanSettingEntity Item = mCheckItem;
    // The defaults stay false when the item is null, so a null item leaves all four boxes
    // unchecked.
    boolean ItemShake = false;
    boolean ItemSound = false;
    boolean ItemIsAuto = false;
    boolean itemManual = false;
    // 0b11 fires on setItem (0b1) or invalidateAll (0b10). For example, right after the
    // constructor the flags are 0b10, and 0b10 & 0b11 = 2, so the boxes are set from the item
    // held, or all false if there is none.
    if ((dirtyFlags & 0b11L) != 0) {
      if (Item != null) {
        ItemShake = Item.getShake();
        ItemSound = Item.getSound();
        itemManual = Item.getManual();
        ItemIsAuto = Item.getAutomatic();
      }
    }
    if ((dirtyFlags & 0b11L) != 0) {
      // As ScanSettingDialog reads them: checkBox1 automatic, checkBox2 manual, checkBox3 shake,
      // checkBox4 sound.
      CheckBindingAdapter.setChecked(this.checkBox1, ItemIsAuto);
      CheckBindingAdapter.setChecked(this.checkBox2, itemManual);
      CheckBindingAdapter.setChecked(this.checkBox3, ItemShake);
      CheckBindingAdapter.setChecked(this.checkBox4, ItemSound);
    }
  }
}
