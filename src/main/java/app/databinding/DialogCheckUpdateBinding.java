/*
 * Typed access to the views of the update-check dialog layout: version and size labels, a
 * change-log list, install, cancel and ok texts, a check box and a loading bar. A concrete
 * subclass passes the located views to the constructor. The static bind methods turn an already
 * inflated dialog view into this binding through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public abstract class DialogCheckUpdateBinding extends ViewDataBinding {
  
// views
    public final androidx.appcompat.widget.AppCompatTextView versionText;
    public final androidx.appcompat.widget.AppCompatTextView sizeText;
    public final androidx.recyclerview.widget.RecyclerView changeLogList;
    public final androidx.appcompat.widget.AppCompatTextView installText;
    public final androidx.appcompat.widget.AppCompatTextView cancelText;
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    public final android.widget.ProgressBar loadingBar;
    public final androidx.appcompat.widget.AppCompatTextView okText;

    public DialogCheckUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView versionText, androidx.appcompat.widget.AppCompatTextView sizeText, androidx.recyclerview.widget.RecyclerView changeLogList, androidx.appcompat.widget.AppCompatTextView installText, androidx.appcompat.widget.AppCompatTextView cancelText, androidx.appcompat.widget.AppCompatCheckBox checkBox, android.widget.ProgressBar loadingBar, androidx.appcompat.widget.AppCompatTextView okText
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.sizeText = sizeText;
        this.changeLogList = changeLogList;
        this.installText = installText;
        this.cancelText = cancelText;
        this.checkBox = checkBox;
        this.loadingBar = loadingBar;
        this.okText = okText;
        
    }

  /**
   * Uses the app-wide default binding component, which stays null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  public static DialogCheckUpdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckUpdateBinding bind(View view,
      Object _bindingComponent) {
    // The lookup is keyed by the dialog's layout id and the result is cast to this type, so the
    // view must have been inflated from that layout.
    return (DialogCheckUpdateBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_check_uodate_layout);
  }
  }
