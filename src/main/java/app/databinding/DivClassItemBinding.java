/*
 * Binds one list-item layout whose text view shows the class string read from a DivClassEntity.
 * setEntity stores the entity, raises dirty bit 0x1 and asks for a rebind; invalidateAll raises
 * bit 0x2 instead. executeBindings later takes and clears the bits under the object lock and, if
 * either bit is set, writes entity.getDivClass() into divClassView, or null when no entity is set.
 * The views come from one mapBindings pass with three slots: slot 0 the root layout, slot 1 the
 * text view, slot 2 the view registered by id in sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity;

public class DivClassItemBinding extends ClassItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by resource id and handed to the superclass constructor rather than kept
        // in a field here.
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView divClassView;

    public DivClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DivClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the mapped views are cleared once mapBindings has placed them in their slots.
        this.rootLayout.setTag(null);
        this.divClassView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.divClassView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings writes the text even if setEntity
        // is never called; the text is then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the same property id that setEntity passes to notifyPropertyChanged; any other id
        // returns false, and a value that is not a DivClassEntity throws ClassCastException at the
        // cast.
        if (16 == variableId) {
            setEntity((DivClassEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(DivClassEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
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
        // Reading and zeroing the bits in one lock means a setEntity call arriving during this
        // pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityDivClass = null;
        com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity entity = mEntity;

        // Mask 0x3 covers both bits, e.g. flags 0x1 after setEntity or 0x2 after invalidateAll
        // both lead to the text being rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.divClass
                    entityDivClass = entity.getDivClass();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.divClassView, entityDivClass);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
