/*
 * Binds a scan-result card: a ScanCardEntity supplies an image URL that is loaded into the right
 * icon. setEntity stores the entity in the superclass field scanCard, raises bit 0x1 and requests
 * a rebind. invalidateAll raises bit 0x2. executeBindings snapshots and clears the flags, reads
 * the URL when either bit is set, and hands it to the shared image adapter with fixed display
 * arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.homo.entity.ScanCardEntity;

public class ScanResultBindingImpl extends ScanCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry no expressions, so they are found by id in slots 2 to 5; slot 1
        // is the tagged icon.
        sViewsWithIds.put(R.id.resultTip, 2);
        sViewsWithIds.put(R.id.iv_success_bg, 3);
        sViewsWithIds.put(R.id.tv_student_score, 4);
        sViewsWithIds.put(R.id.tv_student_name, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: the root at 0, the bound icon at 1, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rightIcon is the only bound child, so its tag is the only child tag cleared.
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; with the 0x3 mask, the first pass after
                // construction loads the image even before any entity is set.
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
        // Any other variable id is rejected with false.
        if (16 == variableId) {
            setEntity((ScanCardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(ScanCardEntity Entity) {
        // The variable is named entity in the layout but is kept in the scanCard field, which
        // executeBindings reads back.
        this.scanCard = Entity;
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
        // Copying and zeroing under the lock keeps a setEntity call made during the pass from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanCardEntity entityValue = this.scanCard;
        java.lang.String rbAdapterLoadImageEntityImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no entity, the URL stays null and null is passed to the image adapter.
                if (entityValue != null) {
                    // read entity.imgUrl
                    rbAdapterLoadImageEntityImgUrl = entityValue.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL goes in the third argument; every other argument is a constant, so only the
            // URL changes between passes.
            imageadapter.ImageBindingAdapter.loadImage(this.rightIcon, null, rbAdapterLoadImageEntityImgUrl, 0, 2, 10.0f, 0, 0.0f, false, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
