/*
 * Binds a video screen with no variables: construction maps the player and the top view, clears
 * the root's tag and requests one rebind. executeBindings only clears mDirtyFlags, so that pass
 * updates no views and leaves hasPendingBindings false until another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoBindingImpl extends VideoBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Ids fill slots 1 and 2; slot 0 is the root ConstraintLayout.
        VIEWS_WITH_IDS.put(R.id.view_top, 1);
        VIEWS_WITH_IDS.put(R.id.videoPlayer, 2);
    }

    public final ConstraintLayout rootLayout;

    public VideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, VIEWS_WITH_IDS));
    }

    public VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StandardGSYVideoPlayer) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any ID without storing a value, so no variable ever sets a dirty bit.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones, but the constructor's invalidateAll runs after this initializer and narrows
     * it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
