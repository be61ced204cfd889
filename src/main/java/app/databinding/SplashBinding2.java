/*
 * Binds a splash screen to an EntitySplash. The splash supplies an image resource for the image
 * view and a position that decides whether the title is shown. setSplash stores the entity, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears both bits under the lock, and either bit refreshes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.entity.EntitySplash;

import imageadapter.ImageBindingAdapter;
import app.util.ViewExtKt;

public class SplashBinding2 extends SplashBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is needed, because the root, image and title are all found by their binding tags.
     */
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * This constructor will initialize all the views and then call setRootTag
     * to finish implementation expected in the View.setTag()
     *
     * @param bindingComponent The binding component, used to pass in DataBindingComponent
     *                         to BindingAdapters.
     * @param root The root view that these binding are associated with
     */
    public SplashBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, the image in 1 and the title in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the image (slot 1) and the title (slot 2) to the superclass. Their binding tags
        // are cleared just below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 selects the splash entity. Any other id returns false.
        if (16 == variableId) {
            setSplash((EntitySplash) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplash(@Nullable EntitySplash Splash) {
        // Stored in the inherited mSplash field, which executeBindings reads back.
        this.mSplash = Splash;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them in one lock, so that a setSplash call made during this
        // pass marks the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int splashBottomSrcId = 0;
        boolean splashPosition = false;
        EntitySplash splash = this.mSplash;

        // Mask 0x3 covers both the splash bit and the full-refresh bit, so any pending change
        // recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {
            int position = 0;
            // With a null splash, the position stays 0 and the resource id stays 0, so the title
            // is hidden.
            if (splash != null) {
                // read splash.getPosition()
                position = splash.getPosition();
                // read splash.getBottomSrcId()
                splashBottomSrcId = splash.getBottomSrcId();
            }
            // read splash.getPosition() > 1
            splashPosition = position > 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The bottom resource id goes in as the fourth loadImage argument, with 3 as the
            // fifth. The title's visibility then follows the position test.
            ImageBindingAdapter.loadImage(this.image, null, null, splashBottomSrcId, 3, 0f, 0, 0f, false, null);
            ViewExtKt.setVisible(this.title, splashPosition);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2 alone, and the 0x3 masks in executeBindings include that
            // bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
