/*
 * Abstract base for a list row binding that shows an icon and name, detail and count texts, and
 * holds two variables: a row position and a TeacherClassFile. A concrete subclass finds the views,
 * passes them to the constructor and implements setPosition to apply the new value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.entity.TeacherClassFile;

public abstract class ClassFileItemBinding3 extends ViewDataBinding {
  
// views
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    /**
     * Boxed, so it can be null until setPosition is called.
     */
    public Integer position;
    /**
     * Entity shown by this row; nothing in this class assigns it.
     */
    public TeacherClassFile classFile;

    public ClassFileItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatImageView optButton, androidx.appcompat.widget.AppCompatTextView detailText, androidx.appcompat.widget.AppCompatTextView countText
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.detailText = detailText;
        this.countText = countText;
        
    }

  public abstract void setPosition(Integer position);
  }
