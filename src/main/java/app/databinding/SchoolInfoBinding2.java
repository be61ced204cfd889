/*
 * Binds a school invite screen: a SchoolInfoEntity fills the avatar, name and id views, and an
 * InviteVm user handles two share buttons. Each setter stores its value, sets its own dirty bit
 * (0x1 user, 0x2 school info) and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * takes and clears the bits, rewrites the school views when 0x2 or 0x4 is set, and attaches the
 * click listeners and toolbar back handling only on 0x4. Clicks reach onClick through ClickHandler
 * source ids and read the current user there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.entity.SchoolInfoEntity;
import com.obvario.mrzy.customView.CustomToolbar;

import textadapter.TextBindingAdapter;
import callback.ClickHandler;
import imageadapter.ImageBindingAdapter;
import app.teacher.me.InviteVm;
import app.util.ViewExtKt;

public class SchoolInfoBinding2 extends SchoolInfoBinding implements ClickHandler.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.saveInviteView, 7);
    sViewsWithIds.put(R.id.container, 8);
  }
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout root;
  // listeners
  public final View.OnClickListener onActionClickListener;
  public final View.OnClickListener onSecondaryClickListener;

  public SchoolInfoBinding2(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root at 0, the views at 1 to 6 found by their binding tags rather than by
    // id, and the two id-only views at 7 and 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public SchoolInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , bindings[7] != null ? GradeItemBinding.bind((View) bindings[7]) : null
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (CustomToolbar) bindings[1]
        );
    this.avatarView.setTag(null);
    this.nameView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.schoolView.setTag(null);
    this.roleView.setTag(null);
    this.phoneView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 select the matching case in onClick.
    this.onActionClickListener = new ClickHandler(this, 1);
    this.onSecondaryClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 triggers the listener and toolbar setup, so that setup runs on the first
        // pass and after any later invalidateAll.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 33 :
        setUser((InviteVm) variable);
        variableSet= true;
        break;
      case 16 :
        setSchoolInfo((SchoolInfoEntity) variable);
        variableSet= true;
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setSchoolInfo(SchoolInfoEntity SchoolInfo) {
    this.mSchoolInfo = SchoolInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setUser(InviteVm User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The user only feeds onClick, so its bit 0x1 is never tested in executeBindings and no view
    // changes.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and clears the flags under the lock, so a setter running during binding leaves a
        // fresh bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String schoolInfoSchoolName = null;
    SchoolInfoEntity schoolInfo = mSchoolInfo;
    java.lang.String schoolInfoSchoolUrl = null;
    java.lang.String schoolInfoSchoolId = null;

    // Example: setSchoolInfo after the first pass leaves flags at 0x2; 0x2 & 0x6 is nonzero, so
    // the school views refresh, but 0x2 & 0x4 is zero, so the listeners are not set again.
    if ((dirtyFlags & 0x6L) != 0) {
        if (schoolInfo != null) {
          schoolInfoSchoolName = schoolInfo.getSchoolName();
          schoolInfoSchoolUrl = schoolInfo.getSchoolUrl();
          schoolInfoSchoolId = schoolInfo.getSchoolId();
        }
        // A non-null name gets a leading space, so "Hilltop" becomes " Hilltop"; a missing entity
        // or name stays null.
        schoolInfoSchoolName = schoolInfoSchoolName != null ? (" ") + (schoolInfoSchoolName) : null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageBindingAdapter.loadImage(this.avatarView, null, schoolInfoSchoolUrl, 0, 1, 0.0F, 0, 0.0F, false, null);
        TextBindingAdapter.setText(this.nameView, schoolInfoSchoolName);
        TextBindingAdapter.setText(this.roleView, schoolInfoSchoolId);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.schoolView.setOnClickListener(onActionClickListener);
        this.phoneView.setOnClickListener(onSecondaryClickListener);
        ViewExtKt.setClickBackOrFinish(this.toolbar, getRoot().getContext(), false);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
        // The user is read at click time, so a null user makes both buttons do nothing and a later
        // setUser takes effect without a rebind.
        InviteVm user = mUser;
        boolean userJavaLangObjectNull = (user) != (null);
    switch(sourceId) {
      // Case 1 comes from the school view's listener and case 2 from the phone view's listener.
      case 1: {
        if (userJavaLangObjectNull) {
            user.shareAppInvite(getRoot().getContext(), this.headerView, this.nameView, this.roleView);
        }
        break;
      }
      case 2: {
        if (userJavaLangObjectNull) {
            user.shareSchoolInvite(getRoot().getContext(), this.headerView, this.nameView, this.roleView);
        }
        break;
      }
    }
  }
}
