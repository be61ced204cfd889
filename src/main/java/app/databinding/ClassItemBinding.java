/*
 * Abstract base for a class row binding that holds a DivClassEntity in mEntity and passes only the
 * root and field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity;

public abstract class ClassItemBinding extends ViewDataBinding {

    // variables
    public DivClassEntity mEntity;

    public ClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView className) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
