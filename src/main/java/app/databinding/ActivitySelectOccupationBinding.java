/*
 * Binds the occupation selection screen. It holds an OccupationVm and the hosting activity as
 * variables and wires three clickable views to ClickHandler callbacks. The setters mark bits in
 * mDirtyFlags and request a rebind, but executeBindings acts only on the 0x4 bit that
 * invalidateAll sets, attaching the listeners on each full refresh. Clicks arrive in onClick with
 * source ids 1 to 3. Each case reads the view model and activity at that moment and calls
 * openInviteCode with a join type, or openOccupationList. Nothing happens while the view model is
 * null.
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

import callback.ClickHandler;
import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.occupation.ui.ActivitySelectOccupation;
import com.obvario.mrzy.customView.CustomToolbar;
import occupation.vm.OccupationVm;

public class ActivitySelectOccupationBinding extends SelectOccupationBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The exit view lands in slot 4, which the constructor hands to the base as the
        // CustomToolbar. The other three ids fill slots 5 to 7.
        sViewsWithIds.put(R.id.exit, 4);
        sViewsWithIds.put(R.id.identityUserName, 5);
        sViewsWithIds.put(R.id.joinTitle, 6);
        sViewsWithIds.put(R.id.appCompatImageView4, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener selectClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves only 0x4.
     */
    public long mDirtyFlags = -1L;
    public ActivitySelectOccupationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots: the root in slot 0, the tagged title, back and select views in slots 1
        // to 3, and the id-mapped views in slots 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySelectOccupationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (CustomToolbar) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // Clears the layout tags on the root and the three views that receive listeners, since
        // those tags were only needed to find them.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // listeners
        selectClickListener = new ClickHandler(this, 2);
        cancelClickListener = new ClickHandler(this, 3);
        backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. It stands for no variable, just the listener setup.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognises ids 65 and 12, the same ids the two setters notify. Any other id returns
        // false.
        if (65 == variableId) {
            setViewModel((OccupationVm) variable);
        }
        else if (12 == variableId) {
            setActivity((ActivitySelectOccupation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OccupationVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting the view model marks bit 0x1, which executeBindings never tests. The value
            // is used only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ActivitySelectOccupation Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 likewise changes no view. The activity is read only when a click is handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means bits set by a setter during this pass
            // survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setViewModel alone leaves the flags at 0x1, and 0x1 & 0x4 is 0, so the
        // listeners are not attached again. They were attached in the first pass after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            // The view in the titleText field gets the cancel listener, which reaches case 3 and
            // the occupation list.
            this.titleText.setOnClickListener(this.cancelClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.selectButton.setOnClickListener(this.selectClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Case 1 (backButton, the student or parent) asks for a class code, join type 1; case 2
            // (selectButton, the teacher) for a school code, join type 2.
            case 1: {
                // viewModel
                OccupationVm viewModel = this.viewModel;
                // activity
                ActivitySelectOccupation activity = this.activity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openInviteCode(activity, 1);
                }
                break;
            }
            case 2: {
                // viewModel
                OccupationVm viewModel = this.viewModel;
                // activity
                ActivitySelectOccupation activity = this.activity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openInviteCode(activity, 2);
                }
                break;
            }
            case 3: {
                // viewModel
                OccupationVm viewModel = this.viewModel;
                // activity
                ActivitySelectOccupation activity = this.activity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // This is the only case that passes no join type; it hands just the activity,
                    // possibly null, to openOccupationList.
                    viewModel.openOccupationList(activity);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
