/*
 * Abstract holder for a teacher row layout: it keeps three text views, two images and the root
 * ConstraintLayout passed by a subclass, plus a teacher variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.TeacherEntity;

public abstract class TeacherItemBinding extends ViewDataBinding {

    public final AppCompatImageView avatarImage;
    public final AppCompatImageView deleteImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subjectText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView gradeText;
    /**
     * Bound variable with no setter here; a subclass is responsible for setting it and triggering
     * a rebind.
     */
    public TeacherEntity teacher;

    public TeacherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, AppCompatImageView avatarImage, AppCompatImageView deleteImage
        , ConstraintLayout rootLayout, AppCompatTextView subjectText, AppCompatTextView gradeText
        ) {
        // The superclass is set up before the view fields, whose parameter order differs from the
        // declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.deleteImage = deleteImage;
        this.rootLayout = rootLayout;
        this.subjectText = subjectText;
        this.gradeText = gradeText;
    }

}
