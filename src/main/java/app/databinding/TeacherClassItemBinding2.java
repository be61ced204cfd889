/*
 * Binds a TeacherClass to a layout whose root is a single TextView. setTeacherClass stores the
 * object, sets dirty bit 0x1 and requests a rebind, and executeBindings writes the class name into
 * that view. Nothing is observed, so later changes inside the TeacherClass object appear only
 * after the setter or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvario.mrzy.ui.teacher.classes.entity.TeacherClass;

public class TeacherClassItemBinding2 extends TeacherClassBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public long dirtyFlags = -1L;

    public TeacherClassItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root itself, which the superclass receives as its title view; there are no
        // includes and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    public TeacherClassItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.titleView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeacherClass teacherClass = this.teacherClass;
        String teacherClassClassName = null;

        // 0x3 means a new TeacherClass (0x1) or a full invalidate (0x2). A null TeacherClass
        // leaves the name null, so setText clears the view.
        if ((dirtyFlags & 0x3L) != 0) {

            if (teacherClass != null) {
                    // read teacherClass.getClassName()
                    teacherClassClassName = teacherClass.getClassName();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, teacherClassClassName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 check, so the first pass after construction writes the
            // text even before any TeacherClass is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is handled; any other id returns false.
        if (8 == variableId) {
            setTeacherClass((TeacherClass) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeacherClass(@Nullable TeacherClass teacherClass) {
        this.teacherClass = teacherClass;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
