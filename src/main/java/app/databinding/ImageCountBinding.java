/*
 * Shows a page counter such as "3/10" in a title view above an image list. setPageIndex and
 * setPageSize each store a value, mark their own dirty bit (0x1 or 0x2) and request a rebind,
 * while invalidateAll marks 0x4. executeBindings clears the flags under the lock. If any of the
 * three bits is set, it rebuilds the "index/size" string and sets it on the title. The title and
 * the index and size fields belong to the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import textadapter.TextBindingAdapter;

public class ImageCountBinding extends ListPageBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler is found by id; the title in slot 1 and the root in slot 0 are found
        // by tag.
        sViewsWithIds.put(R.id.imageRecycler, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    public ImageCountBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImageCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the recycler first and then the title, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title was mapped by tag, so its tag is cleared after lookup.
        this.title.setTag(null);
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
            dirtyFlags = 0x4L;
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
        java.lang.Integer pageIndex = this.pageIndex;
        java.lang.Integer pageSize = this.pageSize;
        java.lang.String pageText = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // String concatenation turns a null Integer into "null": index 3 and size 10 give
            // "3/10", while an unset size gives "3/null".
            pageText = (((pageIndex)+"/")+pageSize);
        }
        // Mask 0x7 covers index, size and full refresh, so a change to either number, or a call to
        // invalidateAll, rewrites the title.
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.title, pageText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        switch(variableId) {
            // Id 55 is the page size and id 14 is the page index, matching the ids each setter
            // passes to notifyPropertyChanged.
            case 55 : {
                setPageSize((java.lang.Integer) variable);
                return true;
            }
            case 14 : {
                setPageIndex((java.lang.Integer) variable);
                return true;
            }
        }
        return false;
    }
    @Override
    public void setPageIndex(@androidx.annotation.Nullable java.lang.Integer PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            // The index uses bit 0x1 and the size uses 0x2, so both can be pending together and
            // are handled in one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPageSize(@androidx.annotation.Nullable java.lang.Integer PageSize) {
        this.pageSize = PageSize;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
