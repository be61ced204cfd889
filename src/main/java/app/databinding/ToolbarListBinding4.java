/*
 * Abstract binding for a toolbar screen with back and more buttons, three RecyclerViews and an
 * included ToolbarBinding. It also holds two variables, a PageViewModel and a TimetableController,
 * named as primary and secondary adapters. Each has a getter here and an abstract setter that
 * subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.PageViewModel;
import app.belrebex.TimetableController;

public abstract class ToolbarListBinding4 extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final AppCompatImageButton moreButton;

  public final RecyclerView listView;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  /**
   * Binding of the toolbar layout included in this screen, exposed so callers can reach its views.
   */
  public final ToolbarBinding includedToolbar;

  /**
   * Last value given to setSecondaryAdapter; it is null until set.
   */
  public TimetableController mSecondaryAdapter;

  /**
   * Last value given to setPrimaryAdapter; it is null until set.
   */
  public PageViewModel mPrimaryAdapter;

  public ToolbarListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatImageButton moreButton, RecyclerView listView,
      RecyclerView secondList, RecyclerView thirdList, ToolbarBinding includedToolbar,
      View placeBack) {
    // The placeBack view passed in is not kept; only the six fields above are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.listView = listView;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.includedToolbar = includedToolbar;
  }

  public abstract void setPrimaryAdapter(PageViewModel primaryAdapter);
  public PageViewModel getPrimaryAdapter() { return mPrimaryAdapter; }

  public abstract void setSecondaryAdapter(TimetableController secondaryAdapter);
  public TimetableController getSecondaryAdapter() { return mSecondaryAdapter; }
}
