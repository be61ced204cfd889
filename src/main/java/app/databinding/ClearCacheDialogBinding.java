/*
 * Abstract binding for the clear-cache dialog layout. It exposes the title and the two action
 * texts and declares setters for the dialog object and its cache-size string. Instances come from
 * the static bind methods, which let the data binding library build the generated subclass for
 * that layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import dialog2.ClearCacheDialog;

public abstract class ClearCacheDialogBinding extends ViewDataBinding {

  public final AppCompatTextView cancelText;

  public final AppCompatTextView confirmText;

  public ClearCacheDialog mCacheInfo;

  public String mCacheSize;

  public final AppCompatTextView titleText;

  public ClearCacheDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView cancelText,
      AppCompatTextView confirmText, AppCompatTextView textView7, AppCompatTextView titleText,
      AppCompatTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  public abstract void setCacheInfo(ClearCacheDialog cacheInfo);

  public abstract void setCacheSize(String cacheSize);

  public static ClearCacheDialogBinding bind(View view) {
    // Uses the default DataBindingComponent that was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClearCacheDialogBinding bind(View view, Object component) {
    // ViewDataBinding.bind resolves the binding from the given layout id, so the view must be the
    // root of that dialog layout for the cast to hold.
    return (ClearCacheDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_clear_chche_layout);
  }
}
