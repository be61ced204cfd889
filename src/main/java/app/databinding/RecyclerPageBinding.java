/*
 * Abstract binding for a page that shows an icon, a RecyclerView and a title with subtitle text,
 * with no data variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomAppTextView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final RecyclerView recycler;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Two of the views passed to the constructor are not kept; only the icon, the recycler and the
   * two text views are assigned.
   */
  public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView broke, AppCompatImageView icon, RecyclerView recycler,
      AppCompatTextView titleText, AppCompatTextView subtitleText, CustomAppTextView WriteClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.recycler = recycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
