/*
 * Abstract binding that keeps one TextView and exposes a public TeacherClass field; subclasses
 * carry out the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.TeacherClass;

public abstract class TeacherClassBinding2 extends ViewDataBinding {

    public final TextView textView;

    public TeacherClass mTeacherClass;

    public TeacherClassBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
