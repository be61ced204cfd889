/*
 * Concrete binding for a grade row with a name, a student count, a teacher type and an error
 * image, none of which has a binding expression. All four views are found by id into slots 1 to 4
 * and passed to TextTripleBinding, and the root layout is kept here. executeBindings only resets
 * the dirty flags, so these views are filled by other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class GradeItemBinding4 extends TextTripleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; these ids fill slots 1 to 4, matching the size 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradeName, 1);
        sViewsWithIds.put(R.id.studentCount, 2);
        sViewsWithIds.put(R.id.teacherType, 3);
        sViewsWithIds.put(R.id.error, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public GradeItemBinding4(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GradeItemBinding4(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The parent receives the error image first, from slot 4, then the three text views in
        // slot order 1, 2, 3.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView)bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Value 1 is the only flag this class sets; executeBindings clears it without reading
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since no binding expression would read it.
        return true;
    }
}
