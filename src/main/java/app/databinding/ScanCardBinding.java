/*
 * Abstract binding for a scan card row with left and right icons, name, count and date texts, and
 * a ScanCardEntity variable. A concrete subclass locates the views and passes them to the
 * constructor, which stores them in public final fields. Nothing in this class assigns the entity
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.homo.entity.ScanCardEntity;

public abstract class ScanCardBinding extends ViewDataBinding {
  
// views
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView nameText;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView countText;
    public final AppCompatTextView dateText;
    public ScanCardEntity scanCard;

    public ScanCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView leftIcon, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatImageView rightIcon, androidx.appcompat.widget.AppCompatTextView countText, androidx.appcompat.widget.AppCompatTextView dateText
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.nameText = nameText;
        this.rightIcon = rightIcon;
        this.countText = countText;
        this.dateText = dateText;
        
    }
  }
