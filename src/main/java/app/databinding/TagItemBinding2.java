/*
 * Binds a layout whose single mapped view, slot 0, is handed to the superclass as the TextView
 * that shows a TagEntity's tag string. setTagEntity stores the entity, raises dirty bit 0x1,
 * notifies property 64 and requests a rebind; invalidateAll raises bit 0x2. executeBindings clears
 * the bits under the object lock and, if either was set, writes tagEntity.getTag() into tagName,
 * or null when no entity is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.TagEntity;

public class TagItemBinding2 extends TagItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so mapBindings gets a null table and a single slot.
        sViewsWithIds = null;
    }

    public TagItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TagItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tagName.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone still triggers the text write, so tagName is set to null until an entity
        // is supplied.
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
        // Any other id returns false; a value that is not a TagEntity fails the cast with
        // ClassCastException.
        if (64 == variableId) {
            setTagEntity((TagEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagEntity(TagEntity TagEntity) {
        this.mTagEntity = TagEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagEntityTag = null;
        com.obvario.mrzy.ui.teacher.classes.entity.TagEntity tagEntity = mTagEntity;

        // Mask 0x3 matches 0x1 after setTagEntity as well as 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tagEntity != null) {
                    // read tagEntity.tag
                    tagEntityTag = tagEntity.getTag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagEntityTag);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
