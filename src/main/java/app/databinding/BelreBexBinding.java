/*
 * Binds an album entity to one text view inside a constraint-layout row. setAlbum, or setVariable
 * with id 16, stores the entity in the inherited mAlbum field, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the lock. When the album bit
 * or the full-refresh bit is set, it writes the album's name into textView through
 * TextBindingAdapter. A null album leaves the name null, and that null is still passed to the
 * adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textadapter.TextBindingAdapter;

public class BelreBexBinding extends AlbumItemBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BelreBexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
setRootTag(root);
        // Runs last so that both view references are in place before the first binding pass.
        invalidateAll();
    }

    public BelreBexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots with no included layouts and no id map: slot 0 is the root layout and slot 1
        // is the text view passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending album bit is replaced by the
                // full-refresh bit 0x2, which the mask in executeBindings also covers.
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
        // Only id 16 is accepted. Any other id returns false, and a value of the wrong type for id
        // 16 throws ClassCastException at the cast.
        if (16 == variableId) {
            setAlbum((com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbum(@Nullable com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity Album) {
        this.mAlbum = Album;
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumName = null;
        com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity album = mAlbum;
        // Mask 0x3 is album plus full refresh, so either a new album or invalidateAll rereads the
        // name.
        if ((dirtyFlags & 0x3L) != 0) {

                if (album != null) {
                    // read album.name
                    albumName = album.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, albumName);
        }
    }

    // Dirty flags: 0x1 album, 0x2 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
