/*
 * Maps a back icon, a title, and album and camera text views under a root ConstraintLayout. There
 * are no variables or observed fields, so binding passes only clear a dirty bit.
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

import com.obvario.mrzy.R;

public class PhotoPickerBinding2 extends AlbumFileItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    static {
        // Slots 1 to 4 are looked up by id; slot 0 is the root, found by its binding tag.
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.album, 3);
        sViewsWithIds.put(R.id.camera, 4);
    }

    public PhotoPickerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the bindings array length, one slot for each index 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public PhotoPickerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes its views in its own order, not slot order: album (slot 3),
        // back (1), camera (4), then title (2).
        super(bindingComponent, view, 0, (AppCompatTextView)bindings[3], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass just clears the flag that invalidateAll set.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough to keep hasPendingBindings true until the next pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }
}
