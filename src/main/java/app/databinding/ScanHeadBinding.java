/*
 * Binds a scan header item with one image view and a title variable, and inflates its layout
 * through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public abstract class ScanHeadBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public String title;

  public ScanHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView nvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = nvClose;
  }

  public static ScanHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_scan_head_show against root, attaching it only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(
      inflater,
      R.layout.item_scan_head_show,
      root,
      attachToRoot,
      component
    );
  }

  public abstract void setTitle(String title);
}
