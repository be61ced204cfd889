/*
 * Binds a toolbar-and-file-view layout that has no variables or expressions, so its only work is
 * wiring views. The constructor maps six slots, passes slots 1–5 to AbstractToolbarBinding and
 * keeps slot 0 as the ConstraintLayout root. invalidateAll then marks bit 0x1 and asks for a
 * rebind, and executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class FileViewBinding2 extends AbstractToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every non-root view has an id entry, slots 1 to 5, so mapBindings finds each one by id; the
     * root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tool_bar_content, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.fileView, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public FileViewBinding2(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    public FileViewBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the superclass parameter order rather than slot order: the file view
        // (slot 5) comes first and the title text (slot 4) last.
        super(_bindingComponent, _root, 0
            , (com.obvario.mrzy.customView.TBSFileView) _bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2]
            , (androidx.appcompat.widget.Toolbar) _bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[4]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.mRoot.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a pass does, which makes hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, the method stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
