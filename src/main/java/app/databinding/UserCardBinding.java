/*
 * Abstract base for a user card layout; the constructor keeps the layout, the name, role and
 * status text views, the nested GradeItemBinding3 and a further text view as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UserCardBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final AppCompatTextView nameView;
    public final AppCompatTextView roleView;
    public final AppCompatTextView statusView;
    public final GradeItemBinding3 badge;
    public final AppCompatTextView tagView;

    public UserCardBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView avatar, ConstraintLayout layout, AppCompatTextView nameView, AppCompatTextView roleView, AppCompatImageView ivSelf, AppCompatTextView statusView, GradeItemBinding3 viewIncludeFlag, AppCompatTextView tvStatus
    ) {
        super(bindingComponent, root, localFieldCount);
            this.layout = layout;
            this.nameView = nameView;
            this.roleView = roleView;
            this.statusView = statusView;
            // The nested binding passed as viewIncludeFlag is exposed as badge, and tvStatus is
            // exposed as tagView, not as statusView.
            this.badge = viewIncludeFlag;
            this.tagView = tvStatus;
    }
}
