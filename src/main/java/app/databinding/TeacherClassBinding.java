/*
 * Abstract binding base keeping one title TextView and a public TeacherClass field, which has no
 * setter here and is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.TeacherClass;

public abstract class TeacherClassBinding extends ViewDataBinding {
  public final TextView titleView;

  public TeacherClass teacherClass;

  public TeacherClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
