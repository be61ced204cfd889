/*
 * Declares the toolbar, two image buttons and a title view of an occupation-selection screen, plus
 * activity and view-model variables whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.occupation.ui.ActivitySelectOccupation;
import com.obvario.mrzy.customView.CustomToolbar;

import occupation.vm.OccupationVm;

public abstract class SelectOccupationBinding extends ViewDataBinding {

  public final CustomToolbar blog;

  public final AppCompatImageView backButton;

  public final AppCompatImageView selectButton;

  public final AppCompatTextView titleText;

  public ActivitySelectOccupation activity;

  public OccupationVm viewModel;

  public SelectOccupationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, CustomToolbar blog, AppCompatImageView csl,
      AppCompatTextView currentFrame, AppCompatTextView ddd, AppCompatImageView dfs,
      AppCompatImageView plMain) {
    super(_bindingComponent, _root, _localFieldCount);
    // Four of the seven views are kept: blog under its own name, dfs as backButton, plMain as
    // selectButton, and currentFrame as shown below; back, csl and ddd are dropped.
    this.blog = blog;
    this.backButton = dfs;
    this.selectButton = plMain;
    // titleText holds the view passed as currentFrame. The field name differs from the
    // parameter name.
    this.titleText = currentFrame;
  }

  public abstract void setActivity(ActivitySelectOccupation activity);

  public abstract void setViewModel(OccupationVm viewModel);
}
