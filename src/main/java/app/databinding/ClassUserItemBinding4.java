/*
 * Binds one class-member row. A ClassUserInfo set through setInfo() or setVariable() drives an
 * avatar image and a name text. Setters and invalidateAll() set bits in dirtyFlags and request a
 * rebind. executeBindings() then takes and clears those bits under the object lock, reads the
 * first avatar and the username, and pushes them to the two views. No observable fields are
 * registered, so changes inside an info object that is already set show only after setInfo() or
 * invalidateAll() runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvario.mrzy.R;
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;

import imageadapter.ImageBindingAdapter;

import java.util.List;

public class ClassUserItemBinding4 extends ClassUserItemBinding3
{
  
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Only tv_preview is looked up by id. It lands in slot 3, which the constructor passes to the
   * parent class.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();  static {
    sViewsWithIds.put(R.id.tv_preview, 3);
  }
  
  public final ConstraintLayout rootLayout;
  public final AppCompatTextView previewText;
  
  /**
   * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x2 before
   * any pass runs.
   */
  public long dirtyFlags = -1L;
  
  public ClassUserItemBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ClassUserItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.previewText = (AppCompatTextView) bindings[2];
    this.previewText.setTag(null);
    setRootTag(root);
    // Queues the first full pass, so both views are filled from mInfo, or cleared if no info is
    // set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit and 0x1 is the info bit. executeBindings() tests the mask 0x3, so either
        // bit redraws both views.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags inside the lock means a setInfo() that races with this pass
    // sets its bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<String> infoAvatar = null;
    String infoAvatarGet0 = null;
    ClassUserInfo info = mInfo;
    String infoUsername = null;

    // Example: an info with avatar list ["u1","u2"] and username "Ann" gives infoAvatarGet0 "u1"
    // and infoUsername "Ann". A null info leaves both null, so the image gets no source and the
    // text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                // read info.getAvatar()
                infoAvatar = info.getAvatar();
                // read info.getUsername()
                infoUsername = info.getUsername();
            }
            if (infoAvatar != null) {
                // first avatar of the list
                infoAvatarGet0 = ViewDataBinding.getFromList(infoAvatar, 0);
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindingAdapter.loadImage(this.avatar, null, infoAvatarGet0, 0, 1, 0.0f, 0, 0.0f, false, null);
        TextViewBindingAdapter.setText(this.previewText, infoUsername);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        // Id 63 is the same id setInfo() reports through notifyPropertyChanged. Any other id is
        // rejected with false and nothing is stored.
        case 63 :
            setInfo((ClassUserInfo) variable);
            break;
        default:
            variableSet = false;
            break;
    }
        return variableSet;
  }

  public void setInfo(ClassUserInfo Info) {
    // Writes the field declared by the parent class, which executeBindings() reads back as mInfo.
    super.mInfo = Info;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
}
