/*
 * Declares the views and variables of an invite-code entry screen; subclasses implement the three
 * setters, which receive the activity, an invite count and a view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode;
import com.obvario.mrzy.customView.CustomToolbar;

import occupation.vm.OccupationVm;

public abstract class InviteCodeBinding extends ViewDataBinding {

  public final AppCompatButton submitButton;

  public final AppCompatEditText etJoinSchool;

  public final CustomToolbar toolbar;

  public final AppCompatTextView tipView;

  public final AppCompatTextView titleView;

  public ActivityInputInviteCode activity;

  /**
   * A boxed Integer, so it holds null until a value is assigned.
   */
  public Integer inviteCount;

  public OccupationVm viewModel;

  public InviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitBtn, AppCompatEditText submitCode, CustomToolbar toolbar,
      AppCompatImageView toolbarLeadIcon, AppCompatTextView tipView, AppCompatTextView joinTitle,
      AppCompatImageView toolbarLeadIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Five of the seven views are kept, with submitBtn stored as submitButton, submitCode as
    // etJoinSchool and joinTitle as titleView; both lead-icon arguments are dropped.
    this.submitButton = submitBtn;
    this.etJoinSchool = submitCode;
    this.toolbar = toolbar;
    this.tipView = tipView;
    this.titleView = joinTitle;
  }

  public abstract void setActivity(ActivityInputInviteCode activity);

  public abstract void setInviteCount(Integer inviteCount);

  public abstract void setViewModel(OccupationVm viewModel);
}
