package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.InviteSchoolItem;

/**
 * Base for a text row binding. Its only state is mData; no view is kept as a field.
 */
public abstract class TextItemBinding extends ViewDataBinding {

    // variables
    public InviteSchoolItem mData;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
