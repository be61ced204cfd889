/*
 * Abstract binding for a search screen that exposes the result RecyclerView and the search input
 * field. It also holds a ConversationViewModel that subclasses set through setViewModel. The
 * constructor accepts a toolbar and five divider views but keeps only the list and the search
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.ConversationViewModel;

public abstract class SearchBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatEditText search;

  public ConversationViewModel viewModel;

  public SearchBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView list, AppCompatEditText search, Toolbar toolbar, View divider1, View divider2,
      View divider3, View divider4, View divider5) {
    super(bindingComponent, root, localFieldCount);
    this.list = list;
    this.search = search;
  }

	
  public abstract void setViewModel(@Nullable ConversationViewModel ViewModel);

  
}
