/*
 * Abstract binding for a toolbar over a nested web view, storing the web view as appHost and the
 * toolbar under its own name.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CustomToolbar;
import com.obvario.mrzy.customView.NestedWebView;

public abstract class WebViewBinding extends ViewDataBinding {
  public final NestedWebView appHost;
  public final CustomToolbar toolbar;
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedWebView myWebView, CustomToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHost = myWebView;
    this.toolbar = toolbar;
  }
}
