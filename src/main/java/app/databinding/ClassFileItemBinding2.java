/*
 * Concrete binding for a class-file list row that shows a file's icon, name, size and time from a
 * ClassFileEntity. The constructor unpacks a six-slot view array, hands four views to the
 * ClassFileItemBinding parent and keeps the root layout and a second size view itself. setEntity
 * stores the entity and marks one dirty bit, and invalidateAll marks another. The data-binding
 * runtime then calls executeBindings, which reads the entity's four getters once and pushes the
 * values to the views through the image and text binding adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import imageadapter.ImageBindingAdapter;
import textadapter.TextBindingAdapter;

public class ClassFileItemBinding2 extends ClassFileItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // iv_right is located by id into slot 5; slots 0 to 4 are found through the layout tags
        // that mapBindings reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_right, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sizeView2;

    /**
     * Bit 0 marks a new entity and bit 1 a full invalidation; the initial -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ClassFileItemBinding2(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 6 views, indexed 0 to 5, which the
        // next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ClassFileItemBinding2(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView)bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView)bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[3]
            );
        // Each view's binding tag was only needed by mapBindings and is cleared here.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.sizeView2.setTag(null);
        this.nameView.setTag(null);
        this.sizeView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first bind.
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
            // Value 2 sets bit 1, which executeBindings tests with mask 0x3 together with the
            // entity bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a setter called during binding
        // marks new work for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classFileFileName = null;
        int classFileIconRes = 0;
        java.lang.String classFileSize = null;
        com.obvario.mrzy.ui.teacher.classes.entity.ClassFileEntity classFile = mClassFile;
        java.lang.String classFileTime = null;

        // Mask 0x3 covers bit 0 from setEntity and bit 1 from invalidateAll. For example, flags
        // 0x1 after setEntity give 0x1 & 0x3 = 1, so the entity is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity the locals keep null and 0, so the texts are set to null and
                // the icon is loaded with resource 0.
                if (classFile != null) {
                    // read classFile.fileName
                    classFileFileName = classFile.getFileName();
                    // read classFile.iconRes
                    classFileIconRes = classFile.getIconRes();
                    // read classFile.size
                    classFileSize = classFile.getSize();
                    // read classFile.time
                    classFileTime = classFile.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.iconView, (java.lang.String) null, (java.lang.Integer) null, classFileIconRes, 3, 0f, 0, 0f, false, (java.lang.Float) null);
            // The size goes to sizeView2, while sizeView receives the time.
            TextBindingAdapter.setText(this.sizeView2, classFileSize);
            TextBindingAdapter.setText(this.nameView, classFileFileName);
            TextBindingAdapter.setText(this.sizeView, classFileTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 16 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 16 is the binding id of the entity variable
        if (16 == variableId) {
            setEntity((com.obvario.mrzy.ui.teacher.classes.entity.ClassFileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entity in the inherited mClassFile field, sets bit 0, notifies property 16 and
     * schedules a rebind. A null entity is accepted and clears the row on the next bind.
     */
    public void setEntity(@Nullable com.obvario.mrzy.ui.teacher.classes.entity.ClassFileEntity Entity) {
        this.mClassFile = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
