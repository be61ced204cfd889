/*
 * Binds one teacher row. A TeacherEntity variable supplies the avatar URL and the real name, shown
 * in an image view and a text view. setTeacher marks bit 0x1 and requests a rebind. When that bit
 * or the full-refresh bit 0x2 is set, executeBindings reads both values and passes them to the
 * shared image and text adapters. The subject tag, admin label and right-hand icon are only looked
 * up and never written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import textadapter.TextBindingAdapter;
import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.entity.UserBaseEntity;
import com.obvario.mrzy.ui.teacher.classes.entity.TeacherEntity;
import imageadapter.ImageBindingAdapter;

public class TeacherItemBinding2 extends TeacherItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions, so they take slots 3 to 5.
        sViewsWithIds.put(R.id.tagSubject, 3);
        sViewsWithIds.put(R.id.admin, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
    }

    public long mDirtyFlags = -1L;
    public TeacherItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, avatar and name view in slots 0 to 2, then the three id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TeacherItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is handed to the base as rootLayout rather than kept here. Slot 2 is stored as
        // gradeText, which executeBindings fills with the teacher's real name.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the layout tags of the three views that were found by tag.
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        this.gradeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which the 0x3 masks in executeBindings treat as a full
                // refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id setTeacher notifies. Any other id returns false.
        if (16 == variableId) {
            setTeacher((TeacherEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacher(@Nullable TeacherEntity Teacher) {
        this.teacher = Teacher;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so each new teacher refreshes both views.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // teacher
        UserBaseEntity teacher = this.teacher;
        // teacher.userRealName
        String teacherUserRealName = null;
        // teacher.userAvatar
        String teacherUserAvatar = null;
        // teacher != null
        boolean teacherJavaLangObjectNull = false;

        // The null test runs on every pass, but the getters run only when 0x1 or 0x2 is set. A
        // null teacher leaves both values null.
        teacherJavaLangObjectNull = (teacher) != (null);
        if ((dirtyFlags & 0x3L) != 0 && teacherJavaLangObjectNull) {

            teacherUserRealName = teacher.getUserRealName();
            teacherUserAvatar = teacher.getUserAvatar();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setTeacher(null) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
            // adapters receive null.
            ImageBindingAdapter.setImageUrl(this.avatarImage, null, teacherUserAvatar, 0, 1, 0.0F, 0, 0.0F, false, null);
            TextBindingAdapter.setText(this.gradeText, teacherUserRealName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
    flag mapping end*/
}
