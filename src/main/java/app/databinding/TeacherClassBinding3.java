/*
 * Concrete binding for a layout that is a single TextView showing a TeacherClass name.
 * setTeacherClass stores the class and marks bit 0, invalidateAll marks bit 1, and the next
 * executeBindings reads getClassName once and writes it through the text adapter. Passing the
 * variable to setVariable with id 8 takes the same path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textadapter.TextBindingAdapter;

public class TeacherClassBinding3 extends TeacherClassBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public TeacherClassBinding3(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // No id map is needed: the root itself is the only view, so mapBindings fills one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TeacherClassBinding3(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The root TextView goes to the parent as its textView field.
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 sets bit 1; executeBindings tests 0x3, so either bit triggers a bind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock the setter uses, so a flag set during
        // binding survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherClassClassName = null;
        com.obvario.mrzy.ui.teacher.classes.entity.TeacherClass teacherClass = mTeacherClass;

        // For flags 0x1 after setTeacherClass, 0x1 & 0x3 = 1, so the name is read; a null class
        // leaves it null and clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (teacherClass != null) {
                    // read teacherClass.className
                    teacherClassClassName = teacherClass.getClassName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, teacherClassClassName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the teacher class variable
        if (8 == variableId) {
            setTeacherClass((com.obvario.mrzy.ui.teacher.classes.entity.TeacherClass) variable);
        }
        else {
            // Any other id returns false, meaning this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The value is stored in the inherited mTeacherClass, then property 8 is
     * notified and a rebind is scheduled.
     */
    public void setTeacherClass(@Nullable com.obvario.mrzy.ui.teacher.classes.entity.TeacherClass TeacherClass) {
        this.mTeacherClass = TeacherClass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
