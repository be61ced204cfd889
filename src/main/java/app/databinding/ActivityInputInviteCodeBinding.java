/*
 * Binds the invite-code entry screen. It looks up the layout's views and keeps three variables: an
 * invite count, the hosting activity and an OccupationVm. Each setter records a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * touches only the views whose inputs changed. The two click listeners are ClickHandler instances
 * that call back into onClick with ids 1 and 2. onClick reads the current variables at click time
 * and forwards them to the view model, so a click made before a view model is set does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode;
import com.obvario.mrzy.customView.CustomToolbar;
import occupation.vm.OccupationVm;
import app.util.ViewExtKt;

public class ActivityInputInviteCodeBinding extends InviteCodeBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids but no binding expressions to slots 4 to 7 of the array
     * mapBindings fills. Slots 0 to 3 hold the root, toolbar, submit button and tip view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.identityUserName, 4);
        sViewsWithIds.put(R.id.joinTitle, 5);
        sViewsWithIds.put(R.id.studentJoin, 6);
        sViewsWithIds.put(R.id.etJoinSchool, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener joinClickListener;

    /**
     * Bit set of pending changes, laid out in the flag mapping at the end of the class. The value
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    public ActivityInputInviteCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots, one for each index the other constructor reads. A view
        // missing from the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityInputInviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatEditText) bindings[7]
            , (CustomToolbar) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[6]
            );
        // Clears the layout tags that were used to locate these views. The root's tag is handled
        // separately through setRootTag.
        this.submitButton.setTag(null);
        this.toolbar.setTag(null);
        this.tipView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new ClickHandler(this, 1);
        joinClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only the 0x8 bit set. That bit guards listener and
        // toolbar setup, and executeBindings treats it as a full refresh.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. Reading under the lock
            // matches how the setters write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and leaves all state unchanged.
        if (58 == variableId) {
            setInviteCount((Integer) variable);
        }
        else if (12 == variableId) {
            setActivity((ActivityInputInviteCode) variable);
        }
        else if (66 == variableId) {
            setViewModel((OccupationVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInviteCount(@Nullable Integer InviteCount) {
        this.inviteCount = InviteCount;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new count changes no view. onClick
            // reads this.inviteCount only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ActivityInputInviteCode Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 falls within the 0xa mask in executeBindings, so a new activity reruns the
            // toolbar setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OccupationVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 triggers no view update, because the view model is read only inside onClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base was given a local field count of 0.
        // There is therefore never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // activity
        ActivityInputInviteCode activity = this.activity;

        // Example: right after construction the flags are 0x8, so both listeners are attached.
        // Because 0x8 & 0xa is nonzero, the toolbar is set up as well.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(this.cancelClickListener);
            this.tipView.setOnClickListener(this.joinClickListener);
        }
        // 0xa is 0x2 | 0x8. A call to setActivity alone (0x2) reruns this block but not the
        // listener block above. The activity passed here may be null if it was never set.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewExtKt.setClickBackOrFinish(this.toolbar, activity, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The source id selects the action, and any id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // inviteCount
                Integer inviteCount = this.inviteCount;
                // activity
                ActivityInputInviteCode activity = this.activity;
                // viewModel
                OccupationVm viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Without a view model the click is ignored. inviteCount and activity are passed
                // on as they are, and either may be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes the etJoinSchool edit text view itself, not its text, together with
                    // the count and the activity.
                    viewModel.showBottom(this.etJoinSchool, inviteCount, activity);
                }
                break;
            }
            case 2: {
                // inviteCount
                Integer inviteCount = this.inviteCount;
                // viewModel
                OccupationVm viewModel = this.viewModel;
                // activity
                ActivityInputInviteCode activity = this.activity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Unlike case 1, this call passes no view, only the count and the activity.
                    viewModel.openSchoolPage(inviteCount, activity);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): inviteCount
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
