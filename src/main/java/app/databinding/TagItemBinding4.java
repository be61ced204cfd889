/*
 * Binds a single tag text from a TagEntity variable onto a layout whose root is the text view
 * itself. setTag stores the entity, marks bit 0x1 and requests a rebind, while invalidateAll marks
 * 0x2. executeBindings clears the flags under the lock. If either bit is set, it writes the
 * entity's tag string, or null when there is no entity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.TagEntity;
import textadapter.TextBindingAdapter;

public class TagItemBinding4 extends TagItemBinding3 {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; the single slot is the root text view, found by tag.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1;
    public TagItemBinding4(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TagItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the tag text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the full-refresh bit, kept distinct from setTag's 0x1 so that both fall
            // under the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagEntity tag = this.tag;
        java.lang.String tagGetTag = null;
        // Example: setTag(entity) sets 0x1, and 0x1 & 0x3 is non-zero, so the text is refreshed;
        // setTag(null) does the same and writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            tagGetTag = ((tag) != null) ? tag.getTag() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.tagText, tagGetTag);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 64 is handled; any other id returns false.
        switch(variableId) {
            case 64 : {
                setTag((TagEntity) variable);
                return true;
            }
        }
        return false;
    }
    @Override
    public void setTag(@androidx.annotation.Nullable TagEntity Tag) {
        this.tag = Tag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 64 matches the one that setVariable routes here.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
}
