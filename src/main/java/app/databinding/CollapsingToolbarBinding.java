/*
 * Holds seven views of a collapsing toolbar header for code that reads them directly. It declares
 * no bindable variables, so nothing here is rebound from data. The constructor stores each field
 * from the argument with the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvario.mrzy.customView.CustomToolbar;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backText;

  @NonNull
  public final AppCompatTextView collapseIcon;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Argument order, not type, decides the fields: seven of the arguments are AppCompatTextView, so
   * swapping two of them still compiles.
   */
  public CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView backIcon, AppCompatTextView subtitleText,
      AppCompatTextView titleText, AppCompatTextView tipText, AppCompatImageView closeIcon,
      AppCompatTextView hintText, AppCompatTextView actionText,
      CustomToolbar toolbar, CollapsingToolbarLayout toolbarLayout, AppCompatTextView collapseIcon,
      AppCompatTextView backText) {
    // The superclass comes first, as Java requires; the assignments only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.collapseIcon = collapseIcon;
    this.backText = backText;
  }
}
