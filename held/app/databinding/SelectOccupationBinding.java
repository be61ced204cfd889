package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.occupation.ui.ActivitySelectOccupation;
import com.obvario.mrzy.customView.CustomToolbar;

import occupation.vm.OccupationVm;

/**
 * Binding for the occupation picker. activity and viewModel are supplied through the abstract
 * setters.
 */
public abstract class SelectOccupationBinding extends ViewDataBinding {

  public final CustomToolbar blog;

  public final AppCompatImageView dfs;

  public final AppCompatImageView plMain;

  public final AppCompatTextView toolbarTitle;

  public ActivitySelectOccupation activity;

  public OccupationVm viewModel;

  public SelectOccupationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, CustomToolbar blog, AppCompatImageView csl,
      AppCompatTextView currentFrame, AppCompatTextView ddd, AppCompatImageView dfs,
      AppCompatImageView plMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blog = blog;
    this.dfs = dfs;
    this.plMain = plMain;
    // toolbarTitle holds the view passed as currentFrame. The field name differs from the
    // parameter name.
    this.toolbarTitle = currentFrame;
  }

  public abstract void setActivity(ActivitySelectOccupation activity);

  public abstract void setViewModel(OccupationVm viewModel);
}
