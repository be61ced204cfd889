/*
 * Exposes a list view and its empty-state text; of the four constructor arguments, backIcon and
 * the nested inviteToolbar binding are not kept, and emptyText2 is stored as emptyText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

  public final AppCompatTextView emptyText;

  public final RecyclerView recycler;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatTextView emptyText2, RecyclerView recycler,
      GradeItemBinding inviteToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText2;
    this.recycler = recycler;
  }
}
