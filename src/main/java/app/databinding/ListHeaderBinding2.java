/*
 * Abstract base binding for a layout with a header title and a RecyclerView. It keeps the
 * titleText and itemList views as public final fields for subclasses and callers, and declares no
 * data variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding2 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final RecyclerView itemList;

  public ListHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLayout, AppCompatTextView titleText, RecyclerView itemList,
      AppCompatTextView tvIndexNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemList = itemList;
  }
}
