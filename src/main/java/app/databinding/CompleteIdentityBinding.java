/*
 * Declares the binding for an identity form: handles for its title, avatar, name, phone and code
 * inputs, countdown and submit views, plus five variables (view model, activity, agreed flag,
 * phone, count). It is abstract, so a subclass implements each setter. Each getter returns its
 * m-field directly, so a value reads back only once the subclass setter stores it there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteIdentityInfo;
import com.obvario.mrzy.customView.CountDownTextView;
import occupation.vm.OccupationVm;

public abstract class CompleteIdentityBinding extends ViewDataBinding {
  /**
   * These variable fields are public and mutable and stay null until assigned; the getters below
   * return them unchanged.
   */
  public OccupationVm mViewModel;

  public ActivityCompleteIdentityInfo mActivity;

  public Boolean mAgreed;

  public String mPhone;

  public Integer mCount;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final Group codeGroup;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final CountDownTextView countDownView;

  @NonNull
  public final AppCompatTextView submitView;

  public CompleteIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agreementPrivateView, AppCompatEditText codeEdit,
      AppCompatTextView agreementUserView, AppCompatTextView titleView, AppCompatImageView clearIcon,
      AppCompatEditText nameEdit, View bgView, View phoneLine, AppCompatEditText phoneEdit,
      Group codeGroup, CountDownTextView countDownView, AppCompatTextView tipCodeView,
      AppCompatImageView avatarImage, AppCompatTextView submitView, View lineCode,
      View loadingLayout) {
    // Sixteen views come in and nine are kept. titleView, subtitleView and avatarImage take the
    // arguments in the agreementPrivateView, agreementUserView and clearIcon positions, so callers
    // must follow this parameter order rather than the field names.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = agreementPrivateView;
    this.subtitleView = agreementUserView;
    this.avatarImage = clearIcon;
    this.codeEdit = codeEdit;
    this.codeGroup = codeGroup;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.countDownView = countDownView;
    this.submitView = submitView;
  }

  public abstract void setViewModel(@Nullable OccupationVm viewModel);
  public OccupationVm getViewModel() { return mViewModel; }

  public abstract void setActivity(@Nullable ActivityCompleteIdentityInfo activity);
  public ActivityCompleteIdentityInfo getActivity() { return mActivity; }

  public abstract void setAgreed(@Nullable Boolean agreed);
  public Boolean getAgreed() { return mAgreed; }

  public abstract void setPhone(@Nullable String phone);
  public String getPhone() { return mPhone; }

  public abstract void setCount(@Nullable Integer count);
  public Integer getCount() { return mCount; }
}
