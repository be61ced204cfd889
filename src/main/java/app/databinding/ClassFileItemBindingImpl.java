/*
 * Binds one class-file list row: a TeacherClassFile supplies the two text lines and an Integer
 * position selects the icon image. Each setter stores its value, ORs its own bit into mDirtyFlags
 * under the lock, and requests a rebind. executeBindings later snapshots and clears those bits,
 * reads only the inputs whose bits are set, and pushes the results to the views through the shared
 * image and text binding adapters. invalidateAll sets a third bit that both masks test, so the
 * pass right after construction writes every view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.entity.TeacherClassFile;

public class ClassFileItemBindingImpl extends ClassFileItemBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with no binding expression are looked up by id; slots 1 to 3 are found by the
        // tags the layout gave them instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fileSize, 4);
        sViewsWithIds.put(R.id.moreAction, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ClassFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, with the root at 0 and each child at the index its
        // tag or sViewsWithIds gives; the second constructor casts those slots into the superclass
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ClassFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags only served to locate bound views during mapBindings, so each tag is cleared
        // once its view is captured.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both variable bits but inside both masks: 0x4 & 0x5 and 0x4 &
                // 0x6 both equal 0x4, so a full refresh rewrites the icon and both texts.
                mDirtyFlags = 0x4L;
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
        // Ids other than the two handled here return false, so the caller can tell the variable
        // does not belong to this layout.
        if (42 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setClassFile((TeacherClassFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            // Only bit 0x2 is raised, so the next pass reloads the icon but skips rereading the
            // file's name and time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setClassFile(TeacherClassFile classFile) {
        this.classFile = classFile;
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
        // The flags are copied and zeroed inside one lock, so a setter running during the pass
        // sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherClassFile classFile = this.classFile;
        java.lang.String classFileName = null;
        java.lang.String classFileTime = null;
        java.lang.Integer position = this.position;
        int rbAdapterLoadImagePosition0 = 0;

        // 0x5 is the classFile bit 0x1 plus the full-refresh bit 0x4; a change to position alone
        // (0x2) never reaches this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null classFile, both strings stay null and the text adapter receives null
                // for both views.
                if (classFile != null) {
                    // read classFile.name
                    classFileName = classFile.getName();
                    // read classFile.time
                    classFileTime = classFile.getTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(position)
                rbAdapterLoadImagePosition0 = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            imageadapter.ImageBindingAdapter.loadImage(this.iconView, null, null, rbAdapterLoadImagePosition0, 3, 0.0f, 0, 0.0f, false, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            textadapter.TextBindingAdapter.setText(this.detailText, classFileName);
            textadapter.TextBindingAdapter.setText(this.countText, classFileTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classFile
        flag 1 (0x2L): position
    flag mapping end*/
}
