/*
 * Binds a wheel-picker dialog layout whose views are all found by id, with no variables or
 * observed data, so binding only tracks a pending flag. The constructor maps the root into six
 * slots, passes five of them to WheelPickerBinding and keeps slot 0 as the root layout.
 * executeBindings just clears the flag.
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

import com.obvario.mrzy.R;
import com.pelralix.weellibrary.base.WheelItemView;

public class DialogSchoolTypeBinding extends WheelPickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slot indexes in the array built by mapBindings; slot 0 is the root, so
        // these run 1 to 5 and the array size passed below is 6.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.schoolType, 2);
        sViewsWithIds.put(R.id.studentType, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, and it
     * stays nonzero until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogSchoolTypeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }
    public DialogSchoolTypeBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // The slots are cast in the order WheelPickerBinding's constructor declares them, not in
        // slot order; the local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (WheelItemView) bindings[2]
            , (WheelItemView) bindings[3], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any variable id by returning true without storing anything.
            return true;
    }
    @Override
    public void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
