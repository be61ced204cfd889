/*
 * Concrete binding for a subject picker with a wheel and cancel and confirm texts, none bound to
 * data. The constructor fills a four-slot array by id, passes the two texts and the wheel to
 * WheelItemBinding2 and keeps the root layout. executeBindings only resets the dirty flags, and
 * setVariable accepts any id without storing anything, so these views are driven from outside.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class SubjectPickerBinding extends WheelItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The wheel, cancel and confirm views take slots 1 to 3 and the root takes slot 0,
        // matching the size 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subjectType, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The initial -1 keeps hasPendingBindings true until executeBindings first clears it.
     */
    public long mDirtyFlags = -1L;

    public SubjectPickerBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SubjectPickerBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Parent order differs from slot order: cancel comes from slot 2, confirm from slot 3,
        // then the wheel from slot 1.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView)bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[3]
            , (com.pelralix.weellibrary.base.WheelItemView)bindings[1]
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
            // Sets the single flag bit, which only marks a bind as pending.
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
        return true;
    }
}
