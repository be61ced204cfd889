/*
 * Wires the back button of a code-entry screen to close its activity. setActivity stores the
 * activity and sets dirty bit 0x1. The constructor creates one click handler with source id 1 and
 * then calls invalidateAll, whose 0x4 bit makes executeBindings attach that handler to the back
 * button. A click comes back to onClick here, which finishes the activity held at click time. An
 * activity set later therefore works without rebinding the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

/**
 * Implements the click callback so that the handler built in the constructor, given this object,
 * can call onClick with its source id.
 */
public class InputCodeActivityBindingImpl extends InputCodeActivityBinding implements
    callback.ClickHandler.ClickCallback {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids for four views that are not bound to data, placed at slots 2 to 5; slot 0 is the root
    // and slot 1 the back button.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.inputTitle, 2);
    sViewsWithIds.put(R.id.inputTip, 3);
    sViewsWithIds.put(R.id.inputCode, 4);
    sViewsWithIds.put(R.id.inputReTry, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Created once in the constructor and final, so every pass attaches the same listener.
   */
  @NonNull
  public final View.OnClickListener mCallback1;

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  public InputCodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public InputCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obvario.sms.VerifyCodeView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    // Clears the tag the layout used to mark the back button for binding.
    this.backButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new callback.ClickHandler(this, 1);
    // Runs after mCallback1 is created, so the first executeBindings attaches a non-null listener.
    // The source id 1 given to it is the one reaching onClick.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit executeBindings tests, so only a full rebind attaches the listener;
      // setActivity's 0x1 on its own gives an empty pass.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 selects the activity and 65 the view model; other ids return false.
    if (1 == variableId) {
      setActivity((com.obvario.mrzy.common_ui.login.ActivityInputCode) variable);
    }
    else if (65 == variableId) {
      setViewModel((app.login.ModelLogin) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.obvario.mrzy.common_ui.login.ActivityInputCode Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // onClick reads mActivity at click time, so a new activity takes effect without changing the
      // listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable app.login.ModelLogin ViewModel) {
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
    // For example, flags 0x5 after construction plus setActivity give 0x5 & 0x4 = 4, so the
    // listener is set; flags 0x1 from a later setActivity give 0, leaving the listener in place.
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(mCallback1);
    }
  }
  /* flag mapping
      flag 0 (0x1L): activity
      flag 2 (0x4L): null
  flag mapping end*/

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // activity != null
    boolean activityJavaLangObjectNull = false;
    // Read once into a local, so the null check and the finish call see the same object even if
    // setActivity runs in between.
    com.obvario.mrzy.common_ui.login.ActivityInputCode activity = mActivity;

    activityJavaLangObjectNull = (activity) != (null);
    // With no activity set, a click does nothing; sourceId is not checked because this binding
    // creates a single callback.
    if (activityJavaLangObjectNull) {
      activity.finish();
    }
  }
}
