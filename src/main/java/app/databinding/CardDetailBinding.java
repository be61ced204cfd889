/*
 * Binds a layout of six views and redraws backIcon whenever the text variable changes. The
 * constructor maps the root into a seven-slot array, passes the views to the parent and queues a
 * first pass with invalidateAll. Setters set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and does only the work they select.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class CardDetailBinding extends TextEditBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slots 0 and 1 (the root and backIcon)
        // are not in this table, which is why mapBindings is given seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.scanState, 3);
        sViewsWithIds.put(R.id.scanTime, 4);
        sViewsWithIds.put(R.id.templateId, 5);
        sViewsWithIds.put(R.id.userScore, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field initializer has already run after super(), so this replaces its
        // all-ones start value with 0x4 and queues the first full bind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // dirty flags: 0x2L text, 0x4L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter that runs while bindings execute sets
        // fresh bits that survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Mask 0x6 covers text (0x2) and invalidate all (0x4). After setText the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so the image reloads; with no bits set nothing is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            imageadapter.ImageBindingAdapter.loadImage(this.backIcon, null, text, 0, 2, 10.0f, 0, 0.0f, false, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 routes to setDetail, which keeps nothing, and id 22 routes to setText; any other
        // id returns false.
        if (16 == variableId) {
            setDetail((com.obvario.mrzy.ui.teacher.home.entity.CardDetail) variable);
        }
        else if (22 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable com.obvario.mrzy.ui.teacher.home.entity.CardDetail Detail) {
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
