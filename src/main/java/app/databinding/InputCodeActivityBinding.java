/*
 * Abstract binding for the verification-code input screen. It holds the back button, two text
 * views and the code entry view, along with the activity and the login view model it is bound to.
 * Subclasses implement the two setters, and the getters return whatever is stored in the public
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.login.ModelLogin;
import com.obvario.mrzy.common_ui.login.ActivityInputCode;
import com.obvario.sms.VerifyCodeView;

public abstract class InputCodeActivityBinding extends ViewDataBinding {

  public final AppCompatImageView backButton;

  public final AppCompatTextView sendText;

  public ActivityInputCode mActivity;

  public final AppCompatTextView timeText;

  public final VerifyCodeView verifyCodeView;

  public InputCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyCodeView mobileCode, AppCompatTextView sendText1, AppCompatTextView sendText,
      AppCompatTextView timeText, AppCompatImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.sendText = sendText;
    // The parameter named sendText1 is the one stored in timeText. Swapping the constructor
    // arguments would swap the views behind timeText and sendText.
    this.timeText = sendText1;
    this.verifyCodeView = mobileCode;
  }

  public abstract void setActivity(ActivityInputCode activity);
  public ActivityInputCode getActivity() { return mActivity; }

  public ModelLogin mViewModel;
  public ModelLogin getViewModel() { return mViewModel; }

  public abstract void setViewModel(ModelLogin viewModel);
}
