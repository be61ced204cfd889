/*
 * Abstract holder for a file list item's icon, name and size views, plus the ClassFileEntity it
 * shows; subclasses carry out the binding itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.ClassFileEntity;

public abstract class ClassFileItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView sizeView;

    public ClassFileEntity mClassFile;

    public ClassFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, AppCompatImageView additionIcon, AppCompatTextView nameView,
        AppCompatTextView sizeView
    ) {
        // The superclass owns the root view and the count of observed local fields; this class
        // only keeps view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.sizeView = sizeView;
    }
}
