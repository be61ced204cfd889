/*
 * Binds the login screen to a ModelLogin presenter and an ActivityLogin. The presenter's
 * observable privacy state is mirrored onto the remember check box and the clear icon, and four
 * view clicks are sent to presenter methods. Dirty bits are 0x1 for a privacy change, 0x2 for a
 * new presenter, 0x4 for a new activity and 0x8 for a full rebind. Setters and the observable
 * callback set bits under the lock and request a rebind. executeBindings then takes the mask,
 * registers the current privacy ObservableBoolean as local field 0 and updates the views. Clicks
 * reach onClick through ClickHandler with a source id from 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import callback.ClickHandler;
import app.login.ModelLogin;
import app.util.ViewExtKt;
import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.ActivityLogin;

public class LoginBinding2 extends LoginBinding implements ClickHandler.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5 to 8 are views with no expression or listener; slots 0 to 4 are the tagged views.
    sViewsWithIds.put(R.id.loginBack, 5);
    sViewsWithIds.put(R.id.quit, 6);
    sViewsWithIds.put(R.id.loginPhoneNum, 7);
    sViewsWithIds.put(R.id.userPrivacy, 8);
  }

  /**
   * Each callback wraps this binding with the source id that onClick switches on. executeBindings
   * attaches id 1 to the clear icon, 2 to the title text, 3 to the remember box and 4 to the logo
   * icon.
   */
  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback1;

  public final View.OnClickListener mCallback3;

  public long mDirtyFlags = -1L;

  public LoginBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
    ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field is the privacy ObservableBoolean, which updateRegistration tracks in
    // slot 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[5]
        , (AppCompatEditText) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[8]
        , (AppCompatCheckBox) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.logoIcon.setTag(null);
    this.clearIcon.setTag(null);
    this.rememberBox.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    mCallback1 = new ClickHandler(this, 1);
    mCallback3 = new ClickHandler(this, 3);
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
      // 0x8 also falls inside the 0xb mask, so a full rebind both attaches the listeners and
      // refreshes the privacy-driven views.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is ever registered; any other id reports no change.
        return onChangePresenterPrivacyState((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean presenterPrivacyState = null;
    boolean presenterPrivacyStateGet = false;
    boolean presenterPrivacyStateGetInt0 = false;
    ModelLogin presenter = mPresenter;

    // 0xb covers a privacy change, a new presenter or a full rebind. A new activity alone (0x4)
    // skips this block because these views never read the activity.
    if ((dirtyFlags & 0xbL) != 0) {



            if (presenter != null) {
              // read presenter.privacyState
              presenterPrivacyState = presenter.getPrivacyState();
            }
        // Moves the observation to the current presenter's state object, so a replaced presenter's
        // old state stops triggering rebinds. Passing null removes the registration.
        updateRegistration(0, presenterPrivacyState);


        // A missing presenter or state reads as false: the box is unchecked and the clear icon
        // receives true.
        if (presenterPrivacyState != null) {
          // read presenter.privacyState.get()
          presenterPrivacyStateGet = presenterPrivacyState.get();
        }


        // read !(presenter.privacyState.get())
        presenterPrivacyStateGetInt0 = !presenterPrivacyStateGet;
    }
        // The callback objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
            this.logoIcon.setOnClickListener(mCallback4);
            this.clearIcon.setOnClickListener(mCallback1);
            this.rememberBox.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtKt.setVisible(this.clearIcon, presenterPrivacyStateGetInt0);
            CompoundButtonBindingAdapter.setChecked(this.rememberBox, presenterPrivacyStateGet);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    ModelLogin presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    ActivityLogin activity = mActivity;
    // presenter != null
    boolean presenterJavaLangObjectNull1 = false;
    // presenter != null
    boolean presenterJavaLangObjectNull2 = false;
    // presenter != null
    boolean presenterJavaLangObjectNull3 = false;



    // Every case does nothing while no presenter is set, so a click before setPresenter is simply
    // dropped.
    switch(sourceId) {
      case 2: {

        presenterJavaLangObjectNull1 = (presenter) != (null);
        if (presenterJavaLangObjectNull1) {




            // Title text, id 2.
            presenter.getSmsCode(inputField, rememberBox, forgotText);
        }
        break;
      }
      case 3: {

        presenterJavaLangObjectNull2 = (presenter) != (null);
        if (presenterJavaLangObjectNull2) {




            // Remember box, id 3. The box's checked state is driven by the privacy state, so the
            // presenter receives the box itself.
            presenter.privacyClick(rememberBox);
        }
        break;
      }
      case 1: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Clear icon, id 1. The activity is passed exactly as read and may still be null if
            // setActivity has not run.
            presenter.showTip(activity, rememberBox, forgotText);
        }
        break;
      }
      case 4: {

        presenterJavaLangObjectNull3 = (presenter) != (null);
        if (presenterJavaLangObjectNull3) {




            // Logo icon, id 4, which also passes the activity.
            presenter.wxLogin(activity, rememberBox, forgotText);
        }
        break;
      }
    }
  }
  public final boolean onChangePresenterPrivacyState(ObservableBoolean PresenterPrivacyState, int fieldId) {
    // Field id 0 stands for a change of the whole observable, which is what a set on an
    // ObservableBoolean reports. Any other id returns false and leaves the mask alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 65 is the presenter variable and 12 is the activity variable; any other id returns false.
      if (65 == variableId) {
        setPresenter((ModelLogin) variable);
      }
      else if (12 == variableId) {
        setActivity((ActivityLogin) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(ModelLogin Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  @Override
  public void setActivity(ActivityLogin Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // No view mask contains 0x4, so a new activity only affects onClick, which reads mActivity
      // when a click arrives.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

}
