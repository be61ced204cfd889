/*
 * Abstract base for a tag row that keeps one TextView, tagName, and a TagEntity variable whose
 * storage and rebind logic the subclass supplies through setTagEntity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.TagEntity;

public abstract class TagItemBinding extends ViewDataBinding {

    // views
    public final TextView tagName;
    // variables
    public TagEntity mTagEntity;

    public TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tagName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagName = tagName;
    }


    public abstract void setTagEntity(TagEntity TagEntity);
}
