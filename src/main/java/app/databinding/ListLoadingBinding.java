/*
 * Abstract base binding for a list screen with toolbar buttons, a loading ProgressBar, an
 * empty-state text and a RecyclerView. It holds the view references as final fields and declares
 * four observable variables. Subclasses implement the setters and store each value in the matching
 * m-prefixed field, and the getters here just return those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ListLoadingBinding extends ViewDataBinding {
  public final AppCompatTextView emptyText;

  public final ProgressBar loadingBar;

  public final RecyclerView itemList;

  public final AppCompatImageView backButton;

  public final AppCompatImageView addButton;

  public final CustomToolbar toolbar;

  public final AppCompatImageView moreButton;

  /**
   * The four observable variables start as null, and each getter returns null until a subclass
   * setter stores a value.
   */
  public ObservableBoolean mOnSearchChanged;

  public ObservableBoolean mOnSortChanged;

  public ObservableInt mOnTeacherChanged;

  public ObservableInt mOnHintChanged;

  /**
   * _localFieldCount is passed up so that the base ViewDataBinding can size its listener slots for
   * the observables a subclass registers.
   */
  public ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyText, ProgressBar loadingBar, RecyclerView itemList,
      AppCompatImageView backButton, AppCompatImageView addButton, CustomToolbar toolbar,
      AppCompatImageView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.backButton = backButton;
    this.addButton = addButton;
    this.toolbar = toolbar;
    this.moreButton = moreButton;
  }

  public abstract void setOnSearchChanged(ObservableBoolean onSearchChanged);
  public ObservableBoolean getOnSearchChanged() { return mOnSearchChanged; }

  public abstract void setOnSortChanged(ObservableBoolean onSortChanged);
  public ObservableBoolean getOnSortChanged() { return mOnSortChanged; }

  public abstract void setOnTeacherChanged(ObservableInt onTeacherChanged);
  public ObservableInt getOnTeacherChanged() { return mOnTeacherChanged; }

  public abstract void setOnHintChanged(ObservableInt onHintChanged);
  public ObservableInt getOnHintChanged() { return mOnHintChanged; }
}
