package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.StudentFamilyUser;

/**
 * Base binding for a family member row: an action button, an avatar and the member's name or phone.
 */
public abstract class StudentFamilyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionButton;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Public and without a setter here, so writing it triggers no rebind.
     */
    public StudentFamilyUser mStudent;

    /**
     * memberControl becomes actionButton, avatar becomes avatarView and userName becomes detailText.
     */
    public StudentFamilyBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView memberControl, AppCompatImageView avatar, AppCompatTextView userName) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = memberControl;
        this.avatarView = avatar;
        this.detailText = userName;
    }
}
