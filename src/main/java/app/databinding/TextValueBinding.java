/*
 * Abstract binding holding one String title variable. The subclass implements setTitle, and
 * getTitle returns the stored mTitle, which is null while nothing has assigned it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
  
    public String mTitle;

    public TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        
    }

  public abstract void setTitle(String title);
  public String getTitle() { return mTitle; }
  }
