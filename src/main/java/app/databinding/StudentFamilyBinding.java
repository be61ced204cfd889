package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.StudentFamilyUser;

/**
 * Base binding for a family member row: a name, an avatar and a relation.
 */
public abstract class StudentFamilyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatTextView relationView;

    /**
     * Public and without a setter here, so writing it triggers no rebind.
     */
    public StudentFamilyUser mStudent;

    /**
     * textView54 becomes nameView, avatar becomes avatarView and textView55 becomes relationView.
     */
    public StudentFamilyBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView textView54, AppCompatImageView avatar, AppCompatTextView textView55) {
        super(bindingComponent, view, localFieldCount);
        this.nameView = textView54;
        this.avatarView = avatar;
        this.relationView = textView55;
    }
}
