/*
 * Abstract data-binding base for a search list layout that exposes the title, input field and
 * RecyclerView. The constructor also receives a CustomToolbar but keeps no field for it, so it
 * stores only three of its four views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final RecyclerView list;

  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatEditText input, CustomToolbar customToolbar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.input = input;
    this.list = list;
  }
}
