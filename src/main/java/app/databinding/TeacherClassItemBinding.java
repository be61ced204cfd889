/*
 * Shows a class-teacher row with the avatar and real name taken from a DivClassTeacher. setTeacher
 * stores the object in the inherited teacher field, marks it dirty and requests a rebind.
 * executeBindings then reads the name and avatar and writes them to the name text view and the
 * avatar image. With no id table, mapBindings finds the root, avatar and name views by the tags
 * the layout gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CircleImageView;
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassTeacher;

public class TeacherClassItemBinding extends ClassTeacherBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept in this class rather than passed to ClassTeacherBaseBinding; it is slot 2 of the
     * bindings array.
     */
    @NonNull
    public final AppCompatTextView userNameView;

    // bit 0: the bound item changed, bit 1: everything is rebound
    public long mDirtyFlags = -1L;

    public TeacherClassItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TeacherClassItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1]);
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameView = (AppCompatTextView) bindings[2];
        this.userNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing loses nothing, because 2L alone passes the 0x3 test
                // and rebinds every view.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. The cast throws ClassCastException if something other than a
        // DivClassTeacher arrives under that id.
        if (16 == variableId) {
            setTeacher((DivClassTeacher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacher(@Nullable DivClassTeacher Teacher) {
        this.teacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged uses the same id 16 that setVariable dispatches on.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setTeacher call that lands after
            // this sets 1L again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherUserRealName = null;
        com.obvario.mrzy.ui.teacher.classes.entity.DivClassTeacher teacher = this.teacher;
        java.lang.String teacherUserAvatar = null;

        // A null teacher leaves both strings null, and they are still written below, so loadImage
        // and setText receive null instead of the previous values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (teacher != null) {
                    teacherUserRealName = teacher.getUserRealName();
                    teacherUserAvatar = teacher.getUserAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            imageadapter.ImageBindingAdapter.loadImage(this.avatar, null, teacherUserAvatar, 0, 0, 0.0F, 0, 0.0F, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, teacherUserRealName);
        }
    }
}
