/*
 * Abstract binding for an album-file row that exposes its check-mark and time text views, with
 * bind methods that attach it to an already inflated row view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public abstract class AlbumFileItemBinding extends ViewDataBinding {
  public final AppCompatTextView checkText;
  public final AppCompatTextView timeText;
  public AlbumFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView checkText, AppCompatImageView previewView, AppCompatTextView timeText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkText = checkText;
    this.timeText = timeText;
  }
  public static AlbumFileItemBinding bind(View view) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AlbumFileItemBinding bind(View view,
      Object component) {
    // The cast throws ClassCastException if the runtime's binding for layout
    // item_select_album_file is not an AlbumFileItemBinding.
    return (AlbumFileItemBinding)ViewDataBinding.bind(component, view, R.layout.item_select_album_file);
  }
}
