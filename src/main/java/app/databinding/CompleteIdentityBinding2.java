/*
 * Binds the identity-completion screen. Five variables (viewModel, agreed, phone, count, activity)
 * are stored by their setters, and three click listeners route taps to the view model or the
 * activity. Each setter marks a bit in dirtyFlags, reports its id through notifyPropertyChanged
 * and requests a rebind. executeBindings() wires the listeners on a full invalidate and shows or
 * hides codeGroup from agreed. The other variables are read only inside onClick, at tap time, so a
 * new view model takes effect on the next click without any view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteIdentityInfo;
import com.obvario.mrzy.customView.CountDownTextView;
import callback.ClickHandler;
import occupation.vm.OccupationVm;
import app.util.ViewExtKt;

public class CompleteIdentityBinding2 extends CompleteIdentityBinding implements ClickHandler.ClickCallback {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views found only by id fill slots 6 to 16. Slot 0 is the root, and slots 1 to 5 are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stepIcon, 6);
        sViewsWithIds.put(R.id.completeTipTitle, 7);
        sViewsWithIds.put(R.id.completeUserName, 8);
        sViewsWithIds.put(R.id.firstLine, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.twoLine, 11);
        sViewsWithIds.put(R.id.code, 12);
        sViewsWithIds.put(R.id.threeLine, 13);
        sViewsWithIds.put(R.id.textSubject, 14);
        sViewsWithIds.put(R.id.foreLine, 15);
        sViewsWithIds.put(R.id.referText, 16);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    
    /**
     * The constructor's invalidateAll() replaces this with 0x20, so the first pass sees only the
     * invalidate-all bit.
     */
    public long dirtyFlags = -1L;
    
    public CompleteIdentityBinding2(DataBindingComponent bindingComponent, View root) {
        // The 17 slots hold indexes 0 to 16, which the other constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public CompleteIdentityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[12], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatEditText) bindings[8], (View) bindings[9], (View) bindings[15], (androidx.appcompat.widget.AppCompatEditText) bindings[10], (Group) bindings[2], (CountDownTextView) bindings[3], (AppCompatTextView) bindings[16], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[14], (View) bindings[13], (View) bindings[11]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeGroup.setTag(null);
        this.countDownView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the invalidate-all bit. It is inside both masks tested in executeBindings(), so the first
            // pass sets the listeners and the group visibility.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setter that runs during this pass
        // queue its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean agreed = mAgreed;
        boolean agreedUnboxed = false;
        
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null agreed into false, so codeGroup stays hidden until agreed is
            // set to true.
            agreedUnboxed = ViewDataBinding.safeUnbox(agreed);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Tap routing: titleView gets id 2 (showPicker), subtitleView gets id 3
            // (submitIdentity) and countDownView gets id 1 (getSus). The listeners are set only on
            // a full invalidate because they never change.
            this.titleView.setOnClickListener(this.mCallback3);
            this.subtitleView.setOnClickListener(this.mCallback2);
            // avatarImage's click behaviour comes from the ViewExtKt helper, called with this
            // layout's context, not from a ClickHandler id.
            ViewExtKt.setClickBackOrFinish(this.avatarImage, getRoot().getContext(), false);
            this.countDownView.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Example: setAgreed(true) sets 0x2. Since 0x2 & 0x22 is nonzero, setVisible receives
            // true. setAgreed(null) gives false.
            ViewExtKt.setVisible(this.codeGroup, agreedUnboxed);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // A sourceId other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                OccupationVm viewModel = mViewModel;
                viewModelJavaLangObjectNull = viewModelJavaLangObjectNull || ((viewModel) != (null));
                // The call runs only when a view model is set. Without one, a tap on countDownView
                // does nothing.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getSus(countDownView,phoneEdit)
                    viewModel.getSus(countDownView, phoneEdit);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean activityJavaLangObjectNull = false;
                ActivityCompleteIdentityInfo activity = mActivity;
                activityJavaLangObjectNull = activityJavaLangObjectNull || ((activity) != (null));
                // Without an activity set, a tap on titleView is ignored.
                if (activityJavaLangObjectNull) {
                    // activity.showPicker()
                    activity.showPicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OccupationVm viewModel = mViewModel;
                java.lang.String phone = mPhone;
                java.lang.Integer count = mCount;
                ActivityCompleteIdentityInfo activity = mActivity;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Only the view model is null-checked here. Activity, count and phone are passed
                // as they are, so any of them may be null.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.submitIdentity(activity,count,phone,nameEdit,submitView,phoneEdit,codeEdit)
                    viewModel.submitIdentity(activity, count, phone, nameEdit, submitView, phoneEdit, codeEdit);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): agreed
        flag 2 (0x4L): phone
        flag 3 (0x8L): count
        flag 4 (0x10L): activity
        flag 5 (0x20L): invalidate all
    flag mapping end*/
    // setters
    @Override
    public void setActivity(ActivityCompleteIdentityInfo Activity) {
        mActivity = Activity;
        synchronized(this) {
            // Sets only bit 0x10. executeBindings() never tests it, because activity is read at click time.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPhone(String Phone) {
        mPhone = Phone;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings(). phone is read only when submitIdentity runs.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OccupationVm ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings(). viewModel is read only inside onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAgreed(Boolean Agreed) {
        mAgreed = Agreed;
        synchronized(this) {
            // 0x2 is the only setter bit that executeBindings() acts on, through the 0x22 mask.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        mCount = Count;
        synchronized(this) {
            // Bit 0x8 is in neither mask of executeBindings(). count is read only when
            // submitIdentity runs from onClick.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, for example 38 for
        // agreed. An id not listed returns false and changes nothing.
        if (33 == variableId) {
            setViewModel((OccupationVm) variable);
        }
        else if (38 == variableId) {
            setAgreed((Boolean) variable);
        }
        else if (23 == variableId) {
            setPhone((String) variable);
        }
        else if (58 == variableId) {
            setCount((Integer) variable);
        }
        else if (1 == variableId) {
            setActivity((ActivityCompleteIdentityInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
