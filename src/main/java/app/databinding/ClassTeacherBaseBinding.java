/*
 * Abstract data-binding base that exposes a circular avatar view and a mutable teacher field.
 * Subclasses supply the avatar through the constructor, while teacher has no setter here and is
 * assigned directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CircleImageView;
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassTeacher;

public abstract class ClassTeacherBaseBinding extends ViewDataBinding {

  public DivClassTeacher teacher;

  @NonNull
  public final CircleImageView avatar;

  public ClassTeacherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }
}
